// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.player;

import android.content.Context;

import com.taldelor.live.core.GLRoomSession;

/**
 * Plays the stream of a room session on a surface. A device stand-in: nothing is decoded or
 * shown and no listener call is made.
 */
public class GLRoomPlayer extends GLPlayer {

    private Listener listener;
    private GLSurfaceView surfaceView;
    private boolean playing;

    public GLRoomPlayer(Context context, GLRoomSession session) {
    }

    public void setSurfaceView(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        playing = false;
        surfaceView = null;
    }

    public enum LiveState {
        PLAYING, STOPPED
    }

    public interface Listener {
        void onLiveStateChanged(GLRoomPlayer player, LiveState stateChanged);

        void onPlayerDisconnected(GLPlayer player);

        void onPlayerReconnecting(GLPlayer player);

        void onPlayerConnected(GLPlayer player);

        void onPlayerError(GLPlayer player, int errno);

        void onPlayerStatusUpdate(GLPlayer player);
    }
}
