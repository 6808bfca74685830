// Stand-in for Qiniu PLDroidMediaStreaming / RTC (com.qiniu.pili.droid). Plain stand-in written for this project from its own call sites; no camera, encoder or network behind it.
package com.qiniu.pili.droid.rtcstreaming;

/** Conference (mic-link) encoding options; the values are not used. */
public class RTCConferenceOptions {

    public enum VIDEO_ENCODING_SIZE_RATIO {
        RATIO_16_9
    }

    public RTCConferenceOptions() {
    }

    public void setVideoEncodingSizeRatio(VIDEO_ENCODING_SIZE_RATIO ratio) {
    }

    public void setVideoEncodingSizeLevel(int level) {
    }

    /** Bitrates in bits per second. */
    public void setVideoBitrateRange(int minBitrate, int maxBitrate) {
    }
}
