/*
 * Carries the sender and room of a live-room announcement as plain fields with getters and
 * setters. Unlike IndividualMessageEntity, the sender id, sender number and room id are stored
 * directly as long values, so no string parsing happens on read.
 */
package com.obletor.uyees.model.entity;

/**
 * 直播间公告消息
 */
public class LiveNoticeMessageEntity {
    /**
     * The long fields default to 0 until they are set.
     */
    private long senderId;
    private long senderNo;
    private String senderNick;
    private String senderThumb;
    private long roomId;


    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public long getSenderNo() {
        return senderNo;
    }

    public void setSenderNo(long senderNo) {
        this.senderNo = senderNo;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    public String getSenderThumb() {
        return senderThumb;
    }

    public void setSenderThumb(String senderThumb) {
        this.senderThumb = senderThumb;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

}
