package com.obletor.uyees.beans;

/**
 * A chat line as carried in the extra of a chat message (fastjson JSON text, message types 1 and
 * 2), and as shown by LiveChatAdapter.
 */
public class MessageText {

    private String uid;
    /**
     * Must not be null when shown: its length ends the coloured span.
     */
    private String nick;
    private String icon;
    private String level;
    /**
     * For message type 2: "1" a viewer entered, "2" a viewer left.
     */
    private String loginType;
    private String content;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
