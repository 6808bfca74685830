/*
 * Exchanges instant messages with the server over MQTT for two channels: live rooms and one-to-one
 * chat. Outgoing messages reuse a template entity that a constructor builds once from a room or a
 * contact. Each send sets the type and content on that template, stamps it with a time in seconds,
 * serialises it to JSON with fastjson and publishes it on a fixed send topic through the MQTTUtils
 * singleton. Incoming messages are dispatched by their numeric type through a switch to handlers.
 * Each handler checks the concrete class of the presenter given at construction to decide which
 * screen reacts; a null presenter takes a background path that writes to Realm, posts
 * notifications or opens activities. Receive-topic names live in static fields that every instance
 * shares, so the room topic must be built by subscribing before a leave or end-live success clears
 * it.
 */
package com.obletor.uyees.model.im;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.live.AnchorLiveInteractionPresenterImpl;
import com.obletor.uyees.feature.live.AnchorLivePresenterImpl;
import com.obletor.uyees.feature.live.LivePlaybackInteractionPresenterImpl;
import com.obletor.uyees.feature.live.WatchLiveChildPresenterImpl;
import com.obletor.uyees.feature.live.WatchLiveInteractionPresenterImpl;
import com.obletor.uyees.feature.menu.ChatPresenterImpl;
import com.obletor.uyees.feature.other.UnreadRedPacketActivity;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.LiveNoticeMessageEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.LiveRoomMessageEntity;
import com.obletor.uyees.model.entity.SystemMessageEntity;
import com.obletor.uyees.model.realm.ContactsRealm;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.NotificationHelper;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.obletor.uyees.view.activity.BanLoginActivity;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Each instance is tied to at most one presenter and holds at most one outgoing template: a room
 * template or a chat template, depending on which constructor ran. The topic names and the type
 * codes are static, so every instance shares them.
 */
public class MQTTMessageUtils implements MQTTMessageUtilsInterface {

    //发送到单点聊天主题
    public final static String SEND_TOPIC_INDIVIDUAL_MESSAGE = "user/send";

    //接收单点聊天主题
    public static String RECEIVE_TOPIC_INDIVIDUAL_MESSAGE;

    //创建接收单点聊天主题
    public static void createSendIndividualMessageTopic() {
        // Builds the personal receive topic from the logged-in user's number, so it must run after
        // MyApplication.loginUserNO is set. For example, a user number of 1001 gives
        // "$client/1001". The result is stored in a static field, so one value serves the whole
        // app.
        RECEIVE_TOPIC_INDIVIDUAL_MESSAGE = "$client/" + MyApplication.loginUserNO;
    }

    //接收到系统消息
    public final static String RECEIVE_TOPIC_SYSTEM_MESSAGE = "system/notice";

    //发送直播间提示消息
    public final static String SEND_TOPIC_LIVE_NOTIFY_MESSAGE = "room/notice";

    //发送消息到直播间聊天
    public final static String SEND_TOPIC_LIVE_ROOM_MESSAGE = "room/send";

    //创建接收直播间消息主题
    @Override
    public void createSendLiveRoomMessageTopic(long liveRoomID) {
        // This instance method writes a static field, so the last room subscribed wins for every
        // instance. For example, room 42 gives "room/recv/42".
        RECEIVE_TOPIC_LIVE_ROOM_MESSAGE = "room/recv/" + liveRoomID;
    }

    //接收购物车消息
    public static String RECEIVE_TOPIC_LIVE_ROOM_GOODS_MESSAGE;

    /**
     * Room receive topic: it is null until createSendLiveRoomMessageTopic runs. It is set back to
     * null after a leave or end-live message is published successfully.
     */
    public static String RECEIVE_TOPIC_LIVE_ROOM_MESSAGE;

    /**
     * Outgoing room template. Only the LiveRoomEntity constructor fills it, so every room send
     * method depends on that constructor. Each send overwrites fields on this same object rather
     * than creating a new one.
     */
    private LiveRoomMessageEntity liveRoomMessageInfo;

    /**
     * Outgoing chat template. Only the ContactsRealm constructor fills it, so the chat send
     * methods depend on that constructor.
     */
    private IndividualMessageEntity individualMessageInfo;
    private LiveRoomEntity liveRoomInfo;

    /**
     * The concrete class of this presenter selects which UI branch a handler takes. When it is
     * null, the receive handlers fall into their background branch instead.
     */
    private BasePresenter mPresenter;
    private ContactsRealm contactsInfo;

