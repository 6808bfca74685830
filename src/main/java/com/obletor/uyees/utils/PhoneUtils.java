/*
 * Mobile number check that delegates to RegexUtils.isPhone, so null gives false.
 */
package com.obletor.uyees.utils;

/**
 * 手机号校验（旧版页面用）
 */
public class PhoneUtils {

    public static boolean isMobileNO(String mobile) {
        return RegexUtils.isPhone(mobile);
    }
}
