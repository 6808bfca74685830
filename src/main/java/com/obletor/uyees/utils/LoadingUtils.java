/*
 * Keeps one non-cancelable loading dialog in a static field. showDialog creates it with the given
 * context on first use and reuses it after that, and setDialogProgess changes its hint only while
 * it exists. dismissDialog closes it and clears the field, so the next showDialog builds a new
 * one.
 */
package com.obletor.uyees.utils;

import android.content.Context;

import com.obletor.uyees.feature.other.LoadingDialog;

public class LoadingUtils {
    private static LoadingDialog mLoadingDialog;
    /**
     * 显示加载中
     */
    public static void showDialog(Context context) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    /**
     * 隐藏加载提示框
     */
    public static void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    public static void setDialogProgess(String hint){
        if (mLoadingDialog != null) {
            mLoadingDialog.setTvHint(hint);
        }
    }
}
