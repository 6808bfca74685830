/*
 * Describes one red packet: who sent it, who received it, the gold amount, the room and the
 * status, all kept as strings. Numeric getters convert on each call: switchLong is used for the
 * id, sender id, number, receiver id, room and receiver number, and switchInt for gold and status.
 * Setters accept the raw text. The class is Parcelable: writeToParcel and the Parcel constructor
 * move ten string fields in the same order, and CREATOR rebuilds instances from a Parcel.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obletor.uyees.utils.StringUtils;

public class RedPacketEntity implements Parcelable {

    private String id;
    private String sendId;
    private String no;
    private String nick;
    private String thumb;
    private String receiveId;
    /**
     * Text form of the amount; setGold stores whatever string it is given, and getGold converts it
     * to an int.
     */
    private String gold;
    private String roomId;
    private String status;
    private String createTime;
    private String msg;
    private String receiveNick;
    private String receiveNo;

    public String getReceiveThumb() {
        return receiveThumb;
    }

    public void setReceiveThumb(String receiveThumb) {
        this.receiveThumb = receiveThumb;
    }

    private String receiveThumb;

    public RedPacketEntity() {
    }

    /**
     * Converts on every call while keeping the exact string unchanged for setId and the parcel.
     */
    public long getId() {
        return StringUtils.switchLong(id);
    }

    public long getSendId() {
        return StringUtils.switchLong(sendId);
    }

    public long getNo() {
        return StringUtils.switchLong(no);
    }

    public long getReceiveId() {
        return StringUtils.switchLong(receiveId);
    }

    /**
     * Returns an int, unlike the id-style getters here, which return longs.
     */
    public int getGold() {
        return StringUtils.switchInt(gold);
    }

    public long getRoomId() {
        return StringUtils.switchLong(roomId);
    }

    /**
     * Returned as an int converted from the stored text.
     */
    public int getStatus() {
        return StringUtils.switchInt(status);
    }

    public long getReceiveNo() {
        return StringUtils.switchLong(receiveNo);
    }

    public String getNick() {
        return nick;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getReceiveNick() {
        return receiveNick;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }

    public void setReceiveNick(String receiveNick) {
        this.receiveNick = receiveNick;
    }


    /**
     * Returns 0 because only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: id, sendId, no, nick, thumb, receiveId, gold, roomId,
     * status, createTime. The Parcel constructor must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.sendId);
        dest.writeString(this.no);
        dest.writeString(this.nick);
        dest.writeString(this.thumb);
        dest.writeString(this.receiveId);
        dest.writeString(this.gold);
        dest.writeString(this.roomId);
        dest.writeString(this.status);
        dest.writeString(this.createTime);
    }

    /**
     * Every value is a string, so a reader that drops or reorders one read still succeeds but puts
     * the wrong text into a field, for example the gold text into roomId. Keep this constructor
     * aligned with writeToParcel.
     */
    protected RedPacketEntity(Parcel in) {
        this.id = in.readString();
        this.sendId = in.readString();
        this.no = in.readString();
        this.nick = in.readString();
        this.thumb = in.readString();
        this.receiveId = in.readString();
        this.gold = in.readString();
        this.roomId = in.readString();
        this.status = in.readString();
        this.createTime = in.readString();
    }

    /**
     * The framework finds this static field by name when it recreates red packets or arrays of
     * them from a Parcel.
     */
    public static final Creator<RedPacketEntity> CREATOR = new Creator<RedPacketEntity>() {
        @Override
        public RedPacketEntity createFromParcel(Parcel source) {
            return new RedPacketEntity(source);
        }

        @Override
        public RedPacketEntity[] newArray(int size) {
            return new RedPacketEntity[size];
        }
    };
}
