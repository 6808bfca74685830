/*
 * Runs the anchor's live broadcast screen. The presenter calls startLive with a push URL; that
 * builds the RTC streaming manager through LiveHelper and starts capture. Pushing begins once the
 * state listener reports READY. The mirror, beauty and camera toggles and the co-host
 * (connect-mic) methods all act on that same manager, so startLive must run before any of them.
 * Capture follows onResume and onPause, and EventBus registration follows onStart and onStop.
 * onDestroy reports the end of the live and then releases the manager.
 */
package com.obletor.uyees.feature.live;

import android.opengl.GLSurfaceView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.utils.LiveHelper;
import com.obletor.uyees.utils.ToastUtils;
import com.obletor.uyees.widget.CameraPreviewFrameView;
import com.qiniu.pili.droid.rtcstreaming.RTCMediaStreamingManager;
import com.qiniu.pili.droid.rtcstreaming.RTCStartConferenceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播视图
 */
public class AnchorLiveActivity extends BaseActivity<AnchorLiveView, AnchorLivePresenterImpl> implements AnchorLiveView {
    /**
     * Created only in startLive and null until then, which is why onResume, onPause and
     * releaseResource check it first.
     */
    private RTCMediaStreamingManager mRTCMediaStreamingManager;
    @BindView(R.id.fl_connect_mic)
    FrameLayout flConnectMic;
    @BindView(R.id.sv_connect_mic)
    GLSurfaceView svConnectMic;
    /**
     * Each toggle inverts its flag and applies the new value, so the starting value decides the
     * first switch: isBeautyFace starts true, so the first setBeautyFace call selects
     * VIDEO_FILTER_NONE.
     */
    private boolean isMirrorImage = false;
    private boolean isBeautyFace = true;
    private boolean isCameraFacingFront = true;
    /**
     * Set by startConnectMIC and cleared by endConnectMIC; releaseResource reads it to decide
     * whether a conference still has to be stopped.
     */
    private boolean isOpenConnectMIC;
    /**
     * Kept from startConnectMIC so the close button can pass the same id to hangUpConnectMIC.
     */
    private long connectMICID;

