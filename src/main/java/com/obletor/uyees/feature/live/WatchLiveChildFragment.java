/*
 * Shows a live room's stream, or its replay, in a video view under a two-page pager, and can
 * switch into a mic connection where an RTC streaming manager captures the front camera and shows
 * the remote party. The presenter reads the fragment arguments and calls refreshShowData, which
 * sets up the player, prepares the RTC manager and fills the pager. startConnectMIC and
 * endConnectMIC flip isConnectMICMode through switchoverMode, and the lifecycle callbacks read
 * that flag to decide whether to drive the camera capture or the player. Most lifecycle work and
 * all EventBus message handling are skipped when getUserVisibleHint is false.
 */
package com.obletor.uyees.feature.live;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.feature.base.BaseViewPagerFragment;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.LiveRoomMessageEntity;
import com.obletor.uyees.model.entity.RedPacketEntity;
import com.obletor.uyees.widget.CameraPreviewFrameView;
import com.obletor.uyees.widget.NoScrollVerticalViewPager;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qiniu.pili.droid.rtcstreaming.RTCConferenceOptions;
import com.qiniu.pili.droid.rtcstreaming.RTCMediaStreamingManager;
import com.qiniu.pili.droid.rtcstreaming.RTCStartConferenceCallback;
import com.qiniu.pili.droid.rtcstreaming.RTCVideoWindow;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RTCStartConferenceCallback so that startConference reports its outcome to
 * onStartConferenceSuccess or onStartConferenceFailed.
 */