    /**
     * Binds a presenter without creating either template. Instances built this way can dispatch
     * incoming messages, but the send paths have no template to fill.
     */
    public MQTTMessageUtils(BasePresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Builds the chat template from the contact immediately. The contact's getters are called
     * here, so the contact must be non-null.
     */
    public MQTTMessageUtils(BasePresenter presenter, ContactsRealm contactsInfo) {
        mPresenter = presenter;
        this.contactsInfo = contactsInfo;
        individualMessageInfo = createIndividualMessageEntity(contactsInfo);
        Log.e("聊天消息1", contactsInfo.toString());
        Log.e("聊天消息2", individualMessageInfo.toString());
    }

    /**
     * Builds the room template immediately from the room's owner fields and from the logged-in
     * user. The room must be non-null.
     */
    public MQTTMessageUtils(BasePresenter presenter, LiveRoomEntity liveRoomInfo) {
        mPresenter = presenter;
        this.liveRoomInfo = liveRoomInfo;
        liveRoomMessageInfo = createLiveRoomMessageEntity(liveRoomInfo);
    }

    /**
     * Leaves mPresenter null. This routes chat messages to storage and notifications, and ban
     * notices to the ban screen, instead of to any open page.
     */
    public MQTTMessageUtils() {

    }

    /**************************************************
     * 直播间消息
     ***********************************************/

    /**
     * 订阅直播间主题
     */
    @Override
    public void subscribeLiveRoomTopic(long liveRoomID) {
        // The topic name is built first so that subscribeTopic receives a non-null string; the
        // static field is also what the leave and end-live success path unsubscribes later.
        createSendLiveRoomMessageTopic(liveRoomID);
        MQTTUtils.getInstance().subscribeTopic(RECEIVE_TOPIC_LIVE_ROOM_MESSAGE);
    }

    /**
     * 订阅直播间购物车主题
     */
    @Override
    public void subscribeLiveRoomGoodesTopic(long liveRoomID){
        // Assigns a fixed goods topic name into the shared static field before subscribing, so the
        // name does not change with the room id.
        RECEIVE_TOPIC_LIVE_ROOM_GOODS_MESSAGE = "goodsCar/all";
        MQTTUtils.getInstance().subscribeTopic(RECEIVE_TOPIC_LIVE_ROOM_GOODS_MESSAGE);
    }

    /**
     * 接收系统消息
     */
    @Override
    public void receiveSystemMessage(SystemMessageEntity systemMessageInfo) {
        // The system message is persisted before the notification is posted; the notification
        // shows only the message content.
        RealmUtils.getInstance().insertSystemMessageRealm(systemMessageInfo);
        NotificationHelper.getInstance().sendSystemMessgaeNotice(MyApplication.getInstance(), systemMessageInfo.getContent());
    }

    /**
     * Room type codes carried in the message type field. Inbound messages are matched against them
     * in receiveLiveRoomMessage and outbound ones in the success callback of sendLiveRoomMessage.
     */
    public final static int LIVE_ROOM_MESSAGE_TYPE_TEXT1 = 1;//直播间文本消息
    public final static int LIVE_ROOM_MESSAGE_TYPE_ANCHOR_END_LIVE = 2;//直播间主播结束直播
    public final static int LIVE_ROOM_MESSAGE_TYPE_ENTER_LIVE_ROOM = 3;//进入直播间
    public final static int LIVE_ROOM_MESSAGE_TYPE_LEAVE_LIVE_ROOM = 4;//离开直播间
    public final static int LIVE_ROOM_MESSAGE_TYPE_SMALL_GIFT = 5;//小礼物
    public final static int LIVE_ROOM_MESSAGE_TYPE_BIG_GIFT = 6;//大礼物
    public final static int LIVE_ROOM_MESSAGE_TYPE_AUDIENCE_UPGRADE = 7;//观众升级
    public final static int LIVE_ROOM_MESSAGE_TYPE_SERVERS_COMPEL_END_LIVE = 8;//服务器强制结束直播
    public final static int LIVE_ROOM_MESSAGE_TYPE_BANNED_SPEAK = 9;//直播间会员禁言
    public final static int LIVE_ROOM_MESSAGE_TYPE_SHIFT_OUT_LIVE_ROOM = 10;//移除直播间
    public final static int LIVE_ROOM_MESSAGE_TYPE_INVITE_LINE__ROOM_LIVE = 11;//发送连线文字消息
    /**
     * Code 23 sits out of numeric order; in the inbound switch, only the anchor's interaction
     * presenter acts on it.
     */
    public final static int LIVE_ROOM_MESSAGE_INVITATION = 23;//邀请观看红包
    /**
     * Codes 20 to 22 all reach receiveLiveRoomGoodesMessage, which passes the raw code on so the
     * presenter can tell add, delete and clear apart.
     */
    public final static int LIVE_ROOM_MESSAGE_TYPE_ADD_GOODS = 20;//增加商品


    /*********直播间商品数据通道**************/
    //直播间删除商品
    public final static int LIVE_ROOM_MESSAGE_TYPE_DELETE_GOODS = 21;
    //清空商品
    public final static int LIVE_ROOM_MESSAGE_TYPE_CLEAR_GOODS = 22;

    /**
     * 发送直播间通知
     */
    @Override
    public void sendLiveNoticeMessage(LiveRoomEntity liveRoomInfo) {
        // The notice payload carries the room owner's identity and the room id, built by
        // createLiveNoticeMessage.
        MqttMessage message = new MqttMessage();
        message.setPayload(JSON.toJSONString(createLiveNoticeMessage(liveRoomInfo)).getBytes());
        // The listener is null, so neither success nor failure produces any UI response for this
        // notice.
        MQTTUtils.getInstance().publishMessage(SEND_TOPIC_LIVE_NOTIFY_MESSAGE, message, null);
    }

    /**
     * 发送直播间文本消息
     */
    @Override
    public void sendLiveRoomTextMessage(String content) {
        // Empty input is rejected with a toast before the template is touched, so the template
        // keeps its previous content.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast("内容不能为空！");
            return;
        }
        // The type code is stored as a string, for example code 1 becomes "1".
        liveRoomMessageInfo.setType(String.valueOf(LIVE_ROOM_MESSAGE_TYPE_TEXT1));
        liveRoomMessageInfo.setContent(content);
        sendLiveRoomMessage(liveRoomMessageInfo);
    }

