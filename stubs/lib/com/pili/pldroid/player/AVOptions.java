// Stand-in for PLDroidPlayer (Qiniu, com.pili.pldroid.player). Plain stand-in written for this project from its own call sites; no decoder or renderer.
package com.pili.pldroid.player;

/** Player options: integer values under string keys. The keys are the strings the project's callers also pass directly. */
public class AVOptions {
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_CACHE_BUFFER_DURATION = "cache-buffer-duration";
    public static final String KEY_MAX_CACHE_BUFFER_DURATION = "max-cache-buffer-duration";
    public static final String KEY_TIMEOUT = "timeout";
    public static final String KEY_FAST_OPEN = "fast-open";
    public static final String KEY_PREFER_FORMAT = "prefer-format";
    public static final String KEY_VIDEO_DATA_CALLBACK = "video-data-callback";

    /** Automatic codec choice; the project's comment reads "1 hardware, 0 software, 2 automatic". */
    public static final int MEDIA_CODEC_AUTO = 2;

    public AVOptions() {
    }

    public void setInteger(String key, int value) {
    }
}
