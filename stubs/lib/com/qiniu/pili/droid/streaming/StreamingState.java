// Stand-in for Qiniu PLDroidMediaStreaming / RTC (com.qiniu.pili.droid). Plain stand-in written for this project from its own call sites; no camera, encoder or network behind it.
package com.qiniu.pili.droid.streaming;

/**
 * Streaming states. READY is the one the project acts on; NOT_AVAILABLE is what this stand-in
 * reports when capture is asked for, since there is no camera or encoder here.
 */
public enum StreamingState {
    READY,
    NOT_AVAILABLE
}
