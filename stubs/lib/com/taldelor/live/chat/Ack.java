// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.chat;

/** Answer to a chat call, on the main thread. */
public interface Ack<T> {
    void ack(T data);
}