    /**
     * 发送连麦文字消息
     */
    @Override
    public void sendLineTextMessage(String content) {
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast("内容不能为空！");
            return;
        }
        // Same flow as a plain text message, but with code 11 so receivers route it to
        // receiveSendLineMessage.
        liveRoomMessageInfo.setType(String.valueOf(LIVE_ROOM_MESSAGE_TYPE_INVITE_LINE__ROOM_LIVE));
        liveRoomMessageInfo.setContent(content);
        sendLiveRoomMessage(liveRoomMessageInfo);
    }

    /**
     * 发送直播间礼物消息
     */
    @Override
    public void sendLiveRoomGiftMessage(GiftEntity giftInfo) {
        // A null gift stops the send with a toast before the template changes.
        if (giftInfo == null) {
            ToastUtils.showToast("请选择礼物！");
            return;
        }
        // A gift type of exactly 1 maps to the small-gift code 5; any other value maps to the
        // big-gift code 6. For example, a gift type of 2 is sent as "6".
        liveRoomMessageInfo.setType(String.valueOf(giftInfo.getType() == 1 ? LIVE_ROOM_MESSAGE_TYPE_SMALL_GIFT : LIVE_ROOM_MESSAGE_TYPE_BIG_GIFT));
        liveRoomMessageInfo.setContent("送出了一个" + giftInfo.getName());
        // The whole gift is serialised into the gift field. The receive handlers parse it back
        // into a GiftEntity to drive the animations.
        liveRoomMessageInfo.setGift(JSON.toJSONString(giftInfo));
        sendLiveRoomMessage(liveRoomMessageInfo);
    }

    /**
     * 进入直播间
     */
    @Override
    public void sendEnterLiveRoomMessage() {
        // Only the viewer's interaction presenter also reports the entry to the server, using the
        // room id. Other presenters only publish the room message.
        if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
            ((WatchLiveInteractionPresenterImpl) mPresenter).mRequestHelper.enterLiveRoom(liveRoomMessageInfo.getRoomId());
        }
        // The entry notice is published for every presenter, so others in the room see the join in
        // their chat list and refresh the audience list.
        liveRoomMessageInfo.setType(String.valueOf(LIVE_ROOM_MESSAGE_TYPE_ENTER_LIVE_ROOM));
        liveRoomMessageInfo.setContent("进入直播室");
        sendLiveRoomMessage(liveRoomMessageInfo);
    }

    /**
     * 离开直播间
     */
    @Override
    public void sendLeaveLiveRoomMessage() {
        // The leave request is keyed by the host id, whereas enter uses the room id. The viewer's
        // room page (WatchLiveChildFragment) sends leave with its own presenter.
        if (mPresenter instanceof WatchLiveInteractionPresenterImpl || mPresenter instanceof WatchLiveChildPresenterImpl) {
            mPresenter.mRequestHelper.leaveLiveRoom(liveRoomMessageInfo.getHostId());
        }
        // As with entry, the leave notice is published whatever the presenter. Its success
        // callback later unsubscribes the room topic.
        liveRoomMessageInfo.setType(String.valueOf(LIVE_ROOM_MESSAGE_TYPE_LEAVE_LIVE_ROOM));
        liveRoomMessageInfo.setContent("离开直播室");
        sendLiveRoomMessage(liveRoomMessageInfo);
    }

    /**
     * 直播间主播结束直播
     */
    @Override
    public void sendAnchorEndLiveMessage() {
        // No content is set here, so the template still carries whatever content the previous send
        // left on it.
        liveRoomMessageInfo.setType(String.valueOf(LIVE_ROOM_MESSAGE_TYPE_ANCHOR_END_LIVE));
        sendLiveRoomMessage(liveRoomMessageInfo);
        // Publishing is asynchronous, so the end screen opens and the activity finishes right
        // after the publish starts, without waiting for confirmation. The anchor passes true here,
        // while the viewer-side handlers pass false.
        if (mPresenter instanceof AnchorLivePresenterImpl) {
            ((AnchorLivePresenterImpl) mPresenter).mActivityUtils.startLiveEndActivity(true, liveRoomMessageInfo.getRoomId());
            ((AnchorLivePresenterImpl) mPresenter).mActivity.finish();
        }else if (mPresenter instanceof AnchorLiveInteractionPresenterImpl){
            ((AnchorLiveInteractionPresenterImpl) mPresenter).mActivityUtils.startLiveEndActivity(true, liveRoomMessageInfo.getRoomId());
            ((AnchorLiveInteractionPresenterImpl) mPresenter).mActivity.finish();
        }
    }

    /**
     * 发送直播间消息
     */
    @Override
    public void sendLiveRoomMessage(final LiveRoomMessageEntity liveRoomMessageInfo) {
        // Timestamps are whole seconds since the epoch. For example, 12345678 milliseconds divided
        // by 1000 becomes "12345".
        liveRoomMessageInfo.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        MqttMessage message = new MqttMessage();
        // The JSON string is encoded with the platform's default charset, because getBytes() is
        // called without an argument.
        message.setPayload(JSON.toJSONString(liveRoomMessageInfo).getBytes());
        // The listener runs asynchronously once the publish completes or fails, so any UI work it
        // triggers happens after this method has returned.
        MQTTUtils.getInstance().publishMessage(SEND_TOPIC_LIVE_ROOM_MESSAGE, message, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Log.e("即时通讯", "发送" + message.toString() + "成功");
                // The reaction to a confirmed send depends on the message type. Text hides the
                // chat input on either interaction presenter. End-live and leave drop the room
                // subscription. The other listed types need nothing further.
                switch (liveRoomMessageInfo.getType()) {
                    case LIVE_ROOM_MESSAGE_TYPE_TEXT1:
                        if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
                            ((AnchorLiveInteractionPresenterImpl) mPresenter).mView.hideChatLayout();
                        } else if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
                            ((WatchLiveInteractionPresenterImpl) mPresenter).mView.hideChatLayout();
                        }
                        break;
                    case LIVE_ROOM_MESSAGE_TYPE_ANCHOR_END_LIVE:
                    case LIVE_ROOM_MESSAGE_TYPE_LEAVE_LIVE_ROOM:
                        MQTTUtils.getInstance().unsubscribeTopic(RECEIVE_TOPIC_LIVE_ROOM_MESSAGE);
                        // The static name is cleared so that the next room must build its own
                        // topic via subscribeLiveRoomTopic before subscribing.
                        RECEIVE_TOPIC_LIVE_ROOM_MESSAGE = null;
                        break;
                    case LIVE_ROOM_MESSAGE_TYPE_AUDIENCE_UPGRADE:
                    case LIVE_ROOM_MESSAGE_TYPE_BIG_GIFT:
                    case LIVE_ROOM_MESSAGE_TYPE_SMALL_GIFT:
                    case LIVE_ROOM_MESSAGE_TYPE_BANNED_SPEAK:
                    case LIVE_ROOM_MESSAGE_TYPE_ENTER_LIVE_ROOM:
                        break;

                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                // A failure only shows a toast. The template keeps its type and content, and
                // nothing retries the send.
                ToastUtils.showToast("发送失败");
            }
        });
    }

    /**
     * 接收服务器传递过来的直播间消息
     */
    @Override
    public void receiveLiveRoomMessage(LiveRoomMessageEntity liveRoomMessageInfo) {
        // Codes that match no case, such as 12 to 19, fall through the switch with no effect.
        // Codes 9 and 10 are accepted but deliberately do nothing.
        switch (liveRoomMessageInfo.getType()) {
            case LIVE_ROOM_MESSAGE_TYPE_TEXT1: // 直播间文本消息
                receiveLiveRoomTextMessage(liveRoomMessageInfo);
                break;
            case LIVE_ROOM_MESSAGE_TYPE_ANCHOR_END_LIVE://直播间主播结束直播
                receiveAnchorEndLiveMessage(liveRoomMessageInfo);
                break;
            case LIVE_ROOM_MESSAGE_TYPE_ENTER_LIVE_ROOM://进入直播间
                receiveEnterLiveRoomMessage(liveRoomMessageInfo);
                break;
            case LIVE_ROOM_MESSAGE_TYPE_LEAVE_LIVE_ROOM://离开直播间
                receiveLeaveLiveRoomMessage(liveRoomMessageInfo);
                break;
            case LIVE_ROOM_MESSAGE_TYPE_SMALL_GIFT://小礼物
                receiveLiveRoomSmallGiftMessage(liveRoomMessageInfo);
                break;
            case LIVE_ROOM_MESSAGE_TYPE_BIG_GIFT://大礼物
                receiveLiveRoomBigGiftMessage(liveRoomMessageInfo);
                break;
            case LIVE_ROOM_MESSAGE_TYPE_AUDIENCE_UPGRADE://观众升级
                receiveAudienceUpgradeMessage(liveRoomMessageInfo);
                break;
            case LIVE_ROOM_MESSAGE_TYPE_SERVERS_COMPEL_END_LIVE://服务器强制结束直播间
                receiveServersCompelEndLiveMessage(liveRoomMessageInfo);
                break;
            case LIVE_ROOM_MESSAGE_TYPE_BANNED_SPEAK:
            case LIVE_ROOM_MESSAGE_TYPE_SHIFT_OUT_LIVE_ROOM:
                break;
            case LIVE_ROOM_MESSAGE_TYPE_INVITE_LINE__ROOM_LIVE:
                receiveSendLineMessage(liveRoomMessageInfo);
                break;
            case LIVE_ROOM_MESSAGE_TYPE_CLEAR_GOODS:
            case LIVE_ROOM_MESSAGE_TYPE_DELETE_GOODS:
            case LIVE_ROOM_MESSAGE_TYPE_ADD_GOODS:
                // Only the type code is forwarded; the message body is not used for goods updates.
                receiveLiveRoomGoodesMessage(liveRoomMessageInfo.getType());
                break;

            // Only an AnchorLiveInteractionPresenterImpl presenter acts on type 23.
            case LIVE_ROOM_MESSAGE_INVITATION:
                if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
                    ((AnchorLiveInteractionPresenterImpl) mPresenter).updateInvitation();
                }

                break;

        }
    }

    //展示发送连麦信息
    @Override
    public void receiveSendLineMessage(LiveRoomMessageEntity liveRoomMessageInfo) {
        if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
            ((AnchorLiveInteractionPresenterImpl) mPresenter).sendTaiciItem(liveRoomMessageInfo);
        } else if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {

        }
    }

    /**
     * 接收直播间文本消息
     */
    @Override
    public void receiveLiveRoomTextMessage(LiveRoomMessageEntity liveRoomMessageInfo) {
        // Only the two interaction presenters append text to the chat list; any other presenter
        // ignores the message.
        if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
            ((AnchorLiveInteractionPresenterImpl) mPresenter).addMessageItem(liveRoomMessageInfo);
        } else if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
            ((WatchLiveInteractionPresenterImpl) mPresenter).addMessageItem(liveRoomMessageInfo);
        }
    }

    /**
     * 接收直播间购物车信息
     */
    @Override
    public void receiveLiveRoomGoodesMessage(int type) {
        // Room events reach both of the viewer's fragments; only the interaction page shows goods.
        if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
            ((WatchLiveInteractionPresenterImpl) mPresenter).updateLiveRoomGoods(type);
        }
    }

    /**
     * 接收直播间主播结束直播
     */
    @Override
    public void receiveAnchorEndLiveMessage(LiveRoomMessageEntity liveRoomMessageInfo) {
        // Only the viewer's child presenter reacts to the anchor ending the broadcast. It opens
        // the end screen with false and the room id, then finishes its activity.
        if (mPresenter instanceof WatchLiveChildPresenterImpl) {
            ((WatchLiveChildPresenterImpl) mPresenter).mActivityUtils.startLiveEndActivity(false, liveRoomMessageInfo.getRoomId());
            ((WatchLiveChildPresenterImpl) mPresenter).mActivity.finish();
        }

    }

    /**
     * 接收进入直播间
     */
    @Override
    public void receiveEnterLiveRoomMessage(LiveRoomMessageEntity liveRoomMessageInfo) {
        // Besides adding the join line to the chat, both interaction presenters re-query the
        // audience list by room id so the displayed list follows the change.
        if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
            ((AnchorLiveInteractionPresenterImpl) mPresenter).addMessageItem(liveRoomMessageInfo);
            ((AnchorLiveInteractionPresenterImpl) mPresenter).mRequestHelper.queryAudienceList(liveRoomMessageInfo.getRoomId());
        } else if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
            ((WatchLiveInteractionPresenterImpl) mPresenter).addMessageItem(liveRoomMessageInfo);
            ((WatchLiveInteractionPresenterImpl) mPresenter).mRequestHelper.queryAudienceList(liveRoomMessageInfo.getRoomId());
        }

    }

    /**
     * 接收离开直播间
     */
    @Override
    public void receiveLeaveLiveRoomMessage(LiveRoomMessageEntity liveRoomMessageInfo) {
        // This mirrors the entry handler: the leave line is added to the chat and the audience
        // list is re-queried by room id.
        if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
            ((AnchorLiveInteractionPresenterImpl) mPresenter).addMessageItem(liveRoomMessageInfo);
            ((AnchorLiveInteractionPresenterImpl) mPresenter).mRequestHelper.queryAudienceList(liveRoomMessageInfo.getRoomId());
        } else if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
            ((WatchLiveInteractionPresenterImpl) mPresenter).addMessageItem(liveRoomMessageInfo);
            ((WatchLiveInteractionPresenterImpl) mPresenter).mRequestHelper.queryAudienceList(liveRoomMessageInfo.getRoomId());
        }

    }

    /**
     * 接收直播间小礼物消息
     */
    @Override
    public void receiveLiveRoomSmallGiftMessage(LiveRoomMessageEntity liveRoomMessageInfo) {
        // A small gift does three things on either interaction presenter. It adds a chat line,
        // refreshes the host's fund details by host id, and plays the small-gift effect with the
        // sender's nick, thumb and number. The gift comes from the JSON written by
        // sendLiveRoomGiftMessage.
        if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
            ((AnchorLiveInteractionPresenterImpl) mPresenter).addMessageItem(liveRoomMessageInfo);
            ((AnchorLiveInteractionPresenterImpl) mPresenter).mRequestHelper.queryFundDetails(liveRoomMessageInfo.getHostId());
            ((AnchorLiveInteractionPresenterImpl) mPresenter).mView.showSmallGift(JSON.parseObject(liveRoomMessageInfo.getGift(), GiftEntity.class),
                    liveRoomMessageInfo.getSenderNick(),liveRoomMessageInfo.getSenderThumb(),liveRoomMessageInfo.getSenderNo());
        } else if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
            ((WatchLiveInteractionPresenterImpl) mPresenter).addMessageItem(liveRoomMessageInfo);
            ((WatchLiveInteractionPresenterImpl) mPresenter).mRequestHelper.queryFundDetails(liveRoomMessageInfo.getHostId());
            ((WatchLiveInteractionPresenterImpl) mPresenter).mView.showSmallGift(JSON.parseObject(liveRoomMessageInfo.getGift(), GiftEntity.class),
                    liveRoomMessageInfo.getSenderNick(),liveRoomMessageInfo.getSenderThumb(),liveRoomMessageInfo.getSenderNo());
        }

    }

    /**
     * 接收直播间大礼物消息
     */
    @Override
    public void receiveLiveRoomBigGiftMessage(LiveRoomMessageEntity liveRoomMessageInfo) {
        // This matches the small-gift path, except that the big-gift effect receives only the
        // parsed gift and none of the sender details.
        if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
            ((AnchorLiveInteractionPresenterImpl) mPresenter).addMessageItem(liveRoomMessageInfo);
            ((AnchorLiveInteractionPresenterImpl) mPresenter).mRequestHelper.queryFundDetails(liveRoomMessageInfo.getHostId());
            ((AnchorLiveInteractionPresenterImpl) mPresenter).mView.showBigGif(JSON.parseObject(liveRoomMessageInfo.getGift(), GiftEntity.class));
        } else if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
            ((WatchLiveInteractionPresenterImpl) mPresenter).addMessageItem(liveRoomMessageInfo);
            ((WatchLiveInteractionPresenterImpl) mPresenter).mRequestHelper.queryFundDetails(liveRoomMessageInfo.getHostId());
            ((WatchLiveInteractionPresenterImpl) mPresenter).mView.showBigGif(JSON.parseObject(liveRoomMessageInfo.getGift(), GiftEntity.class));
        }
    }

    /**
     * 接收直播间观众升级
     */
    @Override
    public void receiveAudienceUpgradeMessage(LiveRoomMessageEntity liveRoomMessageInfo) {
        // An audience upgrade only adds a line to the chat of either interaction presenter.
        if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
            ((AnchorLiveInteractionPresenterImpl) mPresenter).addMessageItem(liveRoomMessageInfo);
        } else if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
            ((WatchLiveInteractionPresenterImpl) mPresenter).addMessageItem(liveRoomMessageInfo);
        }
    }

    /**
     * 接收服务器强制结束直播间
     */
    @Override
    public void receiveServersCompelEndLiveMessage(LiveRoomMessageEntity liveRoomMessageInfo) {
        // A forced end is handled by the anchor's main presenter and the viewer's child presenter.
        // Both open the end screen with false and then finish their activity.
        if (mPresenter instanceof AnchorLivePresenterImpl) {
            ((AnchorLivePresenterImpl) mPresenter).mActivityUtils.startLiveEndActivity(false, liveRoomMessageInfo.getRoomId());
            ((AnchorLivePresenterImpl) mPresenter).mActivity.finish();
        } else if (mPresenter instanceof WatchLiveChildPresenterImpl) {
            ((WatchLiveChildPresenterImpl) mPresenter).mActivityUtils.startLiveEndActivity(false, liveRoomMessageInfo.getRoomId());
            ((WatchLiveChildPresenterImpl) mPresenter).mActivity.finish();
        }
    }

    /**************************************************
     * 单聊消息
     ***********************************************/
    public final static int INDIVIDUAL_MESSAGE_TYPE_ERROR = 0;//发送消息错误
    /**
     * Chat type codes are stored as ints, unlike the room codes, which travel as strings. Code 0
     * marks a send error reported back and is routed by its from field.
     */
    public final static int INDIVIDUAL_MESSAGE_TYPE_TEXT = 1;//单聊文本消息
    public final static int INDIVIDUAL_MESSAGE_TYPE_GIFT = 2;//单聊礼物消息
    public final static int INDIVIDUAL_MESSAGE_TYPE_FORBID_LOGIN = 3;//接受禁止登录信息
    public final static int INDIVIDUAL_MESSAGE_TYPE_LIVE_NOTICE = 4;//开播通知
    public final static int INDIVIDUAL_MESSAGE_TYPE_INTERVIEW_INVITATION = 5;//接收红包
    public final static int INDIVIDUAL_MESSAGE_TYPE_APPLY_CONNECT_MIC = 6;//连麦申请
    public final static int INDIVIDUAL_MESSAGE_TYPE_CONSENT_CONNECT_MIC = 7;//同意连麦
    public final static int INDIVIDUAL_MESSAGE_TYPE_REPULSE_CONNECT_MIC = 8;//拒绝连麦
    public final static int INDIVIDUAL_MESSAGE_TYPE_HANG_UP_CONNECT_MIC = 9;//结束连麦
    public final static int INDIVIDUAL_MESSAGE_TYPE_CANCEL_CONNECT_MIC_APPLY = 10;//终止连麦申请
    public final static int INDIVIDUAL_MESSAGE_TYPE_SCREEN_TEST_INVITE = 11;//验屏邀请
    public final static int INDIVIDUAL_MESSAGE_TYPE_LIVEROOM_TAICI = 12;//直播间发送

    /**
     * 发送单聊消息
     *
     * @param content 消息内容
     */
    @Override
    public void sendIndividualTextMessage(String content) {
        // As in the room path, empty text is rejected with a toast and the template is left
        // unchanged.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast("内容不能为空！");
            return;
        }
        // Type is set before content, so the success callback can choose between storing as text
        // or as a gift.
        individualMessageInfo.setType(INDIVIDUAL_MESSAGE_TYPE_TEXT);
        individualMessageInfo.setContent(content);
        sendIndividualMessage(individualMessageInfo);
    }

    /**
     * 发送单聊礼物消息
     *
     * @param giftInfo 礼物信息
     */
    @Override
    public void sendIndividualGiftMessage(GiftEntity giftInfo) {
        if (giftInfo == null) {
            ToastUtils.showToast("请选择礼物！");
            return;
        }
        // Only a descriptive line built from the gift name is sent. No gift JSON is attached,
        // unlike room gifts.
        individualMessageInfo.setType(INDIVIDUAL_MESSAGE_TYPE_GIFT);
        individualMessageInfo.setContent("送了一个" + giftInfo.getName());
        sendIndividualMessage(individualMessageInfo);
    }

    /**
     * 发送消息
     */
    @Override
    public void sendIndividualMessage(final IndividualMessageEntity individualMessageInfo) {
        this.individualMessageInfo.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        MqttMessage message = new MqttMessage();
        message.setPayload(JSON.toJSONString(this.individualMessageInfo).getBytes());
        // Text and gift messages are written to Realm, and the contact is updated with true, only
        // after the broker confirms. A failed send is therefore never stored. On success, text
        // also clears the chat input when a ChatPresenterImpl is bound.
        MQTTUtils.getInstance().publishMessage(SEND_TOPIC_INDIVIDUAL_MESSAGE, message, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Log.e("即时通讯", "发送" + message.toString() + "成功");
                switch (MQTTMessageUtils.this.individualMessageInfo.getType()) {
                    case INDIVIDUAL_MESSAGE_TYPE_TEXT:
                        RealmUtils.getInstance().insertIndividualMessageRealm(MQTTMessageUtils.this.individualMessageInfo);
                        RealmUtils.getInstance().updateContactsRealm(MQTTMessageUtils.this.individualMessageInfo, true);
                        if (mPresenter instanceof ChatPresenterImpl) {
                            ((ChatPresenterImpl) mPresenter).mView.emptyContent();
                        }
                        break;
                    case INDIVIDUAL_MESSAGE_TYPE_GIFT:
                        RealmUtils.getInstance().insertIndividualMessageRealm(MQTTMessageUtils.this.individualMessageInfo);
                        RealmUtils.getInstance().updateContactsRealm(MQTTMessageUtils.this.individualMessageInfo, true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                // A failure only shows a toast; nothing is stored and nothing retries.
                ToastUtils.showToast("发送失败");
            }
        });
    }

    /**
     * 接收监听
     */
    @Override
    public void receiveIndividualMessage(IndividualMessageEntity individualMessageInfo) {
        // Codes outside 0 to 12 match no case and are ignored. Code 12 is matched but deliberately
        // does nothing.
        Log.e("即时通讯", individualMessageInfo.toString());
        switch (individualMessageInfo.getType()) {
            case INDIVIDUAL_MESSAGE_TYPE_ERROR:
                receiveSendMessageErrorMessage(individualMessageInfo);
                break;

            case INDIVIDUAL_MESSAGE_TYPE_TEXT:
                receiveIndividualTextMessage(individualMessageInfo);
                break;

            case INDIVIDUAL_MESSAGE_TYPE_GIFT:
                receiveIndividualGiftMessage(individualMessageInfo);
                break;

            case INDIVIDUAL_MESSAGE_TYPE_FORBID_LOGIN:
                receiveForbidLogin(individualMessageInfo);
                break;

            case INDIVIDUAL_MESSAGE_TYPE_LIVE_NOTICE:
                receiveLiveNotice(individualMessageInfo);
                break;

            case INDIVIDUAL_MESSAGE_TYPE_INTERVIEW_INVITATION:
                receiveInterviewInvitation(individualMessageInfo);
                break;

            case INDIVIDUAL_MESSAGE_TYPE_APPLY_CONNECT_MIC:
                receiveApplyConnectMICMessage(individualMessageInfo);
                break;

            case INDIVIDUAL_MESSAGE_TYPE_CONSENT_CONNECT_MIC:
                receiveConsentConnectMICMessage(individualMessageInfo);
                break;

            case INDIVIDUAL_MESSAGE_TYPE_REPULSE_CONNECT_MIC:
                receiveRepulseConnectMICMessage(individualMessageInfo);
                break;

            case INDIVIDUAL_MESSAGE_TYPE_HANG_UP_CONNECT_MIC:
                receiveHangUpConnectMICMessage(individualMessageInfo);
                break;

            case INDIVIDUAL_MESSAGE_TYPE_CANCEL_CONNECT_MIC_APPLY:
                receiveCancelConnectMICApplyMessage(individualMessageInfo);
                break;

            case INDIVIDUAL_MESSAGE_TYPE_SCREEN_TEST_INVITE:
                receiveScreenTestInviteMessage(individualMessageInfo);
                break;

            case INDIVIDUAL_MESSAGE_TYPE_LIVEROOM_TAICI:
                break;

        }
    }

    /**
     * 消息发送错误
     */
    @Override
    public void receiveSendMessageErrorMessage(IndividualMessageEntity individualMessageInfo) {
        // A from value of exactly 1 goes to the chat error handler; any other value, such as 0 or
        // 2, goes to the room error handler.
        if (individualMessageInfo.getFrom() == 1) {
            receiveSendIndividualMessageErrorMessage(individualMessageInfo);
        } else {
            receiveSendLiveRoomMessageErrorMessage(individualMessageInfo);
        }
    }

    @Override
    public void receiveSendLiveRoomMessageErrorMessage(IndividualMessageEntity individualMessageInfo) {
    }

    /**
     * 发送单聊消息错误
     */
    @Override
    public void receiveSendIndividualMessageErrorMessage(IndividualMessageEntity individualMessageInfo) {
        // Without a presenter, the error message is stored and the contact is updated with true,
        // the same flag used for the user's own sends. With an interaction or playback presenter,
        // only the unread count is refreshed and nothing is stored.
        if (mPresenter == null) {
            RealmUtils.getInstance().insertIndividualMessageRealm(individualMessageInfo);
            RealmUtils.getInstance().updateContactsRealm(individualMessageInfo, true);
        } else if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
            ((AnchorLiveInteractionPresenterImpl) mPresenter).mView.refreshMessageCount();
        } else if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
            ((WatchLiveInteractionPresenterImpl) mPresenter).mView.refreshMessageCount();
        } else if (mPresenter instanceof LivePlaybackInteractionPresenterImpl) {
            ((LivePlaybackInteractionPresenterImpl) mPresenter).mView.refreshMessageCount();
        }
    }

    /**
     * 接收单聊文本消息
     */
    @Override
    public void receiveIndividualTextMessage(IndividualMessageEntity individualMessageInfo) {
        // Without a presenter, the message is stored and the contact is updated with false, unlike
        // the true used for sent messages. The presenter branches only refresh the unread-message
        // count.
        if (mPresenter == null) {
            RealmUtils.getInstance().insertIndividualMessageRealm(individualMessageInfo);
            RealmUtils.getInstance().updateContactsRealm(individualMessageInfo, false);
        } else if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
            ((AnchorLiveInteractionPresenterImpl) mPresenter).mView.refreshMessageCount();
        } else if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
            ((WatchLiveInteractionPresenterImpl) mPresenter).mView.refreshMessageCount();
        } else if (mPresenter instanceof LivePlaybackInteractionPresenterImpl) {
            ((LivePlaybackInteractionPresenterImpl) mPresenter).mView.refreshMessageCount();
        }
    }

    /**
     * 接收单聊礼物消息
     */
    @Override
    public void receiveIndividualGiftMessage(IndividualMessageEntity individualMessageInfo) {
        // This is handled exactly like received text: it is stored with the false contact flag
        // when there is no presenter, and otherwise only the unread count is refreshed.
        if (mPresenter == null) {
            RealmUtils.getInstance().insertIndividualMessageRealm(individualMessageInfo);
            RealmUtils.getInstance().updateContactsRealm(individualMessageInfo, false);
        } else if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
            ((AnchorLiveInteractionPresenterImpl) mPresenter).mView.refreshMessageCount();
        } else if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
            ((WatchLiveInteractionPresenterImpl) mPresenter).mView.refreshMessageCount();
        } else if (mPresenter instanceof LivePlaybackInteractionPresenterImpl) {
            ((LivePlaybackInteractionPresenterImpl) mPresenter).mView.refreshMessageCount();
        }
    }

    /**
     * 接收禁止登录消息
     */
    @Override
    public void receiveForbidLogin(IndividualMessageEntity individualMessageInfo) {
        // Only the presenter-less instance opens the ban screen. It passes the server's text under
        // the "hintContent" key, so page-bound instances receiving the same message do not open it
        // again.
        if (mPresenter == null) {
            Bundle bundle = new Bundle();
            bundle.putString("hintContent", individualMessageInfo.getContent());
            ActivityUtils.startActivity(BanLoginActivity.class, bundle);
        }

    }

    /**
     * 接收直播通知
     */
    @Override
    public void receiveLiveNotice(IndividualMessageEntity individualMessageInfo) {
        if (mPresenter == null) {
            // The notification carries the room id alongside the text, so the notice is tied to
            // that room. Only the presenter-less instance posts it.
            NotificationHelper.getInstance().sendLiveStreamingNotice(MyApplication.getInstance(), individualMessageInfo.getContent(), individualMessageInfo.getRoomId());
        }
    }

    /**
     * 接收访谈邀请消息（红包通知）
     */
    @Override
    public void receiveInterviewInvitation(IndividualMessageEntity individualMessageInfo) {
        if (mPresenter == null) {
            // If the app is in the background or a watch or anchor live page is open, a
            // notification is posted instead of interrupting with the red-packet screen. Otherwise
            // that screen is opened directly.
            if (MyApplication.isBackstageRunning || MyApplication.isOpenWatchLivePage || MyApplication.isOpenAnchorLivePage) {
                NotificationHelper.getInstance().sendRedPacketNotice(MyApplication.getInstance());
            } else {
                ActivityUtils.startActivity(UnreadRedPacketActivity.class);
            }
        }
    }

    /**
     * 申请连麦
     */
    @Override
    public void receiveApplyConnectMICMessage(IndividualMessageEntity individualMessageInfo) {
        // The anchor's counter is refreshed with true on an apply and with false on a cancel. The
        // apply-list dialog is then created if it is missing, only refreshed if it is showing, or
        // shown again and then refreshed if it exists but is hidden.
        if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
            ((AnchorLiveInteractionPresenterImpl) mPresenter).mView.refreshConnectMICCount(true);
            if (((AnchorLiveInteractionPresenterImpl) mPresenter).mApplyConnectMICUserDialog == null) {
                ((AnchorLiveInteractionPresenterImpl) mPresenter).showApplyConnectMICUserDialog();
            } else {
                if (((AnchorLiveInteractionPresenterImpl) mPresenter).mApplyConnectMICUserDialog.isShowing()) {
                    ((AnchorLiveInteractionPresenterImpl) mPresenter).mApplyConnectMICUserDialog.refreshData();
                } else {
                    ((AnchorLiveInteractionPresenterImpl) mPresenter).showApplyConnectMICUserDialog();
                    ((AnchorLiveInteractionPresenterImpl) mPresenter).mApplyConnectMICUserDialog.refreshData();
                }
            }
        }
    }

    /**
     * 主播同意连麦
     */
    @Override
    public void receiveConsentConnectMICMessage(IndividualMessageEntity individualMessageInfo) {
        // Both viewer presenters react to consent. The child presenter starts the mic link using
        // the meeting's mic id, the user's own id as a string, the meeting name and the token. The
        // interaction presenter closes any open apply dialog and shows a toast.
        if (mPresenter instanceof WatchLiveChildPresenterImpl) {
            ((WatchLiveChildPresenterImpl) mPresenter).mView.startConnectMIC(individualMessageInfo.getMeeting().getMicId(),
                    String.valueOf(MyApplication.loginUserID), individualMessageInfo.getMeeting().getName(), individualMessageInfo.getMeeting().getToken());
        } else if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
            if (((WatchLiveInteractionPresenterImpl) mPresenter).mApplyConnectMICDialog != null && ((WatchLiveInteractionPresenterImpl) mPresenter).mApplyConnectMICDialog.isShowing()) {
                ((WatchLiveInteractionPresenterImpl) mPresenter).mApplyConnectMICDialog.dismiss();
            }
            ToastUtils.showToast("主播同意连麦");
        }
    }

    /**
     * 主播拒绝连麦
     */
    @Override
    public void receiveRepulseConnectMICMessage(IndividualMessageEntity individualMessageInfo) {
        // The open apply dialog is closed before the toast, so the viewer is not left waiting on a
        // request that has already been answered.
        if (mPresenter instanceof WatchLiveInteractionPresenterImpl) {
            if (((WatchLiveInteractionPresenterImpl) mPresenter).mApplyConnectMICDialog != null && ((WatchLiveInteractionPresenterImpl) mPresenter).mApplyConnectMICDialog.isShowing()) {
                ((WatchLiveInteractionPresenterImpl) mPresenter).mApplyConnectMICDialog.dismiss();
            }
            ToastUtils.showToast("主播拒绝连麦");
        }
    }

    /**
     * 挂断连麦
     */
    @Override
    public void receiveHangUpConnectMICMessage(IndividualMessageEntity individualMessageInfo) {
        // Hang-up is handled by the anchor's main presenter and the viewer's child presenter,
        // which are the two that call startConnectMIC or host the link.
        if (mPresenter instanceof AnchorLivePresenterImpl) {
            ((AnchorLivePresenterImpl) mPresenter).mView.endConnectMIC();
        } else if (mPresenter instanceof WatchLiveChildPresenterImpl) {
            ((WatchLiveChildPresenterImpl) mPresenter).mView.endConnectMIC();
        }
    }

    /**
     * 终止连麦申请
     */
    @Override
    public void receiveCancelConnectMICApplyMessage(IndividualMessageEntity individualMessageInfo) {
        // A cancel refreshes the count with false and refreshes the dialog's data only if the
        // dialog exists. Unlike an apply, it never creates or shows the dialog.
        if (mPresenter instanceof AnchorLiveInteractionPresenterImpl) {
            ((AnchorLiveInteractionPresenterImpl) mPresenter).mView.refreshConnectMICCount(false);
            if (((AnchorLiveInteractionPresenterImpl) mPresenter).mApplyConnectMICUserDialog != null) {
                ((AnchorLiveInteractionPresenterImpl) mPresenter).mApplyConnectMICUserDialog.refreshData();
            }
        }
    }

    /**
     * 接收验屏邀请消息
     */
    @Override
    public void receiveScreenTestInviteMessage(IndividualMessageEntity individualMessageInfo) {
        // Only the anchor's main presenter shows the screen-test invitation prompt; every other
        // presenter ignores it.
        if (mPresenter instanceof AnchorLivePresenterImpl) {
            ((AnchorLivePresenterImpl) mPresenter).showReceiveScreenTestInviteHintDialog();
        }
    }


    /******************************************************
     * 通用
     *********/

    /**
     * 创建开播通知消息
     */
    @Override
    public LiveNoticeMessageEntity createLiveNoticeMessage(LiveRoomEntity liveRoomInfo) {
        // The notice identifies the room owner, not the logged-in user, and carries the room id.
        // It is built fresh on each call and consumed by sendLiveNoticeMessage.
        LiveNoticeMessageEntity liveNoticeMessage = new LiveNoticeMessageEntity();
        liveNoticeMessage.setSenderId(liveRoomInfo.getUserId());
        liveNoticeMessage.setSenderNo(liveRoomInfo.getUserNo());
        liveNoticeMessage.setSenderNick(liveRoomInfo.getUserNick());
        liveNoticeMessage.setSenderThumb(liveRoomInfo.getUserThumb());
        liveNoticeMessage.setRoomId(liveRoomInfo.getId());
        return liveNoticeMessage;
    }

    /**
     * 创建直播间消息对象
     */
    @Override
    public LiveRoomMessageEntity createLiveRoomMessageEntity(LiveRoomEntity liveRoomInfo) {
        // Host fields come from the room owner and sender fields from MyApplication.loginUserInfo,
        // which must be non-null. Numeric ids are stringified, so room id 42 becomes "42". The
        // play id is taken from the room's present play.
        LiveRoomMessageEntity liveRoomMessageInfo = new LiveRoomMessageEntity();
        liveRoomMessageInfo.setHostId(String.valueOf(liveRoomInfo.getUserId()));
        liveRoomMessageInfo.setHostNo(String.valueOf(liveRoomInfo.getUserNo()));
        liveRoomMessageInfo.setRoomId(String.valueOf(liveRoomInfo.getId()));
        liveRoomMessageInfo.setPlayId(String.valueOf(liveRoomInfo.getPresentPlay()));
        liveRoomMessageInfo.setSenderId(String.valueOf(MyApplication.loginUserInfo.getId()));
        liveRoomMessageInfo.setSenderNo(String.valueOf(MyApplication.loginUserInfo.getNo()));
        liveRoomMessageInfo.setSenderNick(MyApplication.loginUserInfo.getNick());
        liveRoomMessageInfo.setSenderThumb(MyApplication.loginUserInfo.getThumb());
        liveRoomMessageInfo.setSenderLevel(String.valueOf(MyApplication.loginUserInfo.getLevel()));
        liveRoomMessageInfo.setSenderLevelIcon(MyApplication.loginUserInfo.getLevelCoin());
        return liveRoomMessageInfo;
    }

    /**
     * 创建单聊消息对象
     */
    @Override
    public IndividualMessageEntity createIndividualMessageEntity(ContactsRealm contactsInfo) {
        // Sender fields come from the static login fields in MyApplication, and receiver fields
        // come from the contact. Follow status becomes 1 when the contact is followed and 0
        // otherwise.
        IndividualMessageEntity individualMessageInfo = new IndividualMessageEntity();
        individualMessageInfo.setCorrelationNO(contactsInfo.getCorrelationNO());
        individualMessageInfo.setSenderId(MyApplication.loginUserID);
        individualMessageInfo.setSenderNo(MyApplication.loginUserNO);
        individualMessageInfo.setSenderNick(MyApplication.nick);
        individualMessageInfo.setSenderThumb(MyApplication.avatar);
        individualMessageInfo.setReceiverId(contactsInfo.getContactsID());
        individualMessageInfo.setReceiverNo(contactsInfo.getContactsNO());
        individualMessageInfo.setReceiverNick(contactsInfo.getContactsNick());
        individualMessageInfo.setReceiverAvatar(contactsInfo.getContactsAvatar());
        individualMessageInfo.setFollowStatus(contactsInfo.isAttention() ? 1 : 0);
        return individualMessageInfo;
    }
}
