/*
 * Wraps one row of a search result list for a multi-type adapter. getItemType, which
 * MultiItemEntity requires, tells the adapter which of the three row kinds to show. Each
 * constructor sets exactly one payload: title rows carry text, user rows a UserEntity and video
 * rows a VideoEntity. The payloads that a constructor does not set stay null.
 */
package com.obletor.uyees.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiItemSearchResultEntity implements MultiItemEntity {

    /**
     * 父级节点
     */
    public static final int ITEM_TYPE_TITLE = 0;

    /**
     * 子节点-人员结果
     */
    public static final int ITEM_TYPE_USER = 1;
    /**
     * 子节点-视频结果
     */
    public static final int ITEM_TYPE_VIDEO = 2;

    /**
     * 结果类型
     */
    private int itemType;
    /**
     * 用户信息
     */
    private UserEntity userInfo;
    /**
     * 文本信息
     */
    private String title;
    /**
     * 视频信息
     */
    private VideoEntity videoInfo;

    /**
     * Nothing checks that itemType matches the payload, so the caller pairs ITEM_TYPE_TITLE with a
     * title here, and likewise pairs the user and video constants with the constructors below.
     */
    public MultiItemSearchResultEntity(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public MultiItemSearchResultEntity(int itemType, UserEntity userInfo) {
        this.itemType = itemType;
        this.userInfo = userInfo;
    }

    public MultiItemSearchResultEntity(int itemType, VideoEntity videoInfo) {
        this.itemType = itemType;
        this.videoInfo = videoInfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public UserEntity getUserInfo() {
        return userInfo;
    }

    public VideoEntity getVideoInfo() {
        return videoInfo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserInfo(UserEntity userInfo) {
        this.userInfo = userInfo;
    }

    public void setVideoInfo(VideoEntity videoInfo) {
        this.videoInfo = videoInfo;
    }
}
