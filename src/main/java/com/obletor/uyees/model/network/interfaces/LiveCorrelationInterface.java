/*
 * Declares the live-streaming requests: listing and opening rooms, starting, entering, leaving and
 * ending a live, editing its title and listing viewers. It also covers the connect-mic request
 * cycle, reporting a failed stream pull, and saving, listing and deleting playbacks. Every method
 * returns void, so a caller never gets a result back from the call itself.
 */
package com.obletor.uyees.model.network.interfaces;

/**
 * Rooms are identified by a long liveId, and hangUpConnectMIC is the only method that also names a
 * user.
 */
public interface LiveCorrelationInterface {

    //查看直播
    void queryLiveRoomDetails(long liveId);

    //查询下一个直播
    void queryNextLiveRoomDetails(long liveId);

    //查询直播列表
    void queryLiveRoomList(String province, String city, int pageNum, int pageSize);

    //开始直播
    void anchorStartLive(String image, String name, double lng, double lat);

    //进入直播间
    void enterLiveRoom(long liveId);

    //编辑直播间标题
    void editLiveRoomTitle(long liveId, String tittle);

    //查询直播欢迎提示
    void getLiveRoomWelcomeHint();

    //离开直播间
    void leaveLiveRoom(long liveId);

    //查询当前直播间观众列表
    void queryAudienceList(long liveId);

    //申请连麦
    void applyConnectMIC(long liveId);

    //取消申请连麦
    void cancelConnectMICApply(long liveId);

    //接受申连麦
    void consentConnectMIC(long liveId);

    //拒绝申连麦
    void repulseConnectMIC(long liveId);

    //挂断连麦
    void hangUpConnectMIC(long liveId, int userId);

    //查询申请连麦用户列表
    void queryApplyConnectMICUserList(long liveId);

    //主播结束直播
    void anchorEndLive(long liveId);

    //观众上报未拉到流
    void audienceReportNonePullStream(long liveId);

    //保存直播视频
    void saveLive(long liveId);

    //查询直播回放列表
    void queryLivePlaybackList(long liveId);

    //查询直播回放详情
    void queryLivePlaybackDetails(long liveId);

    //删除直播回放
    void deleteLivePlayback(long liveId);
}
