// Stand-in for Qiniu PLDroidMediaStreaming / RTC (com.qiniu.pili.droid). Plain stand-in written for this project from its own call sites; no camera, encoder or network behind it.
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

/** Encoding and publishing settings with fluent setters; the values are only kept. */
public class StreamingProfile {

    public enum EncoderRCModes {
        BITRATE_PRIORITY
    }

    private int videoQuality;
    private int audioQuality;
    private EncoderRCModes encoderRCMode;
    private int encodingSizeLevel;
    private URI publishUrl;

    public StreamingProfile() {
    }

    public StreamingProfile setVideoQuality(int quality) {
        this.videoQuality = quality;
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        this.audioQuality = quality;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        this.encoderRCMode = mode;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        this.encodingSizeLevel = level;
        return this;
    }

    /** @throws URISyntaxException if the url is not a valid URI (null clears it) */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        this.publishUrl = url == null ? null : new URI(url);
        return this;
    }
}
