/*
 * Holds one comment record: its id, video id, content, time and thumb, the commenter's profile
 * fields, and nick, level_coin, toUid and fromUid. Every value is stored as a string. getId,
 * getUserId, getUserLevel, getUserGender, getUserAge and getVideoId convert their field through
 * StringUtils when they are called. The setters store whatever text they receive, so a bad value
 * only shows up when the typed getter reads it.
 */
package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

public class CommentEntity {
    private String id;
    private String videoId;
    private String content;
    private String createTime;
    private String thumb;

    public long getId() {
        return StringUtils.switchLong(id);
    }

    /**
     * userId is declared further down. Java allows a method to use a field declared later in the
     * same class.
     */
    public long getUserId() {
        return StringUtils.switchLong(userId);
    }

    /**
     * Level, gender and age are read as int, while the id fields are read as long.
     */
    public int getUserLevel() {
        return StringUtils.switchInt(userLevel);
    }

    public int getUserGender() {
        return StringUtils.switchInt(userGender);
    }

    public int getUserAge() {
        return StringUtils.switchInt(userAge);
    }

    public long getVideoId() {
        return StringUtils.switchLong(videoId);
    }

    /**
     * nick is separate from userNick. Nothing keeps the two in sync, so setting one leaves the
     * other unchanged.
     */
    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * level_coin and userLevelCoin are likewise independent strings with their own accessors.
     */
    public String getLevel_coin() {
        return level_coin;
    }

    public void setLevel_coin(String level_coin) {
        this.level_coin = level_coin;
    }

    private String nick;
    private String level_coin;
    private String  userId;
    private String  userNick;
    private String  userThumb;
    private String  userLevel;
    private String  userLevelCoin;
    private String  userGender;
    private String  userSign;
    private String  userBirthday;
    private String  userAge;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getUserThumb() {
        return userThumb;
    }

    public String getUserLevelCoin() {
        return userLevelCoin;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    /**
     * Takes the raw string, unlike ApplyRecordEntity, whose setId takes a long and formats it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setUserThumb(String userThumb) {
        this.userThumb = userThumb;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserLevelCoin(String userLevelCoin) {
        this.userLevelCoin = userLevelCoin;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * toUid and fromUid stay as text with no numeric getter, unlike userId.
     */
    private String toUid;
    private String fromUid;

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }
}
