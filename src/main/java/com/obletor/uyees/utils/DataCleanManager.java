/*
 * Measures and empties the app's internal and external cache directories. Both public methods walk
 * each tree recursively. Only the contents are removed; the cache directories themselves are kept.
 */
package com.obletor.uyees.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存清理：应用的内部与外部缓存目录
 */
public class DataCleanManager {

    /**
     * 缓存总大小，例如 "0.00KB"、"1.25MB"
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable, and getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        double kb = size / 1024.0;
        // Example: 1,310,720 bytes is 1280 KB, which is not below 1024, so the result is "1.25MB";
        // 512 bytes gives "0.50KB". Locale.US keeps the decimal separator a dot.
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        return String.format(Locale.US, "%.2fMB", kb / 1024.0);
    }

    /**
     * 清除内部与外部缓存目录中的全部文件
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before they are deleted, because File.delete fails on a
            // non-empty directory; a failed delete is ignored.
            deleteContents(child);
            child.delete();
        }
    }
}
