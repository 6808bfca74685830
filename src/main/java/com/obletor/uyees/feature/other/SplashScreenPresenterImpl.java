/*
 * Drives the splash flow: initData requests the banner, and results arrive in onSuccess,
 * dispatched by request code. A banner response starts the view's countdown. startAPPMainActivity
 * then opens the main screen if the token is already verified, or requests token verification
 * first. A successful verification stores the user, sets isVerify and opens the main screen.
 * bannerEnd and tokenEnd are set only on success, so onEnd can tell a completed request from one
 * that ended without success.
 */
package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.account.LoginActivity;
import com.obletor.uyees.model.entity.BannerEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.ResultBean;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.model.realm.VideoRealm;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;

public class SplashScreenPresenterImpl extends BasePresenter<SplashScreenView>
        implements SplashScreenPresenter {

    private Activity activity;

    public boolean isVerify;

    public boolean bannerEnd = false;

    public boolean tokenEnd = false;

    public BannerEntity bannerInfo;

    public SplashScreenPresenterImpl(SplashScreenView view, Activity activity) {
        super(view, activity);
        this.activity = activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRequestHelper.getSplashScreenBanner();
    }

    @Override
    public void onSuccess(String responseInfo, int requestCode) {
        super.onSuccess(responseInfo, requestCode);
        // 140 is the banner request, 83 video details, 50 live room details and 4 the token check,
        // matching the handlers each case calls.
        switch (requestCode) {
            case 140:
                bannerEnd = true;
                getSplashScreenBannerSuccess(responseInfo);
                break;
            case 83:
                queryVideoDetailsSuccess(responseInfo);
                break;
            case 50:
                queryLiveRoomDetailsSuccess(responseInfo);
                break;
            case 4:
                tokenEnd = true;
                verifyTokenSuccess(responseInfo);
                break;
        }
    }

    @Override
    public void verifyTokenSuccess(String responseInfo) {
        // The user is saved and reloaded into the application before the main screen starts, so
        // that screen sees the logged-in state.
        SPUtils.getInstance().putLoginUserInfo(JSON.parseObject(responseInfo, UserEntity.class));
        MyApplication.initLoginUserInfo();
        isVerify = true;
        ActivityUtils.startActivity(APPMainActivity.class);
        mActivity.finish();
    }

    @Override
    public void getSplashScreenBannerSuccess(String responseInfo) {
        // An empty banner response skips the countdown and goes straight to the main-screen flow.
        if (StringUtils.isEmpty(responseInfo)) {
            startAPPMainActivity();
        } else {
            bannerInfo = JSON.parseObject(responseInfo, BannerEntity.class);
            mView.startCountDown(bannerInfo.getImage());
        }
    }

    @Override
    public void queryVideoDetailsSuccess(String responseInfo) {
        // The video is stored in Realm before its details screen opens.
        VideoEntity videoInfo = JSON.parseObject(responseInfo, VideoEntity.class);
        RealmUtils.getInstance().insertVideoRealm(new VideoRealm(videoInfo));
        mActivityUtils.startVideoDetailsActivity(videoInfo);
    }

    @Override
    public void queryLiveRoomDetailsSuccess(String responseInfo) {
        LiveRoomEntity liveRoomInfo = JSON.parseObject(responseInfo, LiveRoomEntity.class);
        // The room opens only if it is playing or saved; otherwise a toast says the live has
        // ended.
        if (liveRoomInfo.isPlaying() || liveRoomInfo.isSaved()) {
            mActivityUtils.startWatchLiveActivity(liveRoomInfo);
        } else {
            ToastUtils.showToast(R.string.common_toast_hint_live_end);
        }
    }

    @Override
    public void onFailure(ResultBean resultBean, int requestCode) {
        super.onFailure(resultBean, requestCode);
    }

    /**
     * If the banner request ended without success, the countdown still starts with no image so the
     * splash moves on. If the token check ended without success, the login screen opens instead.
     */
    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        switch (requestCode) {
            case 140:
                if (!bannerEnd) {
                    mView.startCountDown("");
                }
                break;
            case 4:
                if (!tokenEnd) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    mActivity.finish();
                }
                break;
        }
    }

    @Override
    public void getSplashScreenBannerError() {
        // 获取闪屏页Banner错误
        startAPPMainActivity();
        mView.startCountDown("");
    }

    @Override
    public void startAPPMainActivity() {
        if (isVerify) {
            ActivityUtils.startActivity(APPMainActivity.class);
            mActivity.finish();
        } else {
            mRequestHelper.verifyToken();
        }
    }
}
