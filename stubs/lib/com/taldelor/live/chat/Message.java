// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.chat;

/** A chat message: text, an extra payload, a delivery status and a message type. */
public class Message {

    private String text;
    private String extra;
    private int status;
    private int messageType;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMessageType() {
        return messageType;
    }

    protected void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
