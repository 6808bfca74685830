package com.obletor.uyees.model.network.interfaces;

/**
 * Every method returns void, so results reach callers by another path. Paged queries pass the page
 * number first, then the page size. User ids are int in dyfavAdd and dyfavRemov but long
 * elsewhere, so values past the int range cannot be passed there.
 */
public interface OtherInterface {

    /**查询启屏广告
     *
     * @param position
     * @param count
     */
    void queryBannerList(int position,int count);

    /**查询登录协议
     *
     */
    void getLoginAgreement();

    /**查询用户协议
     */
    void getUserAgreement();

    /** 用户发布录制面试视频
     * @param userId 被面试人用户Id
     * @param video 录制视频
     */
    void publishInterviewInvite(long userId, long question,int timeRange,String video);

    /** 查询面试邀请列表
     */
    void queryInterviewInviteList(int pageNum,int PageSize);

    /** 接收面试邀请
     */
    void receiveInterviewInvite(long interviewId);

    /** 查询收藏视频列表
     */
    void queryCollectVideoList(int pageNum,int pageSize);

    /** 查询收藏直播列表
     */
    void queryCollectLiveList(int pageNum,int pageSize);

    //查询充值金额区间列表
    void queryTopUpSumList();

    //查询兑换金额区间列表
    void queryConversionSumList();

    //热爱查询
    void dyfavList(int pageNum,int pageSize);

    //热爱添加
    void dyfavAdd(int userId);

    //热爱删除
    void dyfavRemov(int userId);

    //礼物兑换添加
    void gfvasAdd(String id);

    //礼物兑换删除
    void gfvasRemove(String id);

    //礼物兑换查询
    void gfvasGoods();

    //启屏广告
    void getSplashScreenBanner();

    //金币转换钻石
    void conversionGoldOrCoin(String rmb);

    //钻石转化金币
    void conversionCoinOrGold(String rmb);

    /**查询视频资金详情
     * @param type 交易类型:0:未定义 1视频收益 2 视频彩铃収益 3：直播互动收益，其余待定义
     */
    void queryFundDetails(long begin,int type);

    /**送出红包记录
     *
     */
    void querySendRedPacketRecordList(int pageNum,int pageSize);

    /**收藏
     *
     */
    void addCollect(long id, int type);
    /**
     * Takes the same id and type as addCollect, plus a status value.
     */
    void cancelCollect(long id, int type,int status);

    //提现
    void withdrawDeposit(int kind, String number);

    //充值
    void topupInfoInfo(String orderNo,String type,int total);
}
