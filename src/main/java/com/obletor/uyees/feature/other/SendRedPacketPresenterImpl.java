/*
 * Handles sending a red packet as an interview invite. initData reads source, userID and the
 * minimum amount, then queries funds. publishInterviewInvite checks the minimum and sends directly
 * when source is 1; otherwise it first fetches user details to require real-name verification and
 * permissions. Server replies reach onSuccess and are routed by method code; a successful invite
 * with a source other than 1 also starts a live stream, and that reply opens AnchorLiveActivity.
 * sum and leaveMessage are kept in fields because the send may resume later from the activity's
 * permission callback.
 */
package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.account.RealNameAttestationActivity;
import com.obletor.uyees.feature.live.AnchorLiveActivity;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;

public class SendRedPacketPresenterImpl extends BasePresenter<SendRedPacketView> implements SendRedPacketPresenter {

    /**
     * Bundle value: 1 sends straight away, and any other value goes through verification and
     * starts live afterwards. It stays 0 when initData gets no bundle.
     */
    public int source;
    public long userID;
    public String sum;
    public String leaveMessage;
    private LiveRoomEntity liveRoomInfo;
    /**
     * 弹窗对象
     */
    private HintDialog mHintDialog;
    /**
     * Minimum amount checked in publishInterviewInvite; when it is 0, only the activity's own
     * floor of 100 applies.
     */
    public int restrictGoldBeanCount;

    public SendRedPacketPresenterImpl(SendRedPacketView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle == null)
            return;
        source = bundle.getInt("source");
        userID = bundle.getLong("userID");
        restrictGoldBeanCount = bundle.getInt("restrictGoldBeanCount");
        // The reply comes back as method 139 and refreshes the balance shown by the view.
        mRequestHelper.queryFundDetails();
    }

    @Override
    public void publishInterviewInvite(String sum, String leaveMessage) {
        // Stored before any check, so that queryUserDetailsSuccess and the activity's permission
        // callback can reuse them later.
        this.sum = sum;
        this.leaveMessage = leaveMessage;
        // For example, with a minimum of 200, "150" passes the activity's check but is rejected
        // here.
        if (StringUtils.switchInt(sum) < restrictGoldBeanCount) {
            ToastUtils.showToast("金额不得少于" + restrictGoldBeanCount);
            return;
        }
        // Source 1 skips the user detail lookup, the verification step and the permission check.
        if (source == 1) {
            mRequestHelper.publishInterviewInvite(userID, StringUtils.switchLong(sum), source, leaveMessage);
        } else {
            mRequestHelper.queryUserDetails();
        }
    }

    @Override
    public void onSuccess(String obj, int method) {
        super.onSuccess(obj, method);
        // Method codes not listed here are handled only by the base class.
        switch (method) {
            case 139:
                queryFundDetailsSuccess(obj);
                break;
            case 56:
                anchorStartLiveSuccess(obj);
                break;
            case 131:
                publishInterviewInviteSuccess(obj);
                break;
            case 17:
                queryUserDetailsSuccess(obj);
                break;
        }
    }

    @Override
    public void queryFundDetailsSuccess(String obj) {
        FundEntity entity = JSON.parseObject(obj, FundEntity.class);
        mView.refreshGoldBean(entity);
    }

    @Override
    public void queryUserDetailsSuccess(String obj) {
        UserEntity userEntity = JSON.parseObject(obj, UserEntity.class);
        // A review in progress blocks sending, and an unverified user gets the dialog. A verified
        // user sends once permissions are held; otherwise the activity requests them and its grant
        // callback finishes the send.
        if (userEntity.isFactAuditing()) {
            ToastUtils.showToast("正在实名认证，请耐心等待！");
        } else if (!userEntity.isFactVerified()) {
            showRealNameAttestationDialog();
        } else if (mView.isAuthorizationPermissions()) {
            mRequestHelper.publishInterviewInvite(userID, StringUtils.switchLong(sum), source, leaveMessage);
        } else
            mView.authorizationLPermissions();
    }

    @Override
    public void publishInterviewInviteSuccess(String obj) {
        // Only sources other than 1 start a live stream, and that request goes out before this
        // screen finishes.
        if (source != 1)
            mRequestHelper.anchorStartLive();
        ToastUtils.showToast("发送成功");
        mActivity.finish();
    }

    @Override
    public void anchorStartLiveSuccess(String obj) {
        liveRoomInfo = JSON.parseObject(obj, LiveRoomEntity.class);
        Bundle bundle = new Bundle();
        // Hands the room id and RTMP push URL from the reply to AnchorLiveActivity under the keys
        // liveRoomID and pushStreamingURL.
        bundle.putLong("liveRoomID", liveRoomInfo.getId());
        bundle.putString("pushStreamingURL", liveRoomInfo.getRtmpPublishUrl());
        ActivityUtils.startActivity(AnchorLiveActivity.class, bundle);
    }

    @Override
    public void showRealNameAttestationDialog() {
        // The listener reads mHintDialog, so this field must hold the new dialog before any button
        // is pressed. Both buttons close it, and only the positive one opens real-name
        // attestation.
        mHintDialog = new HintDialog(mActivity, "发送红包后会进入直播页直播！\n您还没有实名认证\n是否进行认证", "确认", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_positive:
                        ActivityUtils.startActivity(RealNameAttestationActivity.class);
                        mHintDialog.dismiss();
                        break;
                    case R.id.btn_negative:
                        mHintDialog.dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }
}
