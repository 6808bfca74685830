// Stand-in for the com.taldelor.live room, player and chat SDK (no public artifact), written for this project from its own call sites.
package com.taldelor.live.core.model;

/** The role an authorised room session has. */
public enum Role {
    HOST, AUDIENCE
}
