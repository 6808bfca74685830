/*
 * Regex patterns: signed integers, and 11-digit numbers starting with 1.
 */
package com.obletor.uyees.constants;

/**
 * 正则表达式
 */

public final class RegexConstants {
    /**
     * 整数
     */
    public static final String INTEGER = "^-?\\d+$";

    public static final String PHONE_SIMPLE_REGEX = "^[1]\\d{10}$";

}
