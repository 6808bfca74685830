// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.utils;

/**
 * Short-hand for android.util.Log; the one-argument form logs under the tag "MUtils".
 * A null message is logged as "null".
 */
public final class Log {

    private static final String TAG = "MUtils";

    private Log() {
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag == null ? TAG : tag, String.valueOf(msg));
    }
}