    @Override
    public AnchorLivePresenterImpl initPresenter() {
        return new AnchorLivePresenterImpl(this, this);
    }

    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_anchor_live;
    }

    @Override
    public void initViewPager() {
        ((ViewPager) findViewById(R.id.mViewPager)).setAdapter(mPresenter.getAdapter(getSupportFragmentManager()));
        ((ViewPager) findViewById(R.id.mViewPager)).setCurrentItem(1);
    }

    @Override
    public void startLive(String pushUrl) {
        // The preview view and both connect-mic views must already be inflated, since they are
        // looked up here and handed to LiveHelper.
        mRTCMediaStreamingManager = LiveHelper.initRTCMediaStreamingManager(getApplicationContext(), (CameraPreviewFrameView) findViewById(R.id.sv_live));
        LiveHelper.configPushStreamingParams(this, mRTCMediaStreamingManager, pushUrl, (FrameLayout) findViewById(R.id.fl_connect_mic), (GLSurfaceView) findViewById(R.id.sv_connect_mic), mStreamingStateChangedListener);
        // Capture starts here, but streaming only starts when mStreamingStateChangedListener sees
        // READY.
        mRTCMediaStreamingManager.startCapture();
    }

    /**
     * 镜像设置
     */
    @Override
    public void setMirrorImage() {
        isMirrorImage = !isMirrorImage;
        mRTCMediaStreamingManager.setPreviewMirror(isMirrorImage);
        ToastUtils.showToast("设置镜像成功");
    }

    /**
     * 美颜设置
     */
    @Override
    public void setBeautyFace() {
        isBeautyFace = !isBeautyFace;
        mRTCMediaStreamingManager.setVideoFilterType(isBeautyFace ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
        ToastUtils.showToast("设置美颜成功");
    }

    /**
     * 画面翻转
     */
    @Override
    public void setReversal() {
        isCameraFacingFront = !isCameraFacingFront;
        mRTCMediaStreamingManager.switchCamera(isCameraFacingFront ? CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT : CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        ToastUtils.showToast("设置翻转成功");
    }

    /**
     * 开启连麦
     */
    @Override
    public void startConnectMIC(long connectMICID, String userId, String roomName, String roomToken) {
        isOpenConnectMIC = true;
        this.connectMICID = connectMICID;
        // The second preview is made visible before joining, so the remote picture has somewhere
        // to render.
        flConnectMic.setVisibility(View.VISIBLE);
        svConnectMic.setVisibility(View.VISIBLE);
        // On success the callback restarts capture on the same manager.
        mRTCMediaStreamingManager.startConference(userId, roomName, roomToken, mRTCStartConferenceCallback);
    }

    /**
     * 结束连麦
     */
    @Override
    public void endConnectMIC() {
        isOpenConnectMIC = false;
        flConnectMic.setVisibility(View.GONE);
        svConnectMic.setVisibility(View.GONE);
        // Hides the views first, then leaves the conference; the main stream keeps running.
        mRTCMediaStreamingManager.stopConference();
    }

    /**
     * 关闭连麦（挂断）
     */
    @OnClick(R.id.ib_close_connect_mic)
    public void closeConnectMic(View view) {
        // Only sends the hang-up request; the conference itself is stopped only by endConnectMIC.
        mPresenter.mRequestHelper.hangUpConnectMIC(connectMICID, 1);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; the presenter shows a confirmation dialog
        // instead.
        mPresenter.showCloseHintDialog();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveIndividualMessage(IndividualMessageEntity entity) {
        // Delivered on the main thread by EventBus and handed straight to the presenter's message
        // utilities.
        mPresenter.mMQTTMessageUtils.receiveIndividualMessage(entity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so messages arrive only while the activity is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle callbacks can run before startLive, when there is nothing to resume yet.
        if (mRTCMediaStreamingManager == null) {
            return;
        }
        mRTCMediaStreamingManager.startCapture();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRTCMediaStreamingManager == null) {
            return;
        }
        mRTCMediaStreamingManager.stopCapture();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports the end of the live before the local streaming resources are torn down.
        mPresenter.mRequestHelper.anchorEndLive(mPresenter.liveRoomID);
        releaseResource();
    }

    @Override
    public void releaseResource() {
        // Nothing to release if the live stream was never started
        if (mRTCMediaStreamingManager == null) {
            return;
        }
        // Teardown order: leave any conference, stop pushing, stop the camera, destroy this
        // instance, then deinit the library.
        if (isOpenConnectMIC) {
            mRTCMediaStreamingManager.stopConference();
        }
        mRTCMediaStreamingManager.stopStreaming();
        mRTCMediaStreamingManager.stopCapture();
        mRTCMediaStreamingManager.destroy();
        RTCMediaStreamingManager.deinit();
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.sv_connect_mic), 180, 320);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ib_close_connect_mic), 10);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.fl_connect_mic), 0, 0, 0, 96);
    }

    /**
     * 直播状态监听
     */
    private StreamingStateChangedListener mStreamingStateChangedListener = new StreamingStateChangedListener() {
        @Override
        public void onStateChanged(StreamingState state, Object extra) {
            // Only READY is acted on; every other state is ignored.
            switch (state) {
                case READY:
                    mRTCMediaStreamingManager.startStreaming();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 连麦状态监听
     */
    private RTCStartConferenceCallback mRTCStartConferenceCallback = new RTCStartConferenceCallback() {
        @Override
        public void onStartConferenceSuccess() {
            // Restarts capture once the conference has started.
            mRTCMediaStreamingManager.startCapture();
        }

        @Override
        public void onStartConferenceFailed(int errorCode) {

        }
    };
}
