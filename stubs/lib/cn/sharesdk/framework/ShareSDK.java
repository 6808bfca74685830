// Stand-in for ShareSDK (cn.sharesdk, com.mob.tools; no public artifact), written for this project from its own call sites.
package cn.sharesdk.framework;

import android.content.Context;

/** Entry of the sign-in and share service; nothing to set up in the stand-in. */
public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
