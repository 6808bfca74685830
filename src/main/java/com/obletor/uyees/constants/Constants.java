/*
 * Groups shared int and string codes: login channels, live-room signalling topics, report targets,
 * collect targets and screen orientation. Report codes here number video 1, user 2 and room 3,
 * while StatusConstants numbers user 1, video 2 and live room 3, so the two sets can't be swapped
 * for each other.
 */
package com.obletor.uyees.constants;

public class Constants {
    /**
     * 登录方式
     */
    public static final int LOGIN_TYPE_MOBILE = 0;
    public static final int LOGIN_TYPE_WECHAT = 1;
    public static final int LOGIN_TYPE_QQ = 2;
    public static final int LOGIN_TYPE_SINA = 3;
    /**
     * 直播间信令：
     * user: 个人
     * room：直播间
     * show：展示
     * send: 发送者发送给服务器
     * notice：服务器广播给所有用户
     */
    public static final String SEND_TOPIC_LIVE_STREAM_NOTIFY = "room/notice";//开始直播 //结束直播
    public static final String SEND_TOPIC_ROOM_MESSAGE = "room/send";// 直播间的公告 发送,点赞(点赞有按一次跳一次的动画效果)//订单结算
    public static final String SEND_TOPIC_INDIVIDUAL_MESSAGE = "user/send";
    //举报类型
    public static final int INFORM_VIDEO = 1;
    public static final int INFORM_USER = 2;
    public static final int INFORM_ROOM = 3;
    //采集对象
    public static final int COLLECT_VIDEO = 1;
    public static final int COLLECT_PLAYBACK = 2;
    //屏幕方向
    public static final int FULL_SCREEN = 1;
    public static final int HALF_SCREEN = 2;
}
