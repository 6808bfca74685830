/*
 * Holds one friend's chosen videos: a name plus a ring video and a call video, each given by path,
 * name and id. All members are plain getters and setters with no checks or conversions. toString
 * prints all seven fields.
 */
package com.velrario.linggan.sdk.entity;

/**
 * 好友设置
 */
public class LgFriendSetting {

    /**
     * Nothing here rejects a null name or guards against two settings sharing one.
     */
    private String friendName;
    private String ringVideoPath;
    private String ringVideoName;
    /**
     * The ids are ints that stay 0 until set, unlike the string fields, which stay null.
     */
    private int ringVideoId;
    private String callVideoPath;
    private String callVideoName;
    private int callVideoId;

    public int getCallVideoId() {
        return callVideoId;
    }

    public String getCallVideoName() {
        return callVideoName;
    }

    public String getCallVideoPath() {
        return callVideoPath;
    }

    public String getFriendName() {
        return friendName;
    }

    public int getRingVideoId() {
        return ringVideoId;
    }

    public String getRingVideoName() {
        return ringVideoName;
    }

    public String getRingVideoPath() {
        return ringVideoPath;
    }

    public void setCallVideoId(int callVideoId) {
        this.callVideoId = callVideoId;
    }

    public void setCallVideoName(String callVideoName) {
        this.callVideoName = callVideoName;
    }

    public void setCallVideoPath(String callVideoPath) {
        this.callVideoPath = callVideoPath;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public void setRingVideoId(int ringVideoId) {
        this.ringVideoId = ringVideoId;
    }

    public void setRingVideoName(String ringVideoName) {
        this.ringVideoName = ringVideoName;
    }

    public void setRingVideoPath(String ringVideoPath) {
        this.ringVideoPath = ringVideoPath;
    }

    @Override
    public String toString() {
        return "LgFriendSetting [friendName=" + friendName
                + ", ringVideoPath=" + ringVideoPath + ", ringVideoName="
                + ringVideoName + ", ringVideoId=" + ringVideoId
                + ", callVideoPath=" + callVideoPath + ", callVideoName="
                + callVideoName + ", callVideoId=" + callVideoId + "]";
    }

}
