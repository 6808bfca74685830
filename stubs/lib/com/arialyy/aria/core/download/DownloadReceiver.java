// Stand-in for the Aria download library (old 3.x API, com.arialyy.aria), written for this project:
// what Aria.download(obj) returns.
package com.arialyy.aria.core.download;

public class DownloadReceiver {

    private final Object target;

    public DownloadReceiver(Object target) {
        this.target = target;
    }

    /**
     * Finds the class "<target class name>$$DownloadListenerProxy" (also for the target's
     * superclasses), creates it, hands it the target and keeps it: the callbacks of the tasks this
     * target starts are then delivered to it on the main thread.
     */
    public void register() {
        DownloadQueue.register(target);
    }

    /** Cancels every task (running or finished); with removeFile the files are deleted too. */
    public void removeAllTask(boolean removeFile) {
        DownloadQueue.removeAll(removeFile);
    }

    /** A download of the given http(s) URL, started by {@link HttpBuilderTarget#start()}. */
    public HttpBuilderTarget load(String url) {
        return new HttpBuilderTarget(target, url);
    }
}
