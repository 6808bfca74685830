// Stand-in for UniversalVideoView (com.universalvideoview; no public artifact), written for this project from its own call sites.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The player's control bar; the stand-in has no controls. */
public class UniversalMediaController extends FrameLayout {

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
