/*
 * Drives the chat, gift, follow and share layer of a watched live room or its saved playback.
 * initData reads the room and an optional red packet from the bundle, creates the MQTT helper and
 * fires the first requests. Each answer comes back through onSuccess and is routed by request id
 * to a handler that parses the JSON and updates the view or an adapter. getAudienceAdapter and
 * getMessageAdapter must run before answers or messages arrive, because the handlers write into
 * the adapters they create. selectedGift is shared state: the gift dialog callback stores it, and
 * the send-gift answer reads it later.
 */
package com.obletor.uyees.feature.live;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.dialog.ApplyConnectMICDialog;
import com.obletor.uyees.feature.dialog.ContactsDialog;
import com.obletor.uyees.feature.dialog.GouwuDialog;
import com.obletor.uyees.feature.dialog.InviteTaiciDialog;
import com.obletor.uyees.feature.dialog.SendAuditionInvitationDialog;
import com.obletor.uyees.feature.other.GiftDialog;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.feature.other.ShareDialog;
import com.obletor.uyees.model.entity.CommodityEntity;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.entity.LivePlaybackEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.LiveRoomMessageEntity;
import com.obletor.uyees.model.entity.RedPacketEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.model.im.MQTTMessageUtils;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class WatchLiveInteractionPresenterImpl extends BasePresenter<WatchLiveInteractionView> implements WatchLiveInteractionPresenter {

    /**
     * Built again on every showApplyConnectMICDialog call, so it holds the most recently opened
     * dialog.
     */
    public ApplyConnectMICDialog mApplyConnectMICDialog;

    private GiftDialog mGiftDialog;
    private HintDialog mHintDialog;
    public ContactsDialog mContactsDialog;
    public boolean isAttention;
    private LiveCorrelationAudienceAdapter mAudienceAdapter;
    private LiveCorrelationMessageAdapter mMessageAdapter;
    private ShareDialog mShareDialog;
    /**
     * Null until initData runs with a bundle. It is built with this presenter and the room, and
     * later handlers use it to send enter, gift and line messages.
     */
    public MQTTMessageUtils mMQTTMessageUtils;
    private InviteTaiciDialog inviteTaiciDialog;
    /**
     * Read from the bundle in initData and held here; nothing else in this class reads it.
     */
    public RedPacketEntity redPacketInfo;
    public LiveRoomEntity liveRoomInfo;
    /**
     * Filled only by the playback-details answer, which is requested just for saved rooms. The
     * playback share dialog is built from it.
     */
    private LivePlaybackEntity livePlaybackInfo;
    /**
     * Set when the gift dialog's send button is pressed and read when the send-gift answer
     * arrives, so it must still hold that gift at that point.
     */
    public GiftEntity selectedGift;

    public WatchLiveInteractionPresenterImpl(WatchLiveInteractionView view, Activity activity) {
        super(view, activity);

    }

    @Override
    public void initData(Bundle bundle) {
        // Without a bundle every field stays null, and any later method that reads liveRoomInfo
        // depends on initData having received one.
        if (bundle == null) {
            return;
        }
        liveRoomInfo = bundle.getParcelable("liveRoomInfo");
        redPacketInfo = bundle.getParcelable("redPacketInfo");
        // Created before any request is fired, so the welcome-hint and send-gift handlers can find
        // it when they send MQTT messages.
        mMQTTMessageUtils = new MQTTMessageUtils(this, liveRoomInfo);
        if (liveRoomInfo.isSaved()) {
            // The answer, routed through onSuccess, replaces livePlaybackInfo and drops any cached
            // playback share dialog.
            mRequestHelper.queryLivePlaybackDetails(liveRoomInfo.getSaveId());
        }
        mRequestHelper.queryUserDetails(liveRoomInfo.getUserId());
        //如果正在直播，则获取欢迎语和商品列表
        if (liveRoomInfo.isPlaying()) {
            // The welcome-hint answer adds the greeting and then announces this viewer's entry, so
            // the entry message follows the greeting.
            mRequestHelper.getLiveRoomWelcomeHint();
            mRequestHelper.queryHostLiveRoomCommodityList("" + liveRoomInfo.getUserId());
        }
    }

    @Override
    public LiveCorrelationAudienceAdapter getAudienceAdapter() {
        // Each call makes a new adapter and replaces the field, so the audience-list handler fills
        // whichever adapter was requested last. Tapping an audience member opens that user's info
        // dialog.
        mAudienceAdapter = new LiveCorrelationAudienceAdapter();
        mAudienceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showUserInfoDialog(mAudienceAdapter.getItem(position).getId());
            }
        });
        return mAudienceAdapter;
    }

    @Override
    public LiveCorrelationMessageAdapter getMessageAdapter() {
        mMessageAdapter = new LiveCorrelationMessageAdapter();
        mMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A message with sender id 0 opens no dialog when tapped, and any other message
                // opens its sender's info dialog.
                if (mMessageAdapter.getItem(position).getSenderId() != 0) {
                    showUserInfoDialog(mMessageAdapter.getItem(position).getSenderId());
                }
            }
        });
        return mMessageAdapter;
    }

    @Override
    public void addMessageItem(LiveRoomMessageEntity content) {
        // Needs getMessageAdapter to have been called first. The view is asked to scroll after
        // each append so the newest message stays visible.
        mMessageAdapter.addData(content);
        mView.rollMessageRecyclerView(mMessageAdapter);
    }

    @Override
    public void onSuccess(String response, int requestID) {
        // The base class sees every answer first, and request ids not listed below get no further
        // handling here.
        super.onSuccess(response, requestID);
        switch (requestID) {
            case 23:
                cancelAttentionSuccess(response);
                break;
            case 22:
                addAttentionSuccess(response);
                break;
            case 69:
                queryAudienceListSuccess(response);
                break;
            case 61:
                queryLivePlaybackDetailsSuccess(response);
                break;
            case 139:
                queryFundDetailsSuccess(response);
                break;
            case 70:
                sendGiftToLiveRoom(response);
                break;
            case 17:
                queryUserDetailsSuccess(response);
                break;
            case 72:
                getLiveRoomWelcomeHintSuccess(response);
                break;
            case 147:
                List<CommodityEntity> commodityList = JSON.parseArray(response, CommodityEntity.class);
                // A null or empty commodity list leaves the shopping entry untouched, and only a
                // list with at least one item calls updateGouWu.
                if (commodityList != null && commodityList.size() > 0) {
                    mView.updateGouWu();
                }
                break;
        }
    }

    @Override
    public void getLiveRoomWelcomeHintSuccess(String response) {
        // The welcome text is shown as a local message under the system-message sender name and is
        // not broadcast.
        LiveRoomMessageEntity liveRoomMessageEntity = new LiveRoomMessageEntity("系统消息", response);
        addMessageItem(liveRoomMessageEntity);
        // This repeats the check from initData, so entry is announced only for a room that is
        // still live.
        if (liveRoomInfo.isPlaying()) {
            // 发送进入直播间的消息
            mMQTTMessageUtils.sendEnterLiveRoomMessage();
        }
    }

    @Override
    public void queryLivePlaybackDetailsSuccess(String response) {
        livePlaybackInfo = JSON.parseObject(response, LivePlaybackEntity.class);
        // A playback share dialog built before this response holds no playback data, so build it again.
        if (!liveRoomInfo.isPlaying()) {
            mShareDialog = null;
        }
    }

    @Override
    public void queryUserDetailsSuccess(String response) {
        // The parsed user is passed to the view whole.
        mView.refreshShowData(JSON.parseObject(response, UserEntity.class));
    }

    @Override
    public void queryFundDetailsSuccess(String response) {
        // Only the coin field of the parsed fund details reaches the view.
        mView.refreshAPPMoney(JSON.parseObject(response, FundEntity.class).getCoin());
    }

    @Override
    public void queryAudienceListSuccess(String response) {
        // Clearing before adding replaces the list instead of appending to it: 5 shown members and
        // an answer of 3 users leave 3, and refreshHot gets the adapter's item count after the
        // replacement.
        mAudienceAdapter.getData().clear();
        mAudienceAdapter.addData(JSON.parseArray(response, UserEntity.class));
        mView.refreshHot(mAudienceAdapter.getItemCount());
    }

    @Override
    public void addAttentionSuccess(String response) {
        // The view is told the new follow state; the isAttention field is not changed here.
        mView.refreshAttentionStatus(true);
        ToastUtils.showToast("关注成功");
    }

    @Override
    public void cancelAttentionSuccess(String response) {
        mView.refreshAttentionStatus(false);
        ToastUtils.showToast("取消关注成功");
    }

    @Override
    public void sendGiftToLiveRoom(String response) {
        if (mGiftDialog != null) {
            mGiftDialog.refreshFundData();
        }
        mRequestHelper.queryFundDetails(liveRoomInfo.getUserId());
        if (liveRoomInfo.isPlaying()) {
            mMQTTMessageUtils.sendLiveRoomGiftMessage(selectedGift);
        } else {
            if (selectedGift.getType() == 1) {
                mView.showSmallGift(selectedGift, MyApplication.loginUserInfo.getNick(), MyApplication.loginUserInfo.getThumb(), MyApplication.loginUserInfo.getNo());
            } else {
                mView.showBigGif(selectedGift);
            }
        }
    }

    @Override
    public void updateLiveRoomGoods(int goodsCount) {
        mView.updateGoods(goodsCount);
    }

    @Override
    public void showGouWuDialog(long id) {
        // A new shopping dialog is created for the given id on every call.
        new GouwuDialog(mActivity, id).show();
    }

    @Override
    public void showTaiCiDialog(WatchLiveInteractionPresenterImpl presenter) {
        // Built once with the room id and the presenter passed on the first call. Later calls
        // reuse it, so their presenter argument has no effect.
        if (inviteTaiciDialog == null) {
            inviteTaiciDialog = new InviteTaiciDialog(mActivity, liveRoomInfo.getId(), presenter);
        }
        inviteTaiciDialog.show();
    }

    @Override
    public void sendTaici(String content) {
        // The line text goes straight out over MQTT; nothing is added to the local message list
        // here.
        mMQTTMessageUtils.sendLineTextMessage(content);
    }


    @Override
    public void showUserInfoDialog(long uid) {
        // A new dialog opens for each tap. Its click handler opens the chat input prefilled with a
        // mention, so nick Amy gives "@Amy  " with two trailing spaces.
        new UserInfoDialog(mActivity, uid, new UserInfoDialog.OnClickListener() {
            @Override
            public void onClick(View view, UserEntity user) {
                mView.showChatLayout("@" + user.getNick() + "  ");
            }
        }).show();
    }

    @Override
    public void showApplyConnectMICDialog() {
        mApplyConnectMICDialog = new ApplyConnectMICDialog(mActivity, liveRoomInfo);
        mApplyConnectMICDialog.show();
    }

    @Override
    public void showContactsDialog() {
        // Built on first use and then reused, so it keeps its state between openings.
        if (mContactsDialog == null) {
            mContactsDialog = new ContactsDialog(mActivity);
        }
        mContactsDialog.show();
    }

    @Override
    public void showGiftDialog() {
        // Built once. Its callback stores the chosen gift before sending the request with the room
        // id and gift id, and the answer is handled by sendGiftToLiveRoom.
        if (mGiftDialog == null) {
            mGiftDialog = new GiftDialog(mActivity, new GiftDialog.OnClickListener() {
                @Override
                public void clickSendGiftBtn(GiftEntity selectedGift) {
                    WatchLiveInteractionPresenterImpl.this.selectedGift = selectedGift;
                    mRequestHelper.sendGiftToLiveRoom(liveRoomInfo.getId(), selectedGift.getId());
                }
            });
        }
        mGiftDialog.show();
    }

    @Override
    public void showShareDialog() {
        //直播间分享
        if (mShareDialog == null) {
            // The dialog is cached, and which branch runs depends on the room state when it is
            // first built. The live branch shares the room. The playback branch shares
            // livePlaybackInfo, which is why the playback-details answer clears the cache. Both
            // listeners show loading on start and dismiss it on every outcome, but only the
            // playback branch toasts on success.
            if (liveRoomInfo.isPlaying()) {
                mShareDialog = new ShareDialog(mActivity, liveRoomInfo, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LoadingUtils.showDialog(mActivity);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LoadingUtils.dismissDialog();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LoadingUtils.dismissDialog();
                        ToastUtils.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        LoadingUtils.dismissDialog();
                        ToastUtils.showToast("取消分享");
                    }
                });
            } else {
                mShareDialog = new ShareDialog(mActivity, livePlaybackInfo, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LoadingUtils.showDialog(mActivity);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LoadingUtils.dismissDialog();
                        ToastUtils.showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LoadingUtils.dismissDialog();
                        ToastUtils.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        LoadingUtils.dismissDialog();
                        ToastUtils.showToast("取消分享");
                    }
                });
            }
        }
        mShareDialog.show();
    }

    @Override
    public void showSendScreenTestInviteHintDialog() {
        // The room's user id is passed to the invitation dialog as a string.
        new SendAuditionInvitationDialog(mActivity, "" + liveRoomInfo.getUserId()).show();
    }

    @Override
    public void showCloseHintDialog() {
        // A new dialog is built on every call, and the field is set before show so the click
        // handler dismisses this same dialog. The confirm button finishes the activity, and the
        // cancel button only closes the dialog.
        mHintDialog = new HintDialog(mActivity, R.string.hint_dialog_hint_leave_live_room, R.string.common_affirm, R.string.common_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_negative:
                        mHintDialog.dismiss();
                        break;
                    case R.id.btn_positive:
                        mActivity.finish();
                        mHintDialog.dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }
}
