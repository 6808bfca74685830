package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 试镜邀请
 *
 * The send dialog fills type, receiveId and the four text fields directly before posting
 * (v3/api/interview/send); the view endpoints (interview/view, interview/filmReView) return the
 * same shape with the sender's data (sendId, usNo, sNike, sThumb, sLevelCoin) and the end time.
 */
public class AudionInvitationEntity {

    /**
     * 1 = offline audition (time, contact, mobile and address apply); any other value is the
     * plain invitation.
     */
    public int type;
    public String receiveId; //接收者id
    public String auditionTime; //试镜时间
    public String contact; //联系人
    public String mobile; //联系方式
    public String address; //试镜地址

    private String auditionEndTime; //试镜结束时间
    private String sendId; //发送者id
    private String usNo; //发送者编号
    private String sNike; //发送者昵称
    private String sThumb; //发送者头像
    private String sLevelCoin; //发送者等级图标

    public AudionInvitationEntity() {
    }

    public int getType() {
        return type;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getAuditionTime() {
        return auditionTime;
    }

    public String getContact() {
        return contact;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getAuditionEndTime() {
        return auditionEndTime;
    }

    /**
     * The start time as shown to the user: a millisecond (or second) timestamp is formatted as
     * "yyyy-MM-dd HH:mm", any other text is shown as it came, null as "".
     */
    public String getAuditionTimeString() {
        return formatTime(auditionTime);
    }

    /**
     * Same formatting as {@link #getAuditionTimeString()} for the end time.
     */
    public String getAuditionEndTimeString() {
        return formatTime(auditionEndTime);
    }

    public String getSendId() {
        return sendId;
    }

    public String getUsNo() {
        return usNo;
    }

    public String getsNike() {
        return sNike;
    }

    public String getsThumb() {
        return sThumb;
    }

    public String getsLevelCoin() {
        return sLevelCoin;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setAuditionTime(String auditionTime) {
        this.auditionTime = auditionTime;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuditionEndTime(String auditionEndTime) {
        this.auditionEndTime = auditionEndTime;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setUsNo(String usNo) {
        this.usNo = usNo;
    }

    public void setsNike(String sNike) {
        this.sNike = sNike;
    }

    public void setsThumb(String sThumb) {
        this.sThumb = sThumb;
    }

    public void setsLevelCoin(String sLevelCoin) {
        this.sLevelCoin = sLevelCoin;
    }

    private static String formatTime(String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        String text = time.trim();
        if (text.matches("\\d{10}|\\d{13}")) {
            long millis = Long.parseLong(text);
            // Ten digits are seconds since the epoch, thirteen are milliseconds.
            if (text.length() == 10) {
                millis *= 1000L;
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
        }
        return text;
    }
}
