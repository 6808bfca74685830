package com.obletor.uyees.former.widget.picker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具（日期选择器和列表时间显示）
 */
public class DateUtil {

    /** The form getToday returns and getDateForString reads. */
    private static final String PATTERN_DAY = "yyyy-MM-dd";

    private DateUtil() {
    }

    /**
     * 当前年份
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 今天的日期，如 "2018-06-09"
     */
    public static String getToday() {
        return dateToString(new Date(), PATTERN_DAY);
    }

    /**
     * Splits a "yyyy-MM-dd" date into [year, month, day], month counted from 1. Text that is not
     * such a date gives today's values.
     */
    public static List<Integer> getDateForString(String date) {
        Calendar calendar = Calendar.getInstance();
        Date parsed = formatDateStr(date, PATTERN_DAY);
        if (parsed != null) {
            calendar.setTime(parsed);
        }
        List<Integer> list = new ArrayList<>();
        list.add(calendar.get(Calendar.YEAR));
        list.add(calendar.get(Calendar.MONTH) + 1);
        list.add(calendar.get(Calendar.DAY_OF_MONTH));
        return list;
    }

    /**
     * Parses dateStr in the given pattern; null for null or unparsable text.
     */
    public static Date formatDateStr(String dateStr, String pattern) {
        if (dateStr == null || pattern == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Formats date in the given pattern; "" for a null date.
     */
    public static String dateToString(Date date, String pattern) {
        if (date == null || pattern == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
