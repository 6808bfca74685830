// Stand-in for Umeng U-Share (com.umeng.socialize). Plain stand-in written for this project from its own call sites; no platform SDK behind it.
package com.umeng.socialize.media;

/** A web page to share: url, title, thumbnail and description. */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
