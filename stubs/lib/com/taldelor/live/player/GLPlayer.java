// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.player;

/** A stream player: the stand-in decodes nothing. */
public class GLPlayer {
}
