// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.chat;

/** Answer to a chat login: 200 when in. */
public class LoginAck {

    private final int code;

    public LoginAck(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
