/*
 * Carries the start-live flow past the activity's checks. onSuccess routes a user-details result
 * to queryUserDetailsSuccess, which refuses, starts the broadcast or offers verification. It
 * routes a broadcast result to anchorStartLiveSuccess, which stores the room and then shares it or
 * opens the anchor screen. share and startAnchorLiveActivity read liveRoomInfo, so they only work
 * after anchorStartLiveSuccess has run. The activity writes clickBtnID and videoPath, and video
 * picking and thumbnail saving sit beside the live flow.
 */
package com.obletor.uyees.feature.live;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.account.RealNameAttestationActivity;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.model.network.UrlConstants;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.ta.utdid2.android.utils.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 开播界面｜相关操作
 */

public class StartLivePresenterImpl extends BasePresenter<StartLiveView> implements StartLivePresenter {

    /** 直播间ID*/
    public long liveRoomID = -1;
    /** 选择视频路劲*/
    public String videoPath;
    /** 点击按钮ID*/
    public int clickBtnID;

    /** 提示dialog*/
    private HintDialog mDialog;

    /** 直播间信息*/
    private LiveRoomEntity liveRoomInfo;

    public StartLivePresenterImpl(StartLiveView myStartLiveView, Activity activity) {
        super(myStartLiveView, activity);
    }

    @Override
    public void initData(Bundle extras) {
    }

    @Override
    public void onSuccess(String result, int event) {
        // The base handler runs first for every event; only 17 and 56 are handled further here,
        // and other events pass through the switch.
        super.onSuccess(result, event);
        switch (event) {
            case 17:
                queryUserDetailsSuccess(result);
                break;
            case 56:
                anchorStartLiveSuccess(result);
                break;
        }
    }

    @Override
    public void queryUserDetailsSuccess(String result) {
        UserEntity userEntity = JSON.parseObject(result, UserEntity.class);
        // Auditing is checked before verification, so a user flagged both as under audit and as
        // verified only gets the toast.
        if (userEntity.isFactAuditing()) {
            ToastUtils.showToast(R.string.toast_hint_be_being_attestation);
        } else if (userEntity.isFactVerified()) {
            // The broadcast uses the activity's current title and the location stored on
            // MyApplication, not the LocationUtils value the activity displays.
            mRequestHelper.anchorStartLive(mView.getLiveTitle(), MyApplication.city,
                    MyApplication.longitude, MyApplication.latitude);
        } else {
            showRealNameAttestationDialog();
        }
    }

    @Override
    public void anchorStartLiveSuccess(String result) {
        liveRoomInfo = JSON.parseObject(result, LiveRoomEntity.class);
        // liveRoomID is kept so the share callbacks can end this room on failure or cancel.
        liveRoomID = liveRoomInfo.getId();
        // Any id other than the five share icons, btn_start_live included, opens the live screen
        // without sharing.
        switch (clickBtnID) {
            case R.id.ib_friends_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ib_wachat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ib_sina:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.ib_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.ib_qzone:
                share(SHARE_MEDIA.QZONE);
                break;
            default:
                startAnchorLiveActivity();
                break;
        }
    }

    @Override
    public void showRealNameAttestationDialog() {
        // The positive button opens real-name verification and then closes the dialog; the
        // negative one only closes it. Neither one resumes the start, so the user has to press
        // start again.
        mDialog = new HintDialog(mActivity, R.string.dialog_hint_not_real_name_attestation, R.string.dialog_affirm,
                R.string.dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_negative:
                        mDialog.dismiss();
                        break;
                    case R.id.btn_positive:
                        ActivityUtils.startActivity(RealNameAttestationActivity.class);
                        mDialog.dismiss();
                        break;
                }
            }
        });
        mDialog.show();
    }

    @Override
    public void share(SHARE_MEDIA share_media) {
        // The shared link carries the room id as its r query value.
        UMWeb umWeb = new UMWeb(UrlConstants.ADDRESS + "/v3/share/live?r=" + liveRoomInfo.getId());
        // An empty room title falls back to the user's nickname followed by 的直播.
        umWeb.setTitle(StringUtils.isEmpty(liveRoomInfo.getTitle()) ? liveRoomInfo.getUserNick() + "的直播" : liveRoomInfo.getTitle());
        umWeb.setThumb(new UMImage(mActivity, R.drawable.common_ic_logo));
        umWeb.setDescription("我在聚映发现了一个很有意思主播,"+ liveRoomInfo.getUserNick() +"看ta要火~搬上板凳带着西瓜快来围观呀~");

        new ShareAction(mActivity)
                .setPlatform(share_media) //传入平台
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    /**
                     * @descrption 分享开始的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        // A loading dialog covers the share, and each of the three outcome
                        // callbacks dismisses it.
                        LoadingUtils.showDialog(mActivity);
                    }

                    /**
                     * @descrption 分享成功的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // Only a successful share leads into the live screen.
                        startAnchorLiveActivity();
                        LoadingUtils.dismissDialog();
                        ToastUtils.showToast(R.string.common_toast_hint_share_succeed);
                    }

                    /**
                     * @descrption 分享失败的回调
                     * @param platform 平台类型
                     * @param t 错误原因
                     */
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // A failed share ends the room started for it, found by liveRoomID,
                        // instead of entering it; a cancel does the same.
                        mRequestHelper.anchorEndLive(liveRoomID);
                        LoadingUtils.dismissDialog();
                        ToastUtils.showToast(R.string.common_toast_hint_share_error);
                    }

                    /**
                     * @descrption 分享取消的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        mRequestHelper.anchorEndLive(liveRoomID);
                        LoadingUtils.dismissDialog();
                        ToastUtils.showToast(R.string.common_toast_hint_cancel_share);
                    }

                }).share();
    }

    @Override
    public void startAnchorLiveActivity() {
        // Needs the liveRoomInfo set by anchorStartLiveSuccess, which supplies the room id and the
        // push URL.
        mActivityUtils.startAnchorLiveActivity(liveRoomInfo.getId(), liveRoomInfo.getRtmpPublishUrl());
    }

    @Override
    public void selectVideo() {
        // The activity reads only the first pick. Camera capture is offered with recording capped
        // at 120 seconds, and 188 must match the case in the activity's onActivityResult.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(1)
                .previewVideo(true)
                .isCamera(true)
                .recordVideoSecond(120)
                .forResult(188);
    }

    @Override
    public void saveFile(Bitmap bm, String fileName) {
        // Thumbnails go to a userTemp folder under the public DCIM directory; mkdir creates only
        // that last level.
        String subForder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
                + "/userTemp/";
        File foder = new File(subForder);
        if (!foder.exists()) {
            foder.mkdir();
        }
        try {
            File myCaptureFile = new File(subForder + fileName);
            // A file that already has this name is overwritten.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            try {
                // Writes JPEG at quality 80; the finally block closes the stream even if
                // compression throws.
                bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            // Write failures are only printed, so the caller gets no signal that the thumbnail is
            // missing.
            e.printStackTrace();
        }
    }
}
