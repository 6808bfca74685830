// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.chat;

/** Observer of a chat session. */
public interface ChatObserver {
    void onDisconnected(GLChatSession session);

    void onReloginSuccess(GLChatSession session);

    void onRelogining(GLChatSession session);

    void onReloginFailed(GLChatSession session);

    void onForceLogout(GLChatSession session);

    void onReceiveMessage(GLChatSession session, Message message);
}
