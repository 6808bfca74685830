/*
 * Holds one message in a live room, covering host and room ids, sender profile, message type,
 * content, timestamp and gift. The class is not Parcelable. Most values are kept as Strings, and
 * the numeric getters parse them on each call, passing an explicit zero fallback to StringUtils
 * everywhere except getType. toString prints the first fourteen fields in declaration order.
 */
package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

public class LiveRoomMessageEntity {
    private String hostId;
    private String hostNo;
    private String roomId;
    private String playId;
    private String senderId;
    private String senderNo;
    private String senderNick;
    private String senderThumb;
    private String senderLevel;
    private String senderLevelIcon;
    private String type; // 消息分类
    private String content;
    private String timestamp;
    private String gift;


    /**
     * userId, title, id and isReadTaici are not parsed and do not appear in toString; id is a
     * primitive int that starts at 0.
     */
    private String userId;

    private String title;
    private int id;

    /**
     * A boxed Boolean that stays null until setReadTaici is called. Unboxing getReadTaici in a
     * condition then throws NullPointerException.
     */
    private Boolean isReadTaici;

    public LiveRoomMessageEntity() {

    }

    /**
     * Fills only senderNick and content. Every other String stays null and id stays 0, so the
     * parsing getters fall back to their defaults.
     */
    public LiveRoomMessageEntity(String sender_nick, String content) {
        this.senderNick = sender_nick;
        this.content = content;
    }

    /**
     * Passes 0L as the explicit fallback to switchLong; the other id getters below use the same
     * pattern.
     */
    public long getHostId() {
        return StringUtils.switchLong(hostId, 0L);
    }

    public long getHostNo() {
        return StringUtils.switchLong(hostNo, 0L);
    }

    public long getRoomId() {
        return StringUtils.switchLong(roomId, 0L);
    }

    public long getPlayId() {
        return StringUtils.switchLong(playId, 0L);
    }

    public long getSenderId() {
        return StringUtils.switchLong(senderId, 0L);
    }

    public long getSenderNo() {
        return StringUtils.switchLong(senderNo, 0L);
    }

    /**
     * senderLevel is parsed as an int with an explicit fallback of 0.
     */
    public int getSenderLevel() {
        return StringUtils.switchInt(senderLevel, 0);
    }

    /**
     * Unlike getSenderLevel, this calls switchInt without a fallback, so the result for a null or
     * non-numeric type rests on that helper's own default.
     */
    public int getType() {
        return StringUtils.switchInt(type);
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setHostNo(String hostNo) {
        this.hostNo = hostNo;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderNo(String senderNo) {
        this.senderNo = senderNo;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    public void setSenderThumb(String senderThumb) {
        this.senderThumb = senderThumb;
    }

    public void setSenderLevel(String senderLevel) {
        this.senderLevel = senderLevel;
    }

    public void setSenderLevelIcon(String senderLevelIcon) {
        this.senderLevelIcon = senderLevelIcon;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public String getSenderThumb() {
        return senderThumb;
    }

    public String getSenderLevelIcon() {
        return senderLevelIcon;
    }

    public String getContent() {
        return content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getGift() {
        return gift;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Boolean getReadTaici() {
        return isReadTaici;
    }

    public void setReadTaici(Boolean readTaici) {
        isReadTaici = readTaici;
    }

    /**
     * userId is returned as the raw String, while hostId and senderId are parsed into longs.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes. userId, title, id and isReadTaici
        // are left out.
        return "LiveRoomMessageEntity{" +
                "hostId='" + hostId + '\'' +
                ", hostNo='" + hostNo + '\'' +
                ", roomId='" + roomId + '\'' +
                ", playId='" + playId + '\'' +
                ", senderId='" + senderId + '\'' +
                ", senderNo='" + senderNo + '\'' +
                ", senderNick='" + senderNick + '\'' +
                ", senderThumb='" + senderThumb + '\'' +
                ", senderLevel='" + senderLevel + '\'' +
                ", senderLevelIcon='" + senderLevelIcon + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", gift='" + gift + '\'' +
                '}';
    }
}
