/*
 * Date and time formatting helpers that work in the device's default time zone and locale.
 */
package com.obletor.uyees.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期级时间处理工具类
 */
public final class TimeUtils {

    //region 日期级时间格式化，用作文件重命名等操作
    public static String createUploadingFileTime() {
        // Gives the date and the time to the second, wrapped in and separated by underscores, so
        // two calls in the same second return the same text.
        return new SimpleDateFormat("_yyyyMMdd_HHmmss_",
                Locale.getDefault()).format(new Date());
    }

    //endregion

    //region 几种常用的时间格式化方法，表现形式以及计算方法以下：

    /**
     * 一分钟内显示"刚刚"，一小时内显示"x分钟前"，
     * 今天显示"今天HH:mm"，昨天显示"昨天HH:mm"，更早显示"yyyy-MM-dd"
     *
     * @param timestamp 秒级时间戳
     * @return 返回格式化好了的字符串
     */
    public static String getFriendlyTimeSpanByNow(long timestamp) {
        // Works in seconds, so the timestamp must be in seconds. A future timestamp gives a
        // negative span and returns "刚刚". Example: 125 seconds ago gives 125 / 60 = 2, that is
        // "2分钟前".
        long now = System.currentTimeMillis() / 1000;
        long span = now - timestamp;

        if (span < 60) { // 1分钟之内
            return "刚刚";
        } else if (span < 3600) { // 1小时之内，返回具体多少分钟前
            return String.format(Locale.getDefault(), "%d分钟前", span / 60);
        }

        long wee = getWeeOfToday();
        // Older moments are compared in milliseconds against local midnight, and anything from wee
        // minus 86400000 up to today's midnight is counted as yesterday. %tR prints HH:mm and %tF
        // prints yyyy-MM-dd.
        if (timestamp * 1000 >= wee) { // 今天之内
            return String.format("今天%tR", timestamp * 1000);
        } else if (timestamp * 1000 >= wee - 60 * 60 * 24 * 1000L) {// 昨天
            return String.format("昨天%tR", timestamp * 1000);
        } else {
            return String.format("%tF", timestamp * 1000);
        }
    }


    /**
     * @return 返回今天零点的毫秒数
     */
    private static long getWeeOfToday() {
        // Keeps today's date from the current Calendar and zeroes the hour, minute, second and
        // millisecond.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
    //endregion


}
