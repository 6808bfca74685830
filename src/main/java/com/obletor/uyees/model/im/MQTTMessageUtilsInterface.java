package com.obletor.uyees.model.im;

import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.LiveNoticeMessageEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.LiveRoomMessageEntity;
import com.obletor.uyees.model.entity.SystemMessageEntity;
import com.obletor.uyees.model.realm.ContactsRealm;

/**
 * 即时通讯消息工具类
 */
public interface MQTTMessageUtilsInterface {

    /**
     * 订阅直播间主题连接
     *
     * @param liveRoomId : 直播间号
     */
    void subscribeLiveRoomTopic(long liveRoomId);

    /**
     * 订阅直播间商品主题连接
     *
     * @param liveRoomId : 直播间号
     */
    void subscribeLiveRoomGoodesTopic(long liveRoomId);

    /**
     * 发送（针对个人的）私信消息
     */
    void sendIndividualMessage(IndividualMessageEntity entity);

    /**
     * 监听私信消息并做相关处理工作
     */
    void receiveIndividualMessage(IndividualMessageEntity entity);

    /**
     * 监听系统通知消息
     */
    void receiveSystemMessage(SystemMessageEntity entity);

    /**
     * 发送直播间消息
     */
    void sendLiveRoomMessage(LiveRoomMessageEntity entity);

    /**
     * 监听直播间消息并做相关处理工作
     */
    void receiveLiveRoomMessage(LiveRoomMessageEntity entity);

    //******************************************************************************

    /**
     * 创建发送直播间消息的主题
     */
    void createSendLiveRoomMessageTopic(long liveRoomId);

    /**
     * 创建好友实体
     *
     * @param contactsRealm : 联系人实体类
     */
    IndividualMessageEntity createIndividualMessageEntity(ContactsRealm contactsRealm);

    /**
     * 创建直播间实体
     *
     * @param liveRoomEntity : 直播间实体类
     */
    LiveRoomMessageEntity createLiveRoomMessageEntity(LiveRoomEntity liveRoomEntity);

    //******************************************************************************

    /**
     * 发送线条消息（系统消息通知，如：xxx进入直播间）
     *
     * @param textMessage : 文本消息
     */
    void sendLineTextMessage(String textMessage);

    /**
     * 监听接收线条消息
     */
    void receiveSendLineMessage(LiveRoomMessageEntity entity);

    //******************************************************************************

    /**
     * 进入直播间后调用 1
     */
    void sendEnterLiveRoomMessage();

    /**
     * 进入直播间后调用 2
     */
    void receiveEnterLiveRoomMessage(LiveRoomMessageEntity entity);

    /**
     * 退出直播间前调用 1
     */
    void sendLeaveLiveRoomMessage();

    /**
     * 退出直播间前调用 2
     */
    void receiveLeaveLiveRoomMessage(LiveRoomMessageEntity entity);

    /**
     * 发送主播主动结束直播后调用 1
     */
    void sendAnchorEndLiveMessage();

    /**
     * 发送主播主动结束直播后调用 2
     */
    void receiveAnchorEndLiveMessage(LiveRoomMessageEntity entity);

    /**
     * 监听接收服务器结束直播消息
     */
    void receiveServersCompelEndLiveMessage(LiveRoomMessageEntity entity);

    //******************************************************************************

    /**
     * 发送私信文本消息
     */
    void sendIndividualTextMessage(String message);

    /**
     * 监听接收私信文本消息
     */
    void receiveIndividualTextMessage(IndividualMessageEntity entity);

    /**
     * 发送直播间文本消息
     */
    void sendLiveRoomTextMessage(String message);

    /**
     * 监听接收直播间文本消息
     */
    void receiveLiveRoomTextMessage(LiveRoomMessageEntity entity);

    //******************************************************************************

    /**
     * 发送私信礼物消息
     */
    void sendIndividualGiftMessage(GiftEntity giftEntity);

    /**
     * 监听接收私信礼物消息
     */
    void receiveIndividualGiftMessage(IndividualMessageEntity entity);

    /**
     * 发送直播间礼物消息
     */
    void sendLiveRoomGiftMessage(GiftEntity giftEntity);

    /**
     * 监听接收直播间礼物消息
     */
    void receiveLiveRoomSmallGiftMessage(LiveRoomMessageEntity entity);

    /**
     * 监听接收直播间大礼物消息
     */
    void receiveLiveRoomBigGiftMessage(LiveRoomMessageEntity entity);

    //******************************************************************************

    /**
     * 监听接收直播间商品变化消息
     */
    void receiveLiveRoomGoodesMessage(int goodesType);

    //******************************************************************************

    /**
     * 发送直播通知
     */
    void sendLiveNoticeMessage(LiveRoomEntity entity);

    /**
     * 监听接收直播预告通知消息
     */
    void receiveLiveNotice(IndividualMessageEntity entity);

    /**
     * 创建直播预告消息实体
     */
    LiveNoticeMessageEntity createLiveNoticeMessage(LiveRoomEntity liveRoomEntity);

    //******************************************************************************

    /**
     * 监听接收私信发送失败通知
     */
    void receiveSendIndividualMessageErrorMessage(IndividualMessageEntity entity);

    /**
     * 监听接收直播间消息发送失败通知
     */
    void receiveSendLiveRoomMessageErrorMessage(IndividualMessageEntity entity);

    /**
     * 监听接收发送失败通知
     */
    void receiveSendMessageErrorMessage(IndividualMessageEntity entity);

    //******************************************************************************

    /**
     * 监听接收面试邀请消息
     */
    void receiveInterviewInvitation(IndividualMessageEntity entity);

    /**
     * 监听接收屏幕测试邀请消息
     */
    void receiveScreenTestInviteMessage(IndividualMessageEntity entity);

    //******************************************************************************

    /**
     * 收到连麦申请
     */
    void receiveApplyConnectMICMessage(IndividualMessageEntity entity);

    /**
     * 取消连麦申请
     */
    void receiveCancelConnectMICApplyMessage(IndividualMessageEntity entity);

    /**
     * 连麦申请同意
     */
    void receiveConsentConnectMICMessage(IndividualMessageEntity entity);

    /**
     * 挂断连麦申请
     */
    void receiveHangUpConnectMICMessage(IndividualMessageEntity entity);

    /**
     * 拒绝连麦申请
     */
    void receiveRepulseConnectMICMessage(IndividualMessageEntity entity);

    //******************************************************************************

    /**
     * 监听接收观众升级消息
     */
    void receiveAudienceUpgradeMessage(LiveRoomMessageEntity entity);

    /**
     * 接收禁止登录通知
     */
    void receiveForbidLogin(IndividualMessageEntity entity);
}
