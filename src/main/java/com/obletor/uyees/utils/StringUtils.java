/*
 * Null-tolerant string helpers. isEmpty treats null and "" alike. The switch methods parse only
 * when RegexUtils accepts the text and otherwise return the default, which is 0 unless one is
 * given. UtilPrice puts a fullwidth yen sign in front of a price.
 */
package com.obletor.uyees.utils;

/**
 * 字符串工具类
 */
public class StringUtils {
    public static boolean isEmpty(String string) {
        return (string == null || (string.length() == 0));
    }

    public static int switchInt(String str) {
        return switchInt(str, 0);
    }

    public static int switchInt(String str, int defaultReturn) {
        return RegexUtils.isInteger(str) ? Integer.parseInt(str) : defaultReturn;
    }

    public static long switchLong(String str) {
        return switchLong(str, 0);
    }

    public static long switchLong(String str, long defaultReturn) {
        return RegexUtils.isInteger(str) ? Long.parseLong(str) : defaultReturn;
    }

    public static double switchDouble(String str) {
        return switchDouble(str, 0.0d);
    }

    public static double switchDouble(String str, double defaultReturn) {
        return RegexUtils.isFloatingPointNumber(str) ? Double.parseDouble(str) : defaultReturn;
    }

    public static String UtilPrice(Object price){
        // String concatenation turns any object into text, for example 12.5 gives "￥12.5" and null
        // gives "￥null".
        return "\uffe5" + price;
    }

}
