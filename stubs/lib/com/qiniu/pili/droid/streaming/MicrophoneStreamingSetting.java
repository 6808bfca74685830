// Stand-in for Qiniu PLDroidMediaStreaming / RTC (com.qiniu.pili.droid). Plain stand-in written for this project from its own call sites; no camera, encoder or network behind it.
package com.qiniu.pili.droid.streaming;

/** Microphone settings; the project always passes null for it. */
public class MicrophoneStreamingSetting {
}
