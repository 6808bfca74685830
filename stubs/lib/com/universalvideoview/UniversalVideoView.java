// Stand-in for UniversalVideoView (com.universalvideoview; no public artifact), written for this project from its own call sites.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A video player view. A device stand-in: it keeps the path and position but decodes nothing,
 * so no callback is made.
 */
public class UniversalVideoView extends FrameLayout {

    private UniversalMediaController mediaController;
    private VideoViewCallback callback;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private String path;
    private int position;
    private boolean playing;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(UniversalMediaController mediaController) {
        this.mediaController = mediaController;
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setVideoPath(String path) {
        this.path = path;
    }

    public void seekTo(int position) {
        this.position = position;
    }

    public void start() {
        playing = true;
    }

    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }
}
