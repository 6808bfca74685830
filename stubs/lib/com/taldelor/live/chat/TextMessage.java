// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.chat;

/** A text message sent by a user (type 1; the room's own notices are type 3). */
public class TextMessage extends Message {

    public TextMessage() {
        setMessageType(1);
    }
}
