// Stand-in for the Aria download library (old 3.x API, com.arialyy.aria), written for this project:
// the entry point the activities call as Aria.download(this).
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public final class Aria {

    private Aria() {
    }

    /**
     * The download receiver for one object (an activity). Tasks started through it belong to that
     * object, and their callbacks go to the object's listener proxy once it has called register().
     */
    public static DownloadReceiver download(Object obj) {
        if (obj == null) {
            throw new IllegalArgumentException("Aria.download(null)");
        }
        return new DownloadReceiver(obj);
    }
}
