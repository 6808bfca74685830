/*
 * Numeric codes for private-chat message kinds, banner target kinds and report targets.
 */
package com.obletor.uyees.constants;

/**
 * 状态常量
 */

public class StatusConstants {

    /**
     * 私聊高级消息类型
     */
    public static final int PCMT_TEXT = 1;
    public static final int PCMT_GIFT = 2;
    /**
     * 消息推送类型
     */
    //url跳转
    public static final int BANNER_TYPE_URL = 0;
    //视频
    public static final int BANNER_TYPE_VIDEO = 1;
    //直播
    public static final int BANNER_TYPE_LIVE = 2;
    //影视
    public static final int BANNER_TYPE_MOVIE = 3;
    //商品
    public static final int BANNER_TYPE_GOODS = 4;
    /**
     * 举报类型
     */
    public static final int INFORM_TYPE_USER = 1;
    /**
     * Same targets as Constants.INFORM_*, but numbered differently: video is 2 here and 1 there.
     */
    public static final int INFORM_TYPE_VIDEO = 2;
    public static final int INFORM_TYPE_LIVE_ROOM = 3;
}
