/*
 * Wraps one GLSurfaceView from the imported player package, not android.opengl's, created in the
 * constructor, stretched to fill this FrameLayout and handed out through getSurfaceView.
 */
package com.obletor.uyees.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.taldelor.live.player.GLSurfaceView;

/**
 * Holds the surface the live player draws on, filling the container.
 */
public class GLSurfaceViewContainer extends FrameLayout {

    private GLSurfaceView surfaceView;

    /**
     * Only a code constructor exists, so this container cannot be inflated from XML.
     */
    public GLSurfaceViewContainer(Context context) {
        super(context);
        surfaceView = new GLSurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GLSurfaceView getSurfaceView() {
        return surfaceView;
    }
}
