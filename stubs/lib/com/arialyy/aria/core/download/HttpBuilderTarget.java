// Stand-in for the Aria download library (old 3.x API, com.arialyy.aria), written for this project:
// the target returned by DownloadReceiver.load(url).
package com.arialyy.aria.core.download;

public class HttpBuilderTarget {

    private final Object owner;
    private final String url;
    private String filePath;

    HttpBuilderTarget(Object owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    /** The full path of the file to write (missing parent folders are created). */
    public HttpBuilderTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * Starts the download on a background thread. A task for the same URL that is still running
     * is left alone; otherwise the file is downloaded anew.
     */
    public void start() {
        DownloadQueue.start(owner, url, filePath);
    }
}
