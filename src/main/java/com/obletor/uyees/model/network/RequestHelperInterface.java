/*
 * Declares the app's server request operations, grouped as login and phone binding, account and
 * verification, home data and version checks, live-room gifts, screen-test invites, and reports.
 * The two sendGiftToLiveRoom overloads differ only by an extra user ID. Results are not returned
 * here, since every method is void.
 */
package com.obletor.uyees.model.network;

public interface RequestHelperInterface {

    /**
     *  登录接口
     */

    //获取登陆验证码
    void getLoginVerifyCode(String mobile);
    //手机登录
    void phoneLogin(String mobile, String code, String type, String name);
    //第三方登录
    void thirdLogin(int type, String openId, String nickName, String headImaUrl, String unionId, String uniqueId);
    //获取绑定手机号码验证码
    void getBindPhoneVerifyCode(String mobile);
    //绑定手机号码
    void bindPhone(String mobile, String code);
    /**
     *  用户信息
     */

    //账号注销/退出登录
    void logout();
    //实名认证
    void realNameAttestation(String name, String idcard, String frontPhoto,
                             String reversePhoto,  String phone,  String code);
    //企业认证
    void legalAttestation(String company, String companyLicense,
                          String legalPerson, String legalPersonIdcard,
                          String mobile, String code,
                          String licenseImage, String legalPersonImage);

    /**
     * Home
     */

    //首页数据
    void getHomeList(long lastId);
    //提交检查更新需要APP版本信息
    void getPublishAPPVersionCode(int platform);

    //token验证
    void verifyToken(String token,  String device);

    //直播间列表查询
    void queryLiveIndexList(int page, int size, int type);

    /**
     * LiveRooms
     */
    //赠送给直播间
    void sendGiftToLiveRoom(long liveRoomId, long giftId);
    //赠送给视频
    void sendGiftToVideo(long videoId, long giftId);
    //赠送给其他人
    void sendGiftToUser(long uid, long giftId);
    //查询礼物列表
    void queryGiftList();

   //赠送给直播间
    void sendGiftToLiveRoom(long liveRoomId, long giftId, long userId);

    /**
     * 硬件测试
     */
    //邀请某人测试屏幕
    void sendScreenTestInvite(long roomId, long uid);

    //举报 接口
    void informVideo(long videoId, String reason);
    /**
     * Reports on a live room or a user take the same free-text reason as informVideo, keyed by
     * room ID or user ID.
     */
    void informLiveRoom(long roomId, String reason);
    void informUser(long uid, String reason);
}
