// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taldelor.live.chat.GLChatSession;
import com.taldelor.live.core.model.AuthToken;
import com.taldelor.live.core.model.LiveContext;
import com.taldelor.live.core.model.Role;
import com.taldelor.live.core.model.RoomIdType;

/**
 * A session in one live room. auth() admits any room id (as audience; no service checks the
 * password) and answers 200 on the main thread, or 400 without a room id; destroy() leaves the room.
 */
public class GLRoomSession {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String roomId;
    private String pwd;
    private String nickName;
    private RoomIdType roomIdType;
    private boolean authed;

    public GLRoomSession(Context context) {
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return authed ? roomId : null;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRoomIdType(RoomIdType roomIdType) {
        this.roomIdType = roomIdType;
    }

    public void auth(final Callback<AuthToken> callback) {
        final boolean ok = !TextUtils.isEmpty(roomId);
        authed = ok;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish(ok ? 200 : 400, ok ? new AuthToken(Role.AUDIENCE) : null);
            }
        });
    }

    public void getLiveContext(final Callback<LiveContext> callback) {
        final int count = GLChatSession.loggedInCount(getRoomId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish(200, new LiveContext(count));
            }
        });
    }

    public void destroy() {
        authed = false;
    }

    public interface Callback<T> {
        void onFinish(int code, T object);
    }
}
