/*
 * Carries one received audition invitation as plain strings: its id, creation time, looked-at flag
 * and the sender's level icon and avatar. No getter converts anything, so callers compare flag as
 * text and format createTime themselves.
 */
package com.obletor.uyees.model.entity;

/**
 * 收到的试镜邀请（v3/api/interview/receivedInterviewList）
 *
 * flag "1" marks an invitation already looked at.
 */
public class InvitationListEntity {

    private String id; //邀请id
    /**
     * Returned exactly as received; no parsing or date formatting happens here.
     */
    private String createTime; //邀请时间
    private String flag; //查看标记
    private String levelCoin; //发送者等级图标
    private String thumb; //发送者头像

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFlag() {
        return flag;
    }

    public String getLevelCoin() {
        return levelCoin;
    }

    public String getThumb() {
        return thumb;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setLevelCoin(String levelCoin) {
        this.levelCoin = levelCoin;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
