package com.obletor.uyees.former.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 播放 GIF 动画的 View（大礼物动画）
 *
 * setUrl downloads the GIF on a background thread and decodes it with android.graphics.Movie;
 * setPlaying starts or stops the animation. Scaled to fit the view, centred. When nothing can
 * be downloaded or decoded the view simply stays empty.
 */
public class GifView extends View {

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private Movie mMovie;
    private String mUrl;
    private boolean mPlaying;
    /** Uptime at which the current run of the animation started. */
    private long mMovieStart;
    /** Position in the animation where it was paused. */
    private int mPausedTime;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movie can only draw into a software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Shows the GIF at this address; null or "" clears the view. A load that finishes after the
     * url has changed again is dropped.
     */
    public void setUrl(String url) {
        if (TextUtils.equals(url, mUrl) && (mMovie != null || TextUtils.isEmpty(url))) {
            return;
        }
        mUrl = url;
        mMovie = null;
        mMovieStart = 0;
        mPausedTime = 0;
        invalidate();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String requested = url;
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Movie movie = decode(download(requested));
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.equals(requested, mUrl)) {
                            return;
                        }
                        mMovie = movie;
                        mMovieStart = 0;
                        requestLayout();
                        invalidate();
                    }
                });
            }
        });
    }

    /**
     * Starts or pauses the animation; a paused GIF keeps showing its current frame.
     */
    public void setPlaying(boolean playing) {
        if (mPlaying == playing) {
            return;
        }
        if (!playing) {
            mPausedTime = currentMovieTime();
        }
        mPlaying = playing;
        mMovieStart = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie != null && mMovie.width() > 0 && mMovie.height() > 0) {
            int width = resolveSize(mMovie.width() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
            int height = resolveSize(mMovie.height() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Movie movie = mMovie;
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        int time = currentMovieTime();
        try {
            movie.setTime(time);
            float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float scale = Math.min(availableWidth / movie.width(), availableHeight / movie.height());
            if (scale <= 0) {
                return;
            }
            float left = getPaddingLeft() + (availableWidth - movie.width() * scale) / 2f;
            float top = getPaddingTop() + (availableHeight - movie.height() * scale) / 2f;
            canvas.save();
            canvas.translate(left, top);
            canvas.scale(scale, scale);
            movie.draw(canvas, 0, 0);
            canvas.restore();
        } catch (Throwable e) {
            // A movie that can't be drawn leaves the view empty.
            return;
        }
        if (mPlaying && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * The frame time: while playing it runs from the pause point and loops over the duration.
     */
    private int currentMovieTime() {
        Movie movie = mMovie;
        if (movie == null) {
            return 0;
        }
        int duration = movie.duration();
        if (duration <= 0) {
            duration = 1000;
        }
        if (!mPlaying) {
            return mPausedTime % duration;
        }
        long now = SystemClock.uptimeMillis();
        if (mMovieStart == 0) {
            mMovieStart = now - mPausedTime;
        }
        return (int) ((now - mMovieStart) % duration);
    }

    private static byte[] download(String address) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(20 * 1000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            input = connection.getInputStream();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
            return output.toByteArray();
        } catch (Throwable e) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Null when there is nothing to decode or the decoder can't read it (Movie needs native code
     * that a test host may not have).
     */
    private static Movie decode(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return Movie.decodeByteArray(data, 0, data.length);
        } catch (Throwable e) {
            return null;
        }
    }
}
