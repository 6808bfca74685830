// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.core.model;

/** Result of a room session's auth: the role it was given. */
public class AuthToken {

    private final Role role;

    public AuthToken(Role role) {
        this.role = role;
    }

    public Role getRole() {
        return role;
    }
}
