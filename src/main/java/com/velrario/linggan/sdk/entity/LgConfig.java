/*
 * Holds app settings as plain fields with getters and setters. These are on/off switches and
 * display styles stored as ints, plus a default ring video and a default call video, each given by
 * name, path and id. No method checks or converts a value: setters store what they are given and
 * getters return it unchanged. The meaning of each int code therefore lives with the callers.
 */
package com.velrario.linggan.sdk.entity;

/**
 * 配置
 */
public class LgConfig {
    /**
     * 铃干来电开关
     */
    private int isLingganMode;
    /**
     * 铃干模式的铃音显示样式
     */
    private int ringStyle;
    /**
     * 铃干模式的来电显示显示样式
     */
    private int callStyle;
    /**
     * 下载视频是否在wifi才下载
     */
    private int isOnlyWifi;
    /**
     * 视频列表是否自动切换
     */
    private int isAutoUpdate;
    /**
     * 默认响铃视频名称
     */
    private String defaultRingName;
    /**
     * 默认响铃视频路径
     */
    private String defaultRingPath;
    /**
     * 默认来电视频名称
     */
    private String defaultCallName;
    /**
     * 默认来电视频路径
     */
    private String defaultCallPath;

    /**
     * Ids of the default ring and call videos, paired with the name and path fields above. Both
     * stay 0 until set.
     */
    private int defaultRingId;
    private int defaultCallId;

    public int getCallStyle() {
        return callStyle;
    }

    public int getDefaultCallId() {
        return defaultCallId;
    }

    public String getDefaultCallName() {
        return defaultCallName;
    }

    public String getDefaultCallPath() {
        return defaultCallPath;
    }

    public int getDefaultRingId() {
        return defaultRingId;
    }

    public String getDefaultRingName() {
        return defaultRingName;
    }

    public String getDefaultRingPath() {
        return defaultRingPath;
    }

    public int getIsAutoUpdate() {
        return isAutoUpdate;
    }

    public int getIsLingganMode() {
        return isLingganMode;
    }

    public int getIsOnlyWifi() {
        return isOnlyWifi;
    }

    public int getRingStyle() {
        return ringStyle;
    }

    /**
     * Stored as given, with no range check. The same holds for every setter in this class.
     */
    public void setCallStyle(int callStyle) {
        this.callStyle = callStyle;
    }

    public void setDefaultCallId(int defaultCallId) {
        this.defaultCallId = defaultCallId;
    }

    public void setDefaultCallName(String defaultCallName) {
        this.defaultCallName = defaultCallName;
    }

    public void setDefaultCallPath(String defaultCallPath) {
        this.defaultCallPath = defaultCallPath;
    }

    public void setDefaultRingId(int defaultRingId) {
        this.defaultRingId = defaultRingId;
    }

    public void setDefaultRingName(String defaultRingName) {
        this.defaultRingName = defaultRingName;
    }

    public void setDefaultRingPath(String defaultRingPath) {
        this.defaultRingPath = defaultRingPath;
    }

    public void setIsAutoUpdate(int isAutoUpdate) {
        this.isAutoUpdate = isAutoUpdate;
    }

    public void setIsLingganMode(int isLingganMode) {
        this.isLingganMode = isLingganMode;
    }

    public void setIsOnlyWifi(int isOnlyWifi) {
        this.isOnlyWifi = isOnlyWifi;
    }

    public void setRingStyle(int ringStyle) {
        this.ringStyle = ringStyle;
    }


    @Override
    public String toString() {
        // The two default video ids are left out of this text, so two configs that print the same
        // may still differ in those ids.
        return "LgConfig [isLingganMode=" + isLingganMode + ", ringStyle="
                + ringStyle + ", callStyle=" + callStyle + ", isOnlyWifi="
                + isOnlyWifi + ", isAutoUpdate=" + isAutoUpdate
                + ", defaultRingName=" + defaultRingName + ", defaultRingPath="
                + defaultRingPath + ", defaultCallName=" + defaultCallName
                + ", defaultCallPath=" + defaultCallPath + "]";
    }

}
