/*
 * Shows short toasts through one reused Toast built on the application context. The first call
 * creates it, and later calls swap its text and show it again, so quick calls replace the message
 * rather than queueing new toasts.
 */
package com.obletor.uyees.utils;

import android.widget.Toast;

import com.obletor.uyees.MyApplication;

public class ToastUtils {
    private static Toast mToast;

    public static void showToast(int strResId) {
        showToast(MyApplication.getInstance().getString(strResId));
    }

    public static void showToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
            mToast.show();
        } else {
            mToast.setText(msg);
            mToast.show();
        }
    }
}
