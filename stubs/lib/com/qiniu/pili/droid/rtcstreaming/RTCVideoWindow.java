// Stand-in for Qiniu PLDroidMediaStreaming / RTC (com.qiniu.pili.droid). Plain stand-in written for this project from its own call sites; no camera, encoder or network behind it.
package com.qiniu.pili.droid.rtcstreaming;

import android.opengl.GLSurfaceView;
import android.view.View;

/** A remote participant's window: a holder view and the surface that would show the video. */
public class RTCVideoWindow {

    public RTCVideoWindow(View holder, GLSurfaceView surface) {
    }

    /** Position and size in the mixed picture, as fractions of its width and height. */
    public void setRelativeMixOverlayRect(float x, float y, float width, float height) {
    }
}
