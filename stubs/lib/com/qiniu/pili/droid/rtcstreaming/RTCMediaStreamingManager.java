// Stand-in for Qiniu PLDroidMediaStreaming / RTC (com.qiniu.pili.droid). Plain stand-in written for this project from its own call sites; no camera, encoder or network behind it.
package com.qiniu.pili.droid.rtcstreaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;

/**
 * Camera capture, stream publishing and mic-link conferences. There is no device here: every
 * start* call returns false, startCapture reports
 * {@link StreamingState#NOT_AVAILABLE} to the state listener, and startConference reports
 * onStartConferenceFailed. READY is never reported, so publishing never begins. Callbacks are
 * posted to the main looper; destroy() drops the ones not yet delivered. Stop calls are no-ops.
 */
public class RTCMediaStreamingManager {

    /** Error code given to onStartConferenceFailed: conferences are not available here. */
    private static final int ERROR_NOT_AVAILABLE = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private StreamingStateChangedListener stateListener;
    private boolean destroyed;

    public static void init(Context context) {
    }

    public static void deinit() {
    }

    public RTCMediaStreamingManager(Context context, GLSurfaceView cameraPreview, AVCodecType codecType) {
    }

    public boolean prepare(CameraStreamingSetting cameraSetting, MicrophoneStreamingSetting microphoneSetting) {
        return prepare(cameraSetting, microphoneSetting, null);
    }

    /** Returns false since there is no device to prepare. */
    public boolean prepare(CameraStreamingSetting cameraSetting, MicrophoneStreamingSetting microphoneSetting,
                           StreamingProfile profile) {
        return false;
    }

    public void setConferenceOptions(RTCConferenceOptions options) {
    }

    public void addRemoteWindow(RTCVideoWindow window) {
    }

    public void setEncodingMirror(boolean mirror) {
    }

    public void setPreviewMirror(boolean mirror) {
    }

    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
    }

    /** Returns false since there is no camera to switch. */
    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facingId) {
        return false;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.stateListener = listener;
    }

    /** No camera: returns false and reports NOT_AVAILABLE to the state listener. */
    public boolean startCapture() {
        if (destroyed) {
            return false;
        }
        final StreamingStateChangedListener listener = stateListener;
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStateChanged(StreamingState.NOT_AVAILABLE,
                            "camera capture is not available: streaming stand-in, no device in this build");
                }
            });
        }
        return false;
    }

    public void stopCapture() {
    }

    /** Never publishes: returns false. */
    public boolean startStreaming() {
        return false;
    }

    public boolean stopStreaming() {
        return false;
    }

    /** No conference service: reports onStartConferenceFailed. */
    public void startConference(String userId, String roomName, String roomToken,
                                final RTCStartConferenceCallback callback) {
        if (destroyed || callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStartConferenceFailed(ERROR_NOT_AVAILABLE);
            }
        });
    }

    public void stopConference() {
    }

    /** Drops callbacks not yet delivered; later start calls do nothing. */
    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
