/*
 * Forwards error messages to Log.e only while MyApplication.isRelease was false when the class
 * loaded. A null message is logged as the text "null", and the one-argument form uses GLOBAL_TAG
 * as its tag.
 */
package com.obletor.uyees.utils;

import android.util.Log;

import com.obletor.uyees.MyApplication;

/**
 * 日志工具
 */
public class LogUtils {

    private static boolean isLog = MyApplication.isRelease;

    public static String GLOBAL_TAG = "SYY";

    public static void e(String tag, String msg) {
        if (!isLog)
            Log.e(tag, msg == null ? "null" : msg);
    }

    public static void e(String msg) {
        if (!isLog)
            Log.e(GLOBAL_TAG, msg == null ? "null" : msg);
    }

}
