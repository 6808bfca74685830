// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.core.model;

/** State of a live room: how many sessions watch it. */
public class LiveContext {

    private final int playUserCount;

    public LiveContext(int playUserCount) {
        this.playUserCount = playUserCount;
    }

    public int getPlayUserCount() {
        return playUserCount;
    }
}
