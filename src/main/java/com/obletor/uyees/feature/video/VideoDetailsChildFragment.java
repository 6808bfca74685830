/*
 * Plays one video inside a pager page. The fragment receives a video entity through its arguments,
 * configures a texture-view player once the presenter holds that entity, and starts or stops
 * playback as the page becomes visible or hidden. The isCanPlay flag is shared by onVisible,
 * onHide, onStop, onDestroy and the handler, and it gates the delayed restarts that follow errors
 * -3 and -2. A retry scheduled while the page is visible is therefore dropped if the page is
 * hidden first. The progress bar takes its maximum from the prepared duration and its progress
 * from the current position at buffering updates.
 */
package com.obletor.uyees.feature.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.base.BaseViewPagerFragment;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.LogUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 视频子item
 * 内含视频播放控件
 */

public class VideoDetailsChildFragment extends BaseViewPagerFragment<VideoDetailsChildView, VideoDetailsChildPresenterImpl>
        implements VideoDetailsChildView,
        PLOnVideoSizeChangedListener,
        PLOnInfoListener,
        PLOnErrorListener {

    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mVideoView)
    PLVideoTextureView mVideoView;

    /**
     * Stores the entity under the key "videoInfo", which is the same key the presenter's initData
     * reads back.
     */
    public static VideoDetailsChildFragment getInstance(VideoEntity videoEntity) {
        VideoDetailsChildFragment f = new VideoDetailsChildFragment();
        Bundle b = new Bundle();
        b.putParcelable("videoInfo", videoEntity);
        f.setArguments(b);
        return f;
    }

    @Override
    public VideoDetailsChildPresenterImpl initPresenter() {
        return new VideoDetailsChildPresenterImpl(this, getActivity());
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_video_details;
    }

    @Override
    public void refreshShowData(VideoEntity videoEntity) {
        // Player setup runs before the cover load. initVideoView does nothing while the presenter
        // has no entity.
        initVideoView();
        GlideUtils.loadingVideoCover(this, mView.findViewById(R.id.iv_cover), videoEntity.getImg());
    }

    /**
     * 初始化视频播放器
     */
    @Override
    public void initVideoView() {
        // Without an entity there is no URL, so the player is left unconfigured.
        if (mPresenter.videoInfo == null) {
            return;
        }
        AVOptions options = new AVOptions();
        options.setInteger("mediacodec", 2);
        options.setInteger("fast-open", 1);
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("cache-buffer-duration", 500);
        options.setInteger("max-cache-buffer-duration", 4000);
        options.setInteger("prefer-format", 2);

        options.setInteger("video-data-callback", 1);
        mVideoView.setDisplayAspectRatio(1);
        mVideoView.setAVOptions(options);
        mVideoView.setLooping(true);
        mVideoView.setVideoPath(mPresenter.videoInfo.getUrl());
    }

    @Override
    public void adaptiveView() {

    }

    @Override
    public void initListener() {
        super.initListener();
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnVideoSizeChangedListener(this);
        mVideoView.setOnPreparedListener(new PLOnPreparedListener() {
            @Override
            public void onPrepared(int i) {
                LogUtils.e(mVideoView.getDuration() + "总时长");
                // The duration is narrowed to int because ProgressBar takes only int values.
                mProgressBar.setMax((int) mVideoView.getDuration());
            }
        });
        mVideoView.setOnBufferingUpdateListener(new PLOnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(int i) {
                LogUtils.e(mVideoView.getCurrentPosition() + "播放时长");
                // Progress moves only when buffering updates arrive, not on a timer.
                mProgressBar.setProgress((int) mVideoView.getCurrentPosition());
            }
        });
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // The cast makes this a float division. For example, 720x1280 gives 0.5625 and picks 2,
        // while 1280x720 gives about 1.78 and picks 1. With height 0 and width above 0 the
        // quotient is infinite and picks 1. With both at 0 the quotient is NaN, the comparison is
        // false, and it picks 2.
        if ((float) width / height > 0.6) {
            mVideoView.setDisplayAspectRatio(1);
        } else {
            mVideoView.setDisplayAspectRatio(2);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case 10001:
                // The orientation is set to 360 minus extra, so an extra of 90 gives 270. All
                // other codes are ignored.
                mVideoView.setDisplayOrientation(360 - extra);
                break;
        }
    }
    /**
     * True only between onVisible and the next onHide, onStop or onDestroy. Each delayed retry
     * message checks it before restarting.
     */
    private boolean isCanPlay = false;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Retries from onError arrive here after the delay. start is skipped if the page
                // stopped being playable in the meantime.
                case -3:
                    if (isCanPlay) {
                        mVideoView.start();
                    }
                    break;
                case -2:
                    if (isCanPlay) {
                        mVideoView.start();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public boolean onError(int errorCode) {
        // Codes -3 and -2 schedule a retry 500 ms later, with the code as the message's what. Code
        // -2008 is ignored silently, and any other code shows a failure toast.
        Message m = new Message();
        switch (errorCode) {
            case -3:
                m.what = errorCode;
                mHandler.sendMessageDelayed(m, 500);
                break;
            case -2:
                m.what = errorCode;
                mHandler.sendMessageDelayed(m, 500);
                break;
            case -2008:
                break;
            default:
                ToastUtils.showToast("播放失败!");
                break;
        }
        return false;
    }

    @Override
    public void onVisible() {
        isCanPlay = true;
        if (mVideoView != null) {
            // The path is set again before each start, because hiding the page calls stopPlayback.
            mVideoView.setVideoPath(mPresenter.videoInfo.getUrl());
            mVideoView.start();
        }
    }

    @Override
    public void onHide() {
        isCanPlay = false;
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHide();
        } else {
            onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isCanPlay = false;
        mVideoView.stopPlayback();
        Glide.get(getActivity()).clearMemory();
        // Clearing the handler queue drops any pending error retry, so it cannot restart playback
        // after the fragment stops.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isCanPlay = false;
        mVideoView.stopPlayback();
        Glide.get(getActivity()).clearMemory();
        mHandler.removeCallbacksAndMessages(null);
    }

}
