package com.obletor.uyees.beans;

/**
 * A viewer shown by ViewerHeadimgAdapter; built on the client from the viewer list or from an
 * enter/leave chat message. userId identifies the viewer.
 */
public class RoomViewBean {

    private String userId;
    private String thumb;
    private String level;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
