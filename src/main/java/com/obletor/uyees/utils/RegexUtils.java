/*
 * Validates strings against precompiled patterns. Each public check goes through matches, which
 * returns false for null and otherwise requires the whole string to match.
 */
package com.obletor.uyees.utils;

import java.util.regex.Pattern;

/**
 * 正则校验工具类
 */
public class RegexUtils {

    //手机号：1 开头的 11 位数字
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    //身份证号：17 位数字加一位数字或 X
    private static final Pattern ID_NUMBER = Pattern.compile("^\\d{17}[\\dXx]$");
    //整数
    private static final Pattern INTEGER = Pattern.compile("^-?\\d+$");
    //整数或小数
    private static final Pattern FLOATING_POINT_NUMBER = Pattern.compile("^-?\\d+(\\.\\d+)?$");

    public static boolean isPhone(String str) {
        // The second digit must be 3 to 9, so "12345678901" fails.
        return matches(PHONE, str);
    }

    public static boolean isIdNumber(String str) {
        return matches(ID_NUMBER, str);
    }

    public static boolean isInteger(String str) {
        return matches(INTEGER, str);
    }

    public static boolean isFloatingPointNumber(String str) {
        // An optional minus sign, then digits on both sides of any point: "-3.5" passes, while
        // ".5", "5." and "+3" fail.
        return matches(FLOATING_POINT_NUMBER, str);
    }

    private static boolean matches(Pattern pattern, String str) {
        return str != null && pattern.matcher(str).matches();
    }
}
