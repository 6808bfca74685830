// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.player;

import android.content.Context;
import android.view.SurfaceView;

/** The surface a GLRoomPlayer draws on, with its display mode (how the picture fits). */
public class GLSurfaceView extends SurfaceView {

    private int displayMode;

    public GLSurfaceView(Context context) {
        super(context);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
