// Stand-in for the Aria download library (old 3.x API, com.arialyy.aria), written for this project:
// base class of the committed *$$DownloadListenerProxy classes, which forward each callback to the
// @Download.* method of their activity.
package com.arialyy.aria.core.scheduler;

public abstract class NormalTaskListener<TASK> {

    public NormalTaskListener() {
    }

    /** Receives the registered object (the activity) before any callback. */
    public abstract void setListener(Object obj);

    /** The server answered and the transfer begins; the task knows its file size (0 if unknown). */
    public void onTaskStart(TASK task) {
    }

    /** Progress while bytes arrive (at most about every 200 ms, and once more at the end). */
    public void onTaskRunning(TASK task) {
    }

    /** The file is complete at the task's download path. */
    public void onTaskComplete(TASK task) {
    }

    /** The download failed (HTTP error, I/O error, bad path); the partial file is removed. */
    public void onTaskFail(TASK task) {
    }
}
