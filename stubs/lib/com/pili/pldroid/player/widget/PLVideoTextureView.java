// Stand-in for PLDroidPlayer (Qiniu, com.pili.pldroid.player). Plain stand-in written for this project from its own call sites; no decoder or renderer.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

/**
 * Video view container, inflatable from XML. There is no decoder here: start() with a path set
 * never plays; it reports one error through the error listener (posted to the main looper), the
 * way a player that cannot open its source would.
 * isPlaying() stays false, duration and position stay 0, and prepared, buffering, info and
 * size listeners are never called.
 */
public class PLVideoTextureView extends FrameLayout {

    /** Fill the parent (crop). Value taken from how the project's callers use the modes 1 and 2. */
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    /** Error code reported on start(): playback is not available in this build. */
    private static final int ERROR_CODE_NOT_AVAILABLE = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable reportUnavailable = new Runnable() {
        @Override
        public void run() {
            if (errorListener != null) {
                errorListener.onError(ERROR_CODE_NOT_AVAILABLE);
            }
        }
    };

    private String videoPath;
    private PLOnErrorListener errorListener;

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        mainHandler.removeCallbacks(reportUnavailable);
        this.videoPath = path;
    }

    public void setAVOptions(AVOptions options) {
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    public void setDisplayOrientation(int degrees) {
    }

    public void setLooping(boolean looping) {
    }

    /** The cover stays as the caller left it: no frame is ever rendered that would replace it. */
    public void setCoverView(View view) {
    }

    public void start() {
        if (videoPath == null || videoPath.isEmpty()) {
            return;
        }
        mainHandler.removeCallbacks(reportUnavailable);
        mainHandler.post(reportUnavailable);
    }

    public void pause() {
        // Nothing is playing.
    }

    /** Releases the source: start() does nothing until a path is set again. */
    public void stopPlayback() {
        mainHandler.removeCallbacks(reportUnavailable);
        videoPath = null;
    }

    public boolean isPlaying() {
        return false;
    }

    public long getDuration() {
        return 0L;
    }

    public long getCurrentPosition() {
        return 0L;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
    }

    @Override
    protected void onDetachedFromWindow() {
        mainHandler.removeCallbacks(reportUnavailable);
        super.onDetachedFromWindow();
    }
}
