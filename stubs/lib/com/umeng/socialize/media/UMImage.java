// Stand-in for Umeng U-Share (com.umeng.socialize). Plain stand-in written for this project from its own call sites; no platform SDK behind it.
package com.umeng.socialize.media;

import android.content.Context;

/** An image given by a drawable resource id. */
public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
