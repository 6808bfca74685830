// Stand-in for PLDroidPlayer (Qiniu, com.pili.pldroid.player). Plain stand-in written for this project from its own call sites; no decoder or renderer.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    /** @return true if the error was handled */
    boolean onError(int errorCode);
}
