/*
 * Loads one live room's details for the end-of-live screen and shares that room through the Umeng
 * share SDK. initData reads isAnchor and liveRoomID from the bundle and requests the details.
 * onSuccess routes request type 50 to parsing and showing the room, and type 58 to a saved toast
 * followed by the main activity. share does nothing until the details have arrived, since it needs
 * liveRoomInfo.
 */
package com.obletor.uyees.feature.live;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.ShareUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LiveEndPresenterImpl extends BasePresenter<LiveEndView> implements LiveEndPresenter {
    /**
     * Null until the details request succeeds; share checks it before use.
     */
    public LiveRoomEntity liveRoomInfo;
    boolean isAnchor;
    public long liveRoomID;

    private ShareUtils mShareUtils;

    public LiveEndPresenterImpl(LiveEndView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a bundle nothing is read, created or requested.
        if (savedInstanceState == null) {
            return;
        }
        isAnchor = savedInstanceState.getBoolean("isAnchor");
        liveRoomID = savedInstanceState.getLong("liveRoomID");
        mShareUtils = new ShareUtils(mActivity);
        // The response comes back through onSuccess with request type 50.
        mRequestHelper.queryLiveRoomDetails(liveRoomID);
    }

    @Override
    public void onSuccess(String response, int requestType) {
        super.onSuccess(response, requestType);
        switch (requestType) {
            case 58:
                saveLiveSuccess(response);
                break;
            case 50:
                queryLiveRoomDetailsSuccess(response);
                break;
        }
    }

    @Override
    public void queryLiveRoomDetailsSuccess(String response) {
        liveRoomInfo = JSON.parseObject(response, LiveRoomEntity.class);
        // Passes the parsed room together with the isAnchor flag read in initData.
        mView.refreshShowData(liveRoomInfo, isAnchor);
    }

    @Override
    public void saveLiveSuccess(String response) {
        ToastUtils.showToast("保存成功");
        ActivityUtils.startActivity(APPMainActivity.class);
    }

    @Override
    public void share(final Activity mActivity, SHARE_MEDIA shareMedia) {
        if (liveRoomInfo == null) {
            return;
        }
        // onStart opens the loading dialog; each of the other three callbacks dismisses it and
        // shows its own toast.
        mShareUtils.share(liveRoomInfo, shareMedia, new UMShareListener() {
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
