// Stand-in for the Aria download library (old 3.x API, com.arialyy.aria), written for this project:
// one download, as the @Download.* callbacks receive it.
package com.arialyy.aria.core.download;

import java.net.HttpURLConnection;

public class DownloadTask {

    static final int RUNNING = 0;
    static final int COMPLETE = 1;
    static final int FAILED = 2;

    final Object owner;
    final String url;
    final String filePath;

    volatile long fileSize;
    volatile long currentProgress;
    volatile int state = RUNNING;
    volatile boolean cancelled;
    volatile boolean removeFile;
    volatile HttpURLConnection connection;

    DownloadTask(Object owner, String url, String filePath) {
        this.owner = owner;
        this.url = url;
        this.filePath = filePath;
    }

    /** Size in bytes from the server's Content-Length (0 while unknown; the byte count once complete). */
    public long getFileSize() {
        return fileSize;
    }

    /** Bytes received so far. */
    public long getCurrentProgress() {
        return currentProgress;
    }

    /** The path given to setFilePath(). */
    public String getDownloadPath() {
        return filePath;
    }
}
