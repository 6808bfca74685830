package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

/**
 * 主播端台词
 *
 * Comes either from v3/api/lines/list (playStatus 0, the anchor's default lines) or from a line
 * a viewer sent over MQTT (room message type 11), which is built with the constructor below.
 * read is local state of the anchor's list.
 */
public class HostTaiciEntity {

    private String id; //台词id
    private String title; //标题
    private String content; //台词内容
    private String playStatus; //播放状态 0 为默认
    private boolean read; //是否已读

    public HostTaiciEntity() {
    }

    /**
     * A line received in the live room. It is never a default line, so playStatus is 1; the title
     * falls back to the sender's nick and the content when the message carries none, and it
     * starts unread unless the message says otherwise.
     */
    public HostTaiciEntity(LiveRoomMessageEntity entity) {
        this.id = String.valueOf(entity.getId());
        this.content = entity.getContent();
        if (!StringUtils.isEmpty(entity.getTitle())) {
            this.title = entity.getTitle();
        } else if (!StringUtils.isEmpty(entity.getSenderNick())) {
            this.title = entity.getSenderNick() + "：" + (entity.getContent() == null ? "" : entity.getContent());
        } else {
            this.title = entity.getContent();
        }
        this.playStatus = String.valueOf(1);
        this.read = entity.getReadTaici() != null && entity.getReadTaici();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getPlayStatus() {
        return StringUtils.switchInt(playStatus);
    }

    public boolean isRead() {
        return read;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