public class WatchLiveChildFragment
        extends BaseViewPagerFragment<WatchLiveChildView, WatchLiveChildPresenterImpl>
        implements WatchLiveChildView, RTCStartConferenceCallback {

    @BindView(R.id.mVideoView)
    PLVideoTextureView mVideoView;

    /**
     * Null until initRTCMediaStreamingManager runs and again after releaseConnectMICResource;
     * startConnectMIC recreates it when it is null.
     */
    private RTCMediaStreamingManager mRTCMediaStreamingManager;

    /**
     * Kept from startConnectMIC so that clickCloseConnectMicBtn can hang up that same connection.
     */
    private long connectMICID;
    /**
     * Set only through switchoverMode; onResume, onPause and onDestroy branch on it.
     */
    private boolean isConnectMICMode;

    /**
     * The keys "liveRoomInfo" and "redPacketInfo" must match the ones
     * WatchLiveChildPresenterImpl.initData reads back.
     */
    public static WatchLiveChildFragment getInstance(LiveRoomEntity liveRoomInfo, RedPacketEntity redPacketInfo) {
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("liveRoomInfo", liveRoomInfo);
        mBundle.putParcelable("redPacketInfo", redPacketInfo);
        WatchLiveChildFragment mWatchLiveChildFragment = new WatchLiveChildFragment();
        mWatchLiveChildFragment.setArguments(mBundle);
        return mWatchLiveChildFragment;
    }

    @Override
    public WatchLiveChildPresenterImpl initPresenter() {
        return new WatchLiveChildPresenterImpl(this, getActivity());
    }

    @Override
    public void initView() {
        // Casts mContext, so the fragment must be hosted by WatchLiveActivity or this throws
        // ClassCastException.
        super.initView();
        ((WatchLiveActivity) mContext).mStatusBarUtils.setStatusBarView(mView.findViewById(R.id.view_status_bar));
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_watch_live_child;
    }

    @Override
    public void adaptiveView() {
        // The remote conference surface is sized 180 by 320, and its frame gets 96 bottom padding,
        // through the adaptive utilities.
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.connectMICGLSurfaceView), 180, 320);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.mFrameLayout), 0, 0, 0, 96);
    }

    @Override
    public void refreshShowData() {
        // Called by the presenter after initData has set playURL, which initVideoView reads; the
        // RTC manager is prepared here for every page, ahead of any mic connection.
        initVideoView();
        initRTCMediaStreamingManager();
        refreshViewPager();
    }

    /**
     * Old page views are removed, a fresh adapter from the presenter is set (an empty page at
     * index 0, the interaction page at 1), and index 1 is selected so the interaction page shows
     * first. Each call makes the presenter create a new interaction fragment.
     */
    @Override
    public void refreshViewPager() {
        ((ViewPager) mView.findViewById(R.id.mViewPager)).removeAllViews();
        ((ViewPager) mView.findViewById(R.id.mViewPager)).setAdapter(mPresenter.getAdapter(getChildFragmentManager()));
        ((ViewPager) mView.findViewById(R.id.mViewPager)).setCurrentItem(1);
    }

    @Override
    public void startConnectMIC(long connectMICID, String room, String userId, String token) {
        this.connectMICID = connectMICID;
        // A connection that ended earlier released the manager, so it is prepared again.
        if (mRTCMediaStreamingManager == null) {
            initRTCMediaStreamingManager();
        }
        // Switching first stops playback and shows the local camera view before the conference is
        // joined.
        switchoverMode(true);
        Log.e("直播连麦", "开始连麦");
        Log.e("直播连麦", room + "----" + userId + "----" + token);
        // The outcome comes back through this fragment's RTCStartConferenceCallback methods.
        mRTCMediaStreamingManager.startConference(room, userId, token, this);
    }

    @Override
    public void endConnectMIC() {
        // Playback restarts before the RTC resources are released, leaving
        // mRTCMediaStreamingManager null until the next startConnectMIC.
        switchoverMode(false);
        releaseConnectMICResource();
    }

    @Override
    public void switchoverMode(boolean isConnectMICMode) {
        this.isConnectMICMode = isConnectMICMode;
        // The local camera view and the remote video frame are visible only in mic mode.
        mView.findViewById(R.id.localCameraView).setVisibility(isConnectMICMode ? View.VISIBLE : View.GONE);
        mView.findViewById(R.id.mFrameLayout).setVisibility(isConnectMICMode ? View.VISIBLE : View.GONE);
        // Entering mic mode stops the player and calls forbidScroll on the activity's vertical
        // pager; leaving it rebuilds the player and calls openScroll.
        if (isConnectMICMode) {
            mVideoView.stopPlayback();
            ((NoScrollVerticalViewPager) getActivity().findViewById(R.id.mVerticalViewPager)).forbidScroll();
        } else {
            // stopPlayback on entry reset the player, so the options and path are set again before
            // start.
            initVideoView();
            mVideoView.start();
            ((NoScrollVerticalViewPager) getActivity().findViewById(R.id.mVerticalViewPager)).openScroll();
        }
    }

    @OnClick(R.id.ib_close_connect_mic)
    @Override
    public void clickCloseConnectMicBtn() {
        // The server is told to hang up, using the ID saved by startConnectMIC, before the local
        // side tears down.
        mPresenter.mRequestHelper.hangUpConnectMIC(this.connectMICID, 0);
        endConnectMIC();
    }

    @Override
    public void onStartConferenceSuccess() {
        Log.e("直播连麦", "成功-----------------");
        // Camera capture begins only once the conference has been joined.
        mRTCMediaStreamingManager.startCapture();
    }

    @Override
    public void onStartConferenceFailed(int errorCode) {
        // The failure is only logged; the mode and the manager are left as they are.
        Log.e("直播连麦", errorCode + "----------------------");
    }

    @Override
    public void onVisible() {
        // Rebuilding the pager here gives the newly shown page a fresh interaction fragment.
        refreshViewPager();
        mVideoView.start();
        // Room topics are subscribed only when the room is live; for a replay nothing is
        // subscribed.
        if(mPresenter.liveRoomInfo.isPlaying()) {
            mPresenter.mMQTTMessageUtils.subscribeLiveRoomTopic(mPresenter.liveRoomInfo.getUserNo());
            mPresenter.mMQTTMessageUtils.subscribeLiveRoomGoodesTopic(mPresenter.liveRoomInfo.getUserNo());
        }
    }

    @Override
    public void onHide() {
        mVideoView.pause();
        if(mPresenter.liveRoomInfo.isPlaying()) {
            // The leave message is sent only for live rooms, matching the subscription in
            // onVisible.
            mPresenter.mMQTTMessageUtils.sendLeaveLiveRoomMessage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A ViewPager also resumes neighbouring pages, so only the page the user sees restarts its
        // media.
        if (!getUserVisibleHint()) return;
        if (isConnectMICMode) {
            // In mic mode the camera capture resumes instead of the player.
            mRTCMediaStreamingManager.startCapture();
        } else {
            if (!mVideoView.isPlaying()) {
                mVideoView.start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Capture is stopped only for the visible page in mic mode; the player is left alone until
        // onStop.
        if (!getUserVisibleHint() || !isConnectMICMode) return;
        mRTCMediaStreamingManager.stopCapture();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering comes before the visibility check so that every page that registered in
        // onStart unregisters.
        EventBus.getDefault().unregister(this);
        if (!getUserVisibleHint()) return;
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The RTC manager is prepared for every page, so it is released whether or not a mic
        // connection was ever opened.
        if (!isConnectMICMode) {
            mVideoView.stopPlayback();
        }
        // Returns at once if the manager is already null.
        releaseConnectMICResource();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void receiveLiveRoomMessage(LiveRoomMessageEntity liveNewLiveMessage) {
        // Every started page is registered, so hidden pages drop messages and only the visible one
        // forwards them to the MQTT utilities.
        if (!getUserVisibleHint()) return;
        mPresenter.mMQTTMessageUtils.receiveLiveRoomMessage(liveNewLiveMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void receiveIndividualMessage(IndividualMessageEntity individualMessage) {
        if (!getUserVisibleHint()) return;
        mPresenter.mMQTTMessageUtils.receiveIndividualMessage(individualMessage);
    }

    @Override
    public void initVideoView() {
        mVideoView.setDisplayAspectRatio(2);
        mVideoView.setAVOptions(initAVOptions());
        // playURL is the RTMP URL for a live room or the replay URL otherwise, chosen in initData.
        mVideoView.setVideoPath(mPresenter.playURL);
        Log.e("SYYAI", mPresenter.playURL);
    }

    @Override
    public AVOptions initAVOptions() {
        AVOptions options = new AVOptions();
        options.setInteger("mediacodec", 2);
        // The timeout is 10 * 1000 = 10000, and the cache buffer ranges from 1000 to 5 * 1000 =
        // 5000.
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("cache-buffer-duration", 1000);
        options.setInteger("max-cache-buffer-duration", 5 * 1000);
        return options;
    }

    @Override
    public void initRTCMediaStreamingManager() {
        // The static init comes before the manager is constructed and is undone by deinit in
        // releaseConnectMICResource.
        RTCMediaStreamingManager.init(mContext);
        // The local preview renders into localCameraView, using software video and audio codecs.
        mRTCMediaStreamingManager = new RTCMediaStreamingManager(getActivity().getApplicationContext(), (CameraPreviewFrameView) mView.findViewById(R.id.localCameraView), AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        mRTCMediaStreamingManager.setConferenceOptions(initRTCConferenceOptions());
        mRTCMediaStreamingManager.addRemoteWindow(initRTCVideoWindow());
        mRTCMediaStreamingManager.setEncodingMirror(true);
        // prepare takes the camera settings; the second argument is passed as null.
        mRTCMediaStreamingManager.prepare(initCameraStreamingSetting(), null);
    }

    @Override
    public RTCConferenceOptions initRTCConferenceOptions() {
        RTCConferenceOptions options = new RTCConferenceOptions();
        options.setVideoEncodingSizeRatio(RTCConferenceOptions.VIDEO_ENCODING_SIZE_RATIO.RATIO_16_9);
        options.setVideoEncodingSizeLevel(1);
        // Encoding is 16:9, and the bitrate range is 300 * 1000 = 300,000 to 800 * 1000 = 800,000.
        options.setVideoBitrateRange(300 * 1000, 800 * 1000);
        return options;
    }

    @Override
    public RTCVideoWindow initRTCVideoWindow() {
        // Remote video renders into connectMICGLSurfaceView inside mFrameLayout, the same views
        // that adaptiveView sizes and switchoverMode shows or hides.
        return new RTCVideoWindow(mView.findViewById(R.id.mFrameLayout),(GLSurfaceView)mView.findViewById(R.id.connectMICGLSurfaceView));
    }

    @Override
    public CameraStreamingSetting initCameraStreamingSetting() {
        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
        // Uses the front camera with continuous focus, a large 16:9 preview and the built-in
        // beauty filter; the touch-focus reset delay is 3000 ms.
        cameraStreamingSetting.setCameraFacingId(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)
                .setContinuousFocusModeEnabled(true)
                .setRecordingHint(false)
                .setResetTouchFocusDelayInMs(3000)
                .setFocusMode("continuous-picture")
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.LARGE)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setBuiltInFaceBeautyEnabled(true)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.8f, 0.8f, 0.6f))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
        return cameraStreamingSetting;
    }

    @Override
    public void releaseConnectMICResource() {
        // Null when refreshShowData never ran or the resources were already released.
        if (mRTCMediaStreamingManager == null) {
            return;
        }
        // Conference, streaming and capture stop before destroy and the static deinit. Nulling the
        // field lets startConnectMIC build a new manager and makes a second call return early.
        mRTCMediaStreamingManager.stopConference();
        mRTCMediaStreamingManager.stopStreaming();
        mRTCMediaStreamingManager.stopCapture();
        mRTCMediaStreamingManager.destroy();
        RTCMediaStreamingManager.deinit();
        mRTCMediaStreamingManager = null;
    }
}
