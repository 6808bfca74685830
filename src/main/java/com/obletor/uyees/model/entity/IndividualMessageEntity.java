/*
 * Represents one private message and keeps nearly every value as a public String. Typed accessors
 * convert at the boundary: numeric getters parse through StringUtils.switchInt or switchLong, and
 * numeric setters store String.valueOf of their argument. The meeting field holds a
 * ConnectMICEntity as fastjson JSON text; setMeeting writes it and getMeeting parses it back. The
 * three-argument constructor fills in a complete default greeting to the logged-in user, reading
 * that user's id and number from static fields of MyApplication.
 */
package com.obletor.uyees.model.entity;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.utils.StringUtils;

public class IndividualMessageEntity {

    /**
     * Neither constructor sets receiverNick or receiverAvatar; they stay null until set through
     * the setters or the public fields.
     */
    public String receiverNick;
    public String receiverAvatar;

    public String correlationNO;
    public String type;
    public String senderId;
    public String senderNo;
    public String senderNick;
    public String senderThumb;
    public String receiverId;
    public String receiverNo;
    public String content;
    public String timestamp;
    public String roomId;
    public String from;
    public String followStatus;
    public String meeting; // 连麦信息的JSON

    public IndividualMessageEntity() {
    }

    /**
     * Builds a ready-made type 1 message from the given sender to the logged-in user. The sender
     * nickname and greeting text are fixed Chinese strings, and roomId, from and followStatus get
     * the fixed values "0", "0" and "1".
     */
    public IndividualMessageEntity(String senderId, String senderNo, String senderThumb) {
        this.type = "1";
        this.senderId = senderId;
        this.senderNo = senderNo;
        this.senderNick = "聚映官方";
        this.senderThumb = senderThumb;
        // Concatenating with "" turns the static values into text at construction time; a later
        // change to MyApplication's fields does not update this message.
        this.receiverId = MyApplication.loginUserID + "";
        this.receiverNo = MyApplication.loginUserNO + "";
        this.content = "亲，有什么需要帮助的呢";
        // Long division drops the milliseconds: 1700000000123 ms divided by 1000 gives 1700000000,
        // stored as the string "1700000000".
        this.timestamp = System.currentTimeMillis() / 1000 + "";
        this.roomId = "0";
        this.from = "0";
        this.followStatus = "1";
    }

    /**
     * setType(int) stores 2 as "2", and this getter parses it back to 2, so numeric values
     * round-trip through text.
     */
    public int getType() {
        return StringUtils.switchInt(type);
    }

    public long getSenderId() {
        return StringUtils.switchLong(senderId);
    }

    public long getSenderNo() {
        return StringUtils.switchLong(senderNo);
    }

    public long getReceiverId() {
        return StringUtils.switchLong(receiverId);
    }

    public long getReceiverNo() {
        return StringUtils.switchLong(receiverNo);
    }

    public long getRoomId() {
        return StringUtils.switchLong(roomId);
    }

    public int getFrom() {
        return StringUtils.switchInt(from);
    }

    public int getFollowStatus() {
        return StringUtils.switchInt(followStatus);
    }


    /**
     * Parses meeting on every call, so changes made to the returned object are not kept unless it
     * is passed back through setMeeting. When StringUtils.isEmpty reports the text empty, a new
     * default ConnectMICEntity is returned instead of a parse result.
     */
    public ConnectMICEntity getMeeting() {
        return StringUtils.isEmpty(meeting) ? new ConnectMICEntity() : JSON.parseObject(meeting, ConnectMICEntity.class);
    }

    public void setType(int type) {
        this.type = String.valueOf(type);
    }

    public void setSenderId(long senderId) {
        this.senderId = String.valueOf(senderId);
    }

    public void setSenderNo(long senderNo) {
        this.senderNo = String.valueOf(senderNo);
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = String.valueOf(receiverId);
    }

    public void setReceiverNo(long receiverNo) {
        this.receiverNo = String.valueOf(receiverNo);
    }

    public void setRoomId(long roomId) {
        this.roomId = String.valueOf(roomId);
    }

    public void setFrom(int from) {
        this.from = String.valueOf(from);
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = String.valueOf(followStatus);
    }

    public void setMeeting(ConnectMICEntity meeting) {
        // fastjson's JSON.toJSON turns the object into a JSON structure, and toString renders it
        // as the text that getMeeting later parses.
        this.meeting = JSON.toJSON(meeting).toString();
    }

    /**
     * Plain string properties are returned and stored exactly as given, with no conversion.
     */
    public String getCorrelationNO() {
        return correlationNO;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public String getSenderThumb() {
        return senderThumb;
    }

    public String getContent() {
        return content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCorrelationNO(String correlationNO) {
        this.correlationNO = correlationNO;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    public void setSenderThumb(String senderThumb) {
        this.senderThumb = senderThumb;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getReceiverNick() {
        return receiverNick;
    }

    public void setReceiverNick(String receiverNick) {
        this.receiverNick = receiverNick;
    }

    public String getReceiverAvatar() {
        return receiverAvatar;
    }

    public void setReceiverAvatar(String receiverAvatar) {
        this.receiverAvatar = receiverAvatar;
    }

    @Override
    public String toString() {
        // Shows the raw stored strings, including meeting as JSON text, rather than the converted
        // values.
        return "IndividualMessageEntity{" +
                "correlationNO='" + correlationNO + '\'' +
                ", type='" + type + '\'' +
                ", senderId='" + senderId + '\'' +
                ", senderNo='" + senderNo + '\'' +
                ", senderNick='" + senderNick + '\'' +
                ", senderThumb='" + senderThumb + '\'' +
                ", receiverId='" + receiverId + '\'' +
                ", receiverNo='" + receiverNo + '\'' +
                ", receiverNick='" + receiverNick + '\'' +
                ", receiverAvatar='" + receiverAvatar + '\'' +
                ", content='" + content + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", roomId='" + roomId + '\'' +
                ", from='" + from + '\'' +
                ", followStatus='" + followStatus + '\'' +
                ", meeting='" + meeting + '\'' +
                '}';
    }
}
