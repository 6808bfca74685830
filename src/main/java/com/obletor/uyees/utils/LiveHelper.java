/*
 * Sets up two live-video paths: playing a stream URL in a PLVideoTextureView, and pushing the
 * camera through RTCMediaStreamingManager with a remote window mixed in. For playback,
 * configPlayerParams builds one AVOptions set and attaches it, then sets the path and starts at
 * once. For pushing, initRTCMediaStreamingManager must run first to produce the manager.
 * configPushStreamingParams then feeds that manager the outputs of the init* builders in a fixed
 * order: conference options, prepare with camera setting and profile, remote window, mirroring,
 * and finally the state listener. The class holds no state, and each call builds fresh option
 * objects.
 */
package com.obletor.uyees.utils;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.widget.FrameLayout;

import com.obletor.uyees.widget.CameraPreviewFrameView;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qiniu.pili.droid.rtcstreaming.RTCConferenceOptions;
import com.qiniu.pili.droid.rtcstreaming.RTCMediaStreamingManager;
import com.qiniu.pili.droid.rtcstreaming.RTCVideoWindow;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;

import java.net.URISyntaxException;

public class LiveHelper
{
    /**
     * Fills the parent via ASPECT_RATIO_PAVED_PARENT and is otherwise the same as the overload
     * below. Playback starts as soon as this returns, so the URL must be final before the call.
     */
    public static void configPlayerParams(PLVideoTextureView playerTextureView,String playUrl)
    {
        playerTextureView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);

        AVOptions options = new AVOptions();

        options.setInteger(AVOptions.KEY_MEDIACODEC, 2);// 硬解还是软解, 1 硬解, 0 软解, 2 自动
        // 10 * 1000 = 10000 is passed as the timeout value.
        options.setInteger(AVOptions.KEY_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_CACHE_BUFFER_DURATION, 1000);// 缓冲时长
        options.setInteger(AVOptions.KEY_MAX_CACHE_BUFFER_DURATION, 5000);// 最大缓冲时长

        playerTextureView.setAVOptions(options);

        // Options are set before the path, and start() follows setVideoPath directly without
        // waiting for any callback.
        playerTextureView.setVideoPath(playUrl);
        playerTextureView.start();
    }

    /**
     * Same setup as the two-argument overload, except that the caller picks the display aspect
     * ratio, for example one of the PLVideoTextureView ASPECT_RATIO_ constants.
     */
    public static void configPlayerParams(PLVideoTextureView playerTextureView,String playUrl,int displayAspectRatio)
    {
        playerTextureView.setDisplayAspectRatio(displayAspectRatio);

        AVOptions options = new AVOptions();

        options.setInteger(AVOptions.KEY_MEDIACODEC, 2);// 硬解还是软解, 1 硬解, 0 软解, 2 自动
        options.setInteger(AVOptions.KEY_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_CACHE_BUFFER_DURATION, 1000);// 缓冲时长
        options.setInteger(AVOptions.KEY_MAX_CACHE_BUFFER_DURATION, 5000);// 最大缓冲时长

        playerTextureView.setAVOptions(options);

        playerTextureView.setVideoPath(playUrl);
        playerTextureView.start();
    }

    public static RTCMediaStreamingManager initRTCMediaStreamingManager(Context context,
                                                                        CameraPreviewFrameView cameraPreviewFrameView) {
        // The static init runs before the constructor on every call. The manager draws on the
        // given preview view and uses software encoders for both video and audio.
        RTCMediaStreamingManager.init(context);
        RTCMediaStreamingManager mRTCStreamingManager = new RTCMediaStreamingManager(context,
                cameraPreviewFrameView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        return mRTCStreamingManager;
    }

    public static void configPushStreamingParams(Context context, RTCMediaStreamingManager mRTCStreamingManager,
                                                 String publishUrl, FrameLayout remoteWindowHolderLayout,
                                                 GLSurfaceView remoteWindow,
                                                 StreamingStateChangedListener mRTCStreamingStateListener) {
        // Conference options are set before prepare(). prepare() gets the camera setting, null as
        // its second argument, and a profile that carries the publish URL.
        mRTCStreamingManager.setConferenceOptions(initRTCConferenceOptions());
        mRTCStreamingManager.prepare(initCameraStreamingSetting(), null, initStreamingProfile(publishUrl));
        // The mix rect below, as fractions, is x 0, y 5.5/8 = 0.6875, and width and height 2/8 =
        // 0.25, so the window's lower edge ends at 0.6875 + 0.25 = 0.9375.
        RTCVideoWindow remoteVideoWindow = initRTCVideoWindow(remoteWindowHolderLayout, remoteWindow);
        // 远端视频在混流画面中的位置与大小（左下角小窗口）
        remoteVideoWindow.setRelativeMixOverlayRect(0f, 5.5f / 8, 2f / 8, 2f / 8);
        mRTCStreamingManager.addRemoteWindow(remoteVideoWindow);
        //设置推流的镜像模式
        mRTCStreamingManager.setEncodingMirror(true);
        // The listener is attached last, after prepare() and after the remote window is added.
        mRTCStreamingManager.setStreamingStateListener(mRTCStreamingStateListener);
    }

    /**
     * Rebuilt on every configPushStreamingParams call: 16:9 encoding at size level 1, with the
     * video bitrate kept between 300000 and 800000.
     */
    public static RTCConferenceOptions initRTCConferenceOptions() {
        RTCConferenceOptions options = new RTCConferenceOptions();
        options.setVideoEncodingSizeRatio(RTCConferenceOptions.VIDEO_ENCODING_SIZE_RATIO.RATIO_16_9);
        options.setVideoEncodingSizeLevel(1);
        options.setVideoBitrateRange(300000, 800000);
        return options;
    }

    // 设置摄像头相关数据
    public static CameraStreamingSetting initCameraStreamingSetting() {
        // Front camera with continuous picture focus and a large 16:9 preview; touch focus resets
        // after 3000 ms, and built-in beauty uses the three values 0.8, 0.8 and 0.6 together with
        // the beauty filter.
        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
        cameraStreamingSetting.setCameraFacingId(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)
                .setContinuousFocusModeEnabled(true)
                .setRecordingHint(false)
                .setResetTouchFocusDelayInMs(3000)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.LARGE)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setBuiltInFaceBeautyEnabled(true) // Set use builtin face beauty
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.8f, 0.8f, 0.6f)) // 美颜参数
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY); // 美颜滤镜
        return cameraStreamingSetting;
    }

    public static StreamingProfile initStreamingProfile(String publishUrl) {
        StreamingProfile streamingProfile = new StreamingProfile();
        // The quality values 20 and 11 and size level 2 are passed as they stand, and rate control
        // is set to the bitrate-priority mode.
        streamingProfile.setVideoQuality(20)
                .setAudioQuality(11)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY)
                .setEncodingSizeLevel(2);
        // A malformed URL only prints the stack trace, so the profile is still returned, just
        // without a publish URL set by this call.
        try {
            streamingProfile.setPublishUrl(publishUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return streamingProfile;
    }

    public static RTCVideoWindow initRTCVideoWindow(FrameLayout remoteWindowHolderLayout, GLSurfaceView remoteWindow) {
        // Only pairs the holder layout with the GL view; configPushStreamingParams sets the
        // window's position in the mix afterwards.
        return new RTCVideoWindow(remoteWindowHolderLayout, remoteWindow);
    }
}
