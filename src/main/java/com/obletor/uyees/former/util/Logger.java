/*
 * Writes error-level messages under the tag Logger only when MyApplication.isRelease is false. A
 * null message is logged as the text "null".
 */
package com.obletor.uyees.former.util;

import android.util.Log;

import com.obletor.uyees.MyApplication;

/**
 * 日志工具：only logs in non-release builds, like utils.LogUtils.
 */
public class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void e(String msg) {
        if (!MyApplication.isRelease) {
            Log.e(TAG, msg == null ? "null" : msg);
        }
    }
}
