/*
 * Drives the interaction layer over a live playback: initData reads the playback entity from the
 * bundle and fires three requests, and onSuccess routes each response by request code to a handler
 * that updates the message list, the anchor's profile and follow state, or the funds. Dialogs for
 * user info, contacts, sharing and gifts are built on first show and reused after that. Sending a
 * gift takes two steps: the gift dialog's callback stores selectedGiftInfo and sends the request,
 * and the success handler reads that field to choose a small or big gift animation.
 * getMessageAdapter must have run before the welcome-hint response arrives, since that handler
 * writes into the adapter it creates.
 */
package com.obletor.uyees.feature.live;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.dialog.ContactsDialog;
import com.obletor.uyees.feature.other.GiftDialog;
import com.obletor.uyees.feature.other.ShareDialog;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.entity.LivePlaybackEntity;
import com.obletor.uyees.model.entity.LiveRoomMessageEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.model.im.MQTTMessageUtils;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LivePlaybackInteractionPresenterImpl extends BasePresenter<LivePlaybackInteractionView> implements LivePlaybackInteractionPresenter {

    /**
     * Created in initData with this presenter passed in, before the null-bundle check, so it
     * exists even when no bundle is given.
     */
    public MQTTMessageUtils mMQTTMessageUtils;

    private ShareDialog mShareDialog;
    public GiftDialog mGiftDialog;
    private ContactsDialog mContactsDialog;
    private UserInfoDialog mUserInfoDialog;

    private LiveCorrelationMessageAdapter mMessageAdapter;

    private UserEntity anchorInfo;
    /**
     * Read from the bundle in initData; its user id drives the profile and fund queries, and its
     * room and play ids go into the gift request.
     */
    public LivePlaybackEntity livePlaybackInfo;
    /**
     * Set by the gift dialog callback just before the send request, so sendGiftToLiveRoom sees the
     * gift from the most recent send.
     */
    public GiftEntity selectedGiftInfo;
    /**
     * Seeded from the anchor profile's focused flag, then set to true after a successful follow.
     */
    public boolean isAttention;

    public LivePlaybackInteractionPresenterImpl(LivePlaybackInteractionView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        mMQTTMessageUtils = new MQTTMessageUtils(this);

        // Without a bundle no requests are made and livePlaybackInfo stays null.
        if(bundle == null) {
            return;
        }

        livePlaybackInfo = (LivePlaybackEntity) bundle.getParcelable("livePlaybackInfo");

        mRequestHelper.getLiveRoomWelcomeHint();
        mRequestHelper.queryUserDetails(livePlaybackInfo.getUserId());
        mRequestHelper.queryFundDetails(livePlaybackInfo.getUserId());
    }

    @Override
    public LiveCorrelationMessageAdapter getMessageAdapter() {
        // Each call builds a new adapter and replaces the stored one, so later responses land in
        // the adapter returned last.
        mMessageAdapter = new LiveCorrelationMessageAdapter();
        return mMessageAdapter;
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        // Codes not listed here get only the base handling.
        switch (requestCode) {
            case 72:
                getLiveRoomWelcomeHintSuccess(result);
                break;
            case 17:
                queryUserDetailsSuccess(result);
                break;
            case 139:
                queryFundDetailsSuccess(result);
                break;
            case 22:
                addAttentionSuccess(result);
                break;
            case 70:
                sendGiftToLiveRoom(result);
                break;
        }
    }

    @Override
    public void getLiveRoomWelcomeHintSuccess(String result) {
        mMessageAdapter.addData(new LiveRoomMessageEntity("系统消息", result));
        mMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryUserDetailsSuccess(String result) {
        anchorInfo = JSON.parseObject(result, UserEntity.class);
        isAttention = anchorInfo.isHasFocused();
        mView.refreshShowData(anchorInfo);
    }

    @Override
    public void queryFundDetailsSuccess(String result) {
        FundEntity fundInfo = JSON.parseObject(result, FundEntity.class);
        mView.refreshAPPMoney(fundInfo);
    }

    @Override
    public void addAttentionSuccess(String result) {
        isAttention = true;
        mView.refreshAttentionStatus(isAttention);
        ToastUtils.showToast("关注成功");
    }

    @Override
    public void sendGiftToLiveRoom(String result) {
        // Re-queries funds after the gift; the reply comes back through onSuccess to
        // queryFundDetailsSuccess and refreshes the shown balance.
        mRequestHelper.queryFundDetails(livePlaybackInfo.getUserId());
        if(mGiftDialog != null) {
            mGiftDialog.refreshFundData();
        }
        // type 1 is a small gift, anything else is shown as a big animation
        if(selectedGiftInfo.getType() == 1) {
            // Small gifts are drawn with the logged-in user's nick, avatar and number from
            // MyApplication.
            mView.showSmallGift(selectedGiftInfo, MyApplication.loginUserInfo.getNick(),
                    MyApplication.loginUserInfo.getThumb(), MyApplication.loginUserInfo.getNo());
        } else {
            mView.showBigGif(selectedGiftInfo);
        }
    }

    @Override
    public void showUserInfoDialog() {
        // Built once with the anchor's user id and reused, so later changes to livePlaybackInfo do
        // not reach it.
        if(mUserInfoDialog == null) {
            mUserInfoDialog = new UserInfoDialog(mActivity, livePlaybackInfo.getUserId());
        }
        mUserInfoDialog.show();
    }

    @Override
    public void showContactsDialog() {
        if(mContactsDialog == null) {
            mContactsDialog = new ContactsDialog(mActivity);
        }
        mContactsDialog.show();
    }

    @Override
    public void showShareDialog() {
        if(mShareDialog == null) {
            // The listener shows a loading dialog when sharing starts and dismisses it on each of
            // the three outcomes, each with its own toast.
            mShareDialog = new ShareDialog(mActivity, livePlaybackInfo, new UMShareListener() {

                @Override
                public void onStart(SHARE_MEDIA platform) {
                    LoadingUtils.showDialog(mActivity);
                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    LoadingUtils.dismissDialog();
                    ToastUtils.showToast("分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    LoadingUtils.dismissDialog();
                    ToastUtils.showToast("分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    LoadingUtils.dismissDialog();
                    ToastUtils.showToast("取消分享");
                }
            });
        }
        mShareDialog.show();
    }

    @Override
    public void showGiftDialog() {
        if(mGiftDialog == null) {
            mGiftDialog = new GiftDialog(mActivity, new GiftDialog.OnClickListener() {
                @Override
                public void clickSendGiftBtn(GiftEntity mGiftInfo) {
                    selectedGiftInfo = mGiftInfo;
                    // The response is routed by onSuccess to sendGiftToLiveRoom, which reads
                    // selectedGiftInfo set just above.
                    mRequestHelper.sendGiftToLiveRoom(livePlaybackInfo.getRoomId(), mGiftInfo.getId(), livePlaybackInfo.getPlayId());
                }
            });
        }
        mGiftDialog.show();
    }
}
