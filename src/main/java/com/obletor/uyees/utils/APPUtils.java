/*
 * Reads this app's installed version name and version code from the package manager through a
 * lazily created singleton. Both getters use getPackageInfo, which picks a context and turns every
 * failure into null. The getters then return an empty string or 0 instead of throwing.
 */
package com.obletor.uyees.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obletor.uyees.MyApplication;

/**
 * 应用信息工具：本地安装的版本名称和版本号
 */
public class APPUtils {

    private static APPUtils sInstance;

    private APPUtils() {
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized APPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new APPUtils();
        }
        return sInstance;
    }

    /**
     * 获取版本名称（versionName）
     * @return 版本名称，取不到时为空字符串
     */
    public String getVersionsNumber() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 获取版本号（versionCode）
     * @return 版本号，取不到时为 0（调用方据此不做版本比较）
     */
    public int getVersionsCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private PackageInfo getPackageInfo() {
        // Uses the application object first and falls back to ActivityUtils.getContext when it is
        // not set. With neither, the getters return their empty defaults.
        Context context = MyApplication.getInstance();
        if (context == null) {
            context = ActivityUtils.getContext();
        }
        if (context == null) {
            return null;
        }
        try {
            // Flags 0 asks only for the basic package info, which already carries versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The stack trace is printed and null is returned, so the callers fall back to their
            // defaults.
            e.printStackTrace();
            return null;
        }
    }
}
