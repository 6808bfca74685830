/*
 * Describes one software version entry: its version string, content text, download URL and a long
 * time value. Fields are stored and returned directly with no parsing, so the unit of time is
 * whatever the caller supplies.
 */
package com.velrario.linggan.sdk.face.entity.soft_version;

public class Data {
    private String content;
    private String downloadUrl;
    private long time;
    private String version;

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getTime() {
        return time;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
