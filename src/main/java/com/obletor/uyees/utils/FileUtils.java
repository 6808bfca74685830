/*
 * Reports and clears Glide's image caches. getCacheSize sums the bytes under Glide's photo cache
 * directory and formats them with formatSize. deleteGlide clears the memory cache on the main
 * thread and the disk cache on a new background thread. Both take their Context from the
 * application instance, with ActivityUtils as the fallback.
 */
package com.obletor.uyees.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.obletor.uyees.MyApplication;

import java.io.File;
import java.math.BigDecimal;

/**
 * 文件工具：图片缓存（Glide 磁盘缓存）的大小与清理
 */
public class FileUtils {

    /**
     * 获取图片缓存的大小，例如 "0.00KB"、"1.25MB"
     */
    public static String getCacheSize() {
        File cacheDir = getGlideCacheDir();
        return formatSize(cacheDir == null ? 0 : getFolderSize(cacheDir));
    }

    /**
     * 清除图片缓存：内存缓存立即清除，磁盘缓存在子线程中清除
     * @return 清除已开始返回 true，取不到 Context 时返回 false
     */
    public static boolean deleteGlide() {
        final Context context = getContext();
        if (context == null) {
            return false;
        }
        try {
            final Glide glide = Glide.get(context);
            // 内存缓存只能在主线程清除
            if (Looper.myLooper() == Looper.getMainLooper()) {
                glide.clearMemory();
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        glide.clearMemory();
                    }
                });
            }
            // 磁盘缓存不能在主线程清除
            new Thread(new Runnable() {
                @Override
                public void run() {
                    glide.clearDiskCache();
                }
            }).start();
            // true only means clearing has started: the disk cache may still hold files when this
            // returns, so a getCacheSize call made right away can report the old size.
            return true;
        } catch (Exception e) {
            // A failure from Glide.get or from starting the thread is printed and reported as
            // false.
            e.printStackTrace();
            return false;
        }
    }

    private static Context getContext() {
        Context context = MyApplication.getInstance();
        return context != null ? context : ActivityUtils.getContext();
    }

    private static File getGlideCacheDir() {
        Context context = getContext();
        return context == null ? null : Glide.getPhotoCacheDir(context);
    }

    /**
     * 计算文件夹（包括子文件夹）的大小，单位字节
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化大小，保留两位小数
     */
    private static String formatSize(long size) {
        // Each step divides by 1024 and stops at the first unit below 1024: 1,572,864 bytes is
        // 1536 KB, then 1.5 MB, which gives "1.50MB"; 0 bytes gives "0.00KB".
        double kiloByte = size / 1024d;
        if (kiloByte < 1024) {
            return scale(kiloByte) + "KB";
        }
        double megaByte = kiloByte / 1024d;
        if (megaByte < 1024) {
            return scale(megaByte) + "MB";
        }
        double gigaByte = megaByte / 1024d;
        if (gigaByte < 1024) {
            return scale(gigaByte) + "GB";
        }
        return scale(gigaByte / 1024d) + "TB";
    }

    private static String scale(double value) {
        // Rounds the exact binary value of the double HALF_UP to two places; toPlainString keeps
        // exponent notation out of the text.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
