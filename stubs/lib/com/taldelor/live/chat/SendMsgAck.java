// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.chat;

/** Answer to a sent message: 200 when delivered to the room. */
public class SendMsgAck {

    private final int code;

    public SendMsgAck(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
