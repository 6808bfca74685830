/*
 * Trims a local video to a chosen time range and passes the clip on. initEditVideoView reads the
 * duration, turns it into range-bar steps, starts a looping preview and loads a strip of frames on
 * a worker thread. Moving the thumbs turns step indices into mStartTime and mEndTime in
 * milliseconds; the preview loop and the cut both read these values. Pressing 完成 copies the
 * selected samples into a new MP4 on a worker thread, then posts the result back through mHandler.
 * onTailoringFinished either returns the file or has the presenter upload it. isPrepared gates
 * every player call, and isTailoring blocks a second cut while one runs.
 */
package com.obletor.uyees.feature.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.obletor.uyees.videoedit.RangeBar;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频裁剪
 *
 * Started with the chosen video ("video") and a type ("type"): 2 comes from publishing a dynamic
 * and gets the cut clip back as the result ("video"); any other type is the profile video, which
 * the presenter uploads to OSS and saves with v3/api/user/update. The range bar over the frame
 * strip picks the part to keep; the selected part loops in the preview.
 */
public class VideoTailoringActivity extends BaseActivity<VideoTailoringView, VideoTailoringPresenterImpl>
        implements VideoTailoringView {

    /** Frames shown under the range bar; together they fill its width. */
    private static final int FRAME_COUNT = 10;
    /** At most this many selectable steps, one per second for shorter videos. */
    private static final int MAX_TICKS = 121;
    /** How often the preview checks whether it passed the end of the selection (ms). */
    private static final int LOOP_CHECK_INTERVAL = 200;

    /**
     * Injected by ButterKnife from these layout ids.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fram)
    FrameLayout frameLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rangeBar)
    RangeBar rangeBar;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Bound to the main thread, so worker threads post their results here and the loop checker
     * runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Changed only on the main thread, and read directly by FrameAdapter; the bitmaps are recycled
     * in onDestroy.
     */
    private final List<Bitmap> mFrames = new ArrayList<>();
    private FrameAdapter mFrameAdapter;

    /** Length of the whole video (ms). */
    private long mDuration;
    /** Length of one range bar step (ms). */
    private long mTickLength;
    /** Kept part (ms). */
    private long mStartTime;
    private long mEndTime;
    /**
     * True between onPrepared and an error; the preview is only touched while it is set.
     */
    private boolean isPrepared;
    /**
     * Set while a cut runs; it stops a second tap on 完成 and keeps onResume from restarting the
     * preview.
     */
    private boolean isTailoring;

    private final Runnable mLoopChecker = new Runnable() {
        @Override
        public void run() {
            // Once an error clears isPrepared, the checker stops rescheduling itself and the loop
            // ends.
            if (isPrepared && videoView != null) {
                // Back to the start of the selection once the preview passes its end.
                if (videoView.getCurrentPosition() >= mEndTime || !videoView.isPlaying()) {
                    // A stopped player also restarts here, for example after playback reaches the
                    // end of the file.
                    videoView.seekTo((int) mStartTime);
                    videoView.start();
                }
                mHandler.postDelayed(this, LOOP_CHECK_INTERVAL);
            }
        }
    };

    @Override
    public VideoTailoringPresenterImpl initPresenter() {
        return new VideoTailoringPresenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_video_tailoring;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("视频裁剪");
        tvRight.setText("完成");
        mFrameAdapter = new FrameAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setAdapter(mFrameAdapter);
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_back), 88, 0);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.rl_title_bar), 0, 88);
        mAdaptiveUtils.setViewMeasure(tvRight, 120, 0);
        mAdaptiveUtils.setTextSize(tvTitle, 36);
        mAdaptiveUtils.setTextSize(tvRight, 28);
        mAdaptiveUtils.setTextSize(tvTime, 26);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar bar, int leftThumbIndex, int rightThumbIndex) {
                // The preview keeps playing from the new start; a new end only takes effect at the
                // next checker run.
                updateSelection(leftThumbIndex, rightThumbIndex);
                if (isPrepared) {
                    videoView.seekTo((int) mStartTime);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on mPresenter.videoPath already holding the chosen video.
        initEditVideoView();
    }

    /**
     * Sets up the preview, the frame strip and the range bar for the presenter's video.
     */
    @Override
    public void initEditVideoView() {
        final String videoPath = mPresenter.videoPath;
        // Without a readable file the screen closes at once, before any player or thread is
        // started.
        if (StringUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            ToastUtils.showToast("视频文件不存在");
            finish();
            return;
        }
        // readDuration gives 0 on failure, so setupRange disables the bar until the player may
        // report a length.
        mDuration = readDuration(videoPath);
        setupRange();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                // A duration only the player could read replaces the unknown one.
                if (mDuration <= 0 && mp.getDuration() > 0) {
                    mDuration = mp.getDuration();
                    setupRange();
                }
                videoView.seekTo((int) mStartTime);
                videoView.start();
                // Any earlier checker is removed first, so only one chain runs if preparation
                // fires again.
                mHandler.removeCallbacks(mLoopChecker);
                mHandler.postDelayed(mLoopChecker, LOOP_CHECK_INTERVAL);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The selection still works without a preview.
                isPrepared = false;
                // Returning true marks the error handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });
        videoView.setVideoPath(videoPath);
        // The frames are read from the same path in parallel with the player's preparation.
        loadFrames(videoPath);
    }

    /**
     * 完成：cuts the selection out and hands it on.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        // Another tap while a cut is running is ignored.
        if (isTailoring) {
            return;
        }
        final String videoPath = mPresenter.videoPath;
        if (StringUtils.isEmpty(videoPath)) {
            return;
        }
        // The whole video selected (or its length unknown): nothing to cut.
        if (mDuration <= 0 || (mStartTime <= 0 && mEndTime >= mDuration)) {
            onTailoringFinished(videoPath);
            return;
        }
        isTailoring = true;
        pausePreview();
        LoadingUtils.showDialog(this);
        LoadingUtils.setDialogProgess("裁剪中...");
        // Copied into finals so that moving the thumbs during the cut does not change the running
        // job.
        final long start = mStartTime;
        final long end = mEndTime;
        final File output = createOutputFile();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean succeed;
                try {
                    // Milliseconds become microseconds for MediaExtractor: 5000 ms → 5,000,000 µs.
                    succeed = tailor(videoPath, output.getAbsolutePath(), start * 1000L, end * 1000L);
                } catch (Throwable e) {
                    e.printStackTrace();
                    succeed = false;
                }
                final boolean result = succeed;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isTailoring = false;
                        LoadingUtils.dismissDialog();
                        // The dialog is dismissed and the flag reset first; a finishing activity
                        // then takes no further action.
                        if (isFinishing()) {
                            return;
                        }
                        if (result) {
                            onTailoringFinished(output.getAbsolutePath());
                        } else {
                            // The partial output is removed and the preview resumes, so the user
                            // can adjust the range and try again.
                            output.delete();
                            ToastUtils.showToast("视频裁剪失败，请重试");
                            resumePreview();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Type 2 returns the clip to the dynamic screen; otherwise the presenter uploads it.
     */
    private void onTailoringFinished(String path) {
        // Type 2 means the dynamic screen started this one and receives the path as its result.
        if (mPresenter.type == 2) {
            setResult(RESULT_OK, new Intent().putExtra("video", path));
            finish();
        } else {
            // The presenter's path is replaced by the clip, so editUserVideoInfo uploads the cut
            // file and not the source.
            mPresenter.videoPath = path;
            mPresenter.editUserVideoInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Also stops the loop checker, so nothing seeks while the activity is in the background.
        pausePreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // During a cut the preview stays paused; a failed cut resumes it itself.
        if (!isTailoring) {
            resumePreview();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the checker and any queued posts; results posted later still meet the isFinishing
        // checks.
        mHandler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.stopPlayback();
        }
        // Bitmaps are recycled only here, after the strip can no longer draw them.
        for (Bitmap frame : mFrames) {
            if (frame != null && !frame.isRecycled()) {
                frame.recycle();
            }
        }
        mFrames.clear();
        super.onDestroy();
    }

    private void pausePreview() {
        mHandler.removeCallbacks(mLoopChecker);
        // isPlaying is only asked of a prepared player.
        if (isPrepared && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    private void resumePreview() {
        if (isPrepared) {
            videoView.seekTo((int) mStartTime);
            videoView.start();
            mHandler.removeCallbacks(mLoopChecker);
            mHandler.postDelayed(mLoopChecker, LOOP_CHECK_INTERVAL);
        }
    }

    /**
     * One range bar step per second (at most MAX_TICKS steps), whole video selected.
     */
    private void setupRange() {
        // An unknown length leaves a zero selection that no thumb can change, since
        // updateSelection returns early.
        if (mDuration <= 0) {
            rangeBar.setEnabled(false);
            mStartTime = 0;
            mEndTime = 0;
            tvTime.setText("");
            return;
        }
        rangeBar.setEnabled(true);
        // One step per started second plus one, between 2 and MAX_TICKS: 30500 ms →
        // (30500+999)/1000+1 = 32 ticks. A 600000 ms video would give 601 and is capped at 121.
        // The floor of 2 keeps tickCount-1 from being zero in the next line.
        int tickCount = (int) Math.max(2, Math.min(MAX_TICKS, (mDuration + 999) / 1000 + 1));
        // Integer division: 30500/31 = 983 ms per step; 600000/120 = 5000 ms.
        mTickLength = mDuration / (tickCount - 1);
        rangeBar.setTickCount(tickCount);
        // Recomputes the times from the current thumb indices for the new step length.
        updateSelection(rangeBar.getLeftIndex(), rangeBar.getRightIndex());
    }

    private void updateSelection(int leftIndex, int rightIndex) {
        if (mDuration <= 0) {
            return;
        }
        // Left index 3 with 983 ms steps gives 2949 ms, capped at the duration.
        mStartTime = Math.min(mDuration, leftIndex * mTickLength);
        // The last tick maps to the exact duration, because 31 × 983 = 30473 would lose the last
        // 27 ms of a 30500 ms video.
        mEndTime = rightIndex >= rangeBar.getTickCount() - 1 ? mDuration : Math.min(mDuration, rightIndex * mTickLength);
        // For example, (30500 - 2949) / 1000 shows "已选取 27.6 秒".
        tvTime.setText(String.format("已选取 %.1f 秒", (mEndTime - mStartTime) / 1000f));
    }

    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // The duration metadata is in milliseconds; any exception while reading gives 0.
            return StringUtils.switchLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Throwable e) {
            return 0;
        } finally {
            try {
                // Always released, with its own exceptions swallowed, so it cannot mask the
                // returned value.
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Takes FRAME_COUNT frames spread over the video on a background thread; frames that can't be
     * read stay blank.
     */
    private void loadFrames(final String path) {
        // Snapshot taken on the main thread before the worker starts.
        final long duration = mDuration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> frames = new ArrayList<>();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    // The duration is read again here when the first read gave 0.
                    long length = duration > 0 ? duration : readDuration(path);
                    for (int i = 0; i < FRAME_COUNT; i++) {
                        // Multiply before dividing, in microseconds: 30000 ms with i = 3 gives
                        // 30000 × 1000 × 3 / 10 = 9,000,000 µs. OPTION_CLOSEST_SYNC takes the
                        // nearest key frame, not the exact time.
                        long timeUs = length * 1000L * i / FRAME_COUNT;
                        frames.add(retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
                    }
                } catch (Throwable e) {
                    // No frames: the strip stays empty.
                } finally {
                    try {
                        retriever.release();
                    } catch (Throwable ignored) {
                    }
                }
                // The adapter's data must change on the main thread, so the list is handed over by
                // a post.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        // Any frames collected before a failure replace the list.
                        mFrames.clear();
                        mFrames.addAll(frames);
                        mFrameAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    private File createOutputFile() {
        // Falls back to the internal cache when app-specific external storage is not available.
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each cut its own file name.
        return new File(dir, "tailoring_" + System.currentTimeMillis() + ".mp4");
    }

    /**
     * Copies the audio and video samples between startUs and endUs into a new MP4 without
     * re-encoding. The cut starts at the key frame before startUs, so the clip always begins with
     * a decodable picture.
     */
    private static boolean tailor(String source, String target, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            extractor.setDataSource(source);
            int trackCount = extractor.getTrackCount();
            muxer = new MediaMuxer(target, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps each extractor track to its muxer track; all other tracks get -1 and are never
            // selected, so none of their samples are read.
            int[] trackMap = new int[trackCount];
            // 1 MiB to start, raised to the largest KEY_MAX_INPUT_SIZE of a kept track so any
            // sample fits.
            int bufferSize = 1024 * 1024;
            boolean hasTrack = false;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    hasTrack = true;
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                } else {
                    trackMap[i] = -1;
                }
            }
            // With no audio or video track the muxer was never started, so the finally block only
            // releases it.
            if (!hasTrack) {
                return false;
            }
            // MediaMuxer takes the orientation hint only before start.
            muxer.setOrientationHint(readRotation(source));
            muxer.start();
            started = true;

            // The seek applies to all selected tracks, so every track starts at or before the cut
            // start.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // The first copied sample becomes time 0. For a key frame at 4,800,000 µs, a sample at
            // 5,000,000 µs is written at 200,000 µs; earlier samples from other tracks are clamped
            // to 0.
            long baseUs = -1;
            boolean written = false;
            while (true) {
                int track = extractor.getSampleTrackIndex();
                if (track < 0) {
                    break;
                }
                long sampleTime = extractor.getSampleTime();
                // Once every track is unselected, getSampleTrackIndex returns -1 and the loop
                // ends.
                if (sampleTime > endUs) {
                    // This track is done; the others may still have samples in the range.
                    extractor.unselectTrack(track);
                    continue;
                }
                info.offset = 0;
                // A negative size means there is no more data.
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                if (baseUs < 0) {
                    baseUs = sampleTime;
                }
                info.presentationTimeUs = Math.max(0, sampleTime - baseUs);
                // The extractor's sync flag is carried over as the muxer's key-frame flag, so the
                // player can seek in the clip.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(trackMap[track], buffer, info);
                written = true;
                extractor.advance();
            }
            // The flag is cleared before stop, so the finally block never stops twice; if stop
            // throws, the muxer is only released.
            started = false;
            muxer.stop();
            // False when no sample fell in the range; the caller then deletes the file and shows
            // the failure toast.
            return written;
        } finally {
            if (muxer != null) {
                try {
                    // Covers an exception thrown after start, while samples were being copied.
                    if (started) {
                        muxer.stop();
                    }
                } catch (Throwable ignored) {
                }
                muxer.release();
            }
            extractor.release();
        }
    }

    private static int readRotation(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int rotation = (int) StringUtils.switchLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // setOrientationHint accepts only 0, 90, 180 or 270, so any other value becomes 0.
            return rotation == 90 || rotation == 180 || rotation == 270 ? rotation : 0;
        } catch (Throwable e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The frame strip: FRAME_COUNT equal cells across the width of the list.
     */
    private class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder> {

        @Override
        public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A 1000 px wide list gives 100 px cells; before the first layout the width is unknown
            // and WRAP_CONTENT is used.
            int width = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / FRAME_COUNT : ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            return new FrameHolder(imageView);
        }

        @Override
        public void onBindViewHolder(FrameHolder holder, int position) {
            // A frame that could not be read is null, which leaves the cell blank.
            holder.imageView.setImageBitmap(mFrames.get(position));
        }

        @Override
        public int getItemCount() {
            return mFrames.size();
        }

        class FrameHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            FrameHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }
}
