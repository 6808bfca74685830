/*
 * Plays one network video on a loop in a PLVideoTextureView and ties playback to the activity
 * lifecycle. onCreate sets player options, sets the source and starts playback. onResume starts it
 * again, onPause pauses it and onDestroy stops it. The listeners log the duration once the video
 * is prepared and the current position on each buffering update. Tapping the view shows a toast.
 */
package com.obletor.uyees.feature.video.cs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obletor.uyees.R;
import com.obletor.uyees.utils.LogUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 短视频测试
 */

public class CsVideoActivity extends AppCompatActivity {

    PLVideoTextureView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cs_video);

        mVideoView = findViewById(R.id.cs_video);

        // The options are built and handed to the view before setVideoPath and start, so they are
        // in place when the source is opened.
        AVOptions options = new AVOptions();
        options.setInteger(AVOptions.KEY_MEDIACODEC, AVOptions.MEDIA_CODEC_AUTO);
        options.setInteger(AVOptions.KEY_FAST_OPEN, 1);
        // This key is a raw string rather than an AVOptions constant, so it must match the name
        // the player reads.
        options.setInteger("timeout",10000);
        // The cache bounds are kept ordered: the minimum of 500 sits below the maximum of 4000.
        options.setInteger(AVOptions.KEY_CACHE_BUFFER_DURATION, 500);
        options.setInteger(AVOptions.KEY_MAX_CACHE_BUFFER_DURATION, 4000);
        options.setInteger(AVOptions.KEY_PREFER_FORMAT, 2);
        options.setInteger(AVOptions.KEY_VIDEO_DATA_CALLBACK, 1);
        mVideoView.setDisplayAspectRatio(1);
        mVideoView.setAVOptions(options);
        // Looping restarts the video at its end, so no completion listener is needed.
        mVideoView.setLooping(true);
        mVideoView.setVideoPath("http://media.example/sample_video.mp4");
        mVideoView.start();

        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("123121231321321231");
            }
        });

        mVideoView.setOnPreparedListener(new PLOnPreparedListener() {
            @Override
            public void onPrepared(int i) {
                // The int argument is unused; the duration is read from the view itself.
                LogUtils.e(mVideoView.getDuration()+"总时长");
            }
        });

        mVideoView.setOnBufferingUpdateListener(new PLOnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(int i) {
                // The callback's argument is ignored; the position is read from the view on each
                // update.
                LogUtils.e(mVideoView.getCurrentPosition()+"播放时长");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here pairs with the start in onResume, so playback halts while the activity is
        // in the background.
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }
}
