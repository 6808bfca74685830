// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taldelor.live.core.GLRoomSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat of a room session. login() joins the room its session is authorised for; a sent
 * message reaches the observers of the other logged-in sessions of the same room in this process,
 * on the main thread. Without an authorised room, login and send answer 500.
 */
public class GLChatSession {

    private static final List<GLChatSession> LOGGED_IN = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GLRoomSession roomSession;
    private final List<ChatObserver> observers = new ArrayList<>();
    private String roomId;

    public GLChatSession(Context context, GLRoomSession roomSession) {
        this.roomSession = roomSession;
    }

    static int countIn(String roomId) {
        int n = 0;
        synchronized (LOGGED_IN) {
            for (GLChatSession s : LOGGED_IN) {
                if (roomId != null && roomId.equals(s.roomId)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** How many chat sessions are logged in to the room. */
    public static int loggedInCount(String roomId) {
        return countIn(roomId);
    }

    public void addObserver(ChatObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(ChatObserver observer) {
        observers.remove(observer);
    }

    public void login(final Ack<LoginAck> ack) {
        roomId = roomSession.getRoomId();
        if (roomId != null) {
            synchronized (LOGGED_IN) {
                if (!LOGGED_IN.contains(this)) {
                    LOGGED_IN.add(this);
                }
            }
        }
        final int code = roomId != null ? 200 : 500;
        handler.post(new Runnable() {
            @Override
            public void run() {
                ack.ack(new LoginAck(code));
            }
        });
    }

    public void logout() {
        synchronized (LOGGED_IN) {
            LOGGED_IN.remove(this);
        }
        roomId = null;
    }

    public void sendMessage(final Message message, final Ack<SendMsgAck> ack) {
        final List<GLChatSession> receivers = new ArrayList<>();
        boolean in;
        synchronized (LOGGED_IN) {
            in = LOGGED_IN.contains(this);
            if (in) {
                for (GLChatSession s : LOGGED_IN) {
                    if (s != this && roomId.equals(s.roomId)) {
                        receivers.add(s);
                    }
                }
            }
        }
        final int code = in ? 200 : 500;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (GLChatSession s : receivers) {
                    for (ChatObserver o : new ArrayList<>(s.observers)) {
                        o.onReceiveMessage(s, message);
                    }
                }
                ack.ack(new SendMsgAck(code));
            }
        });
    }
}
