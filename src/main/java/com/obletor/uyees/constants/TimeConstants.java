/*
 * Time units expressed in seconds: MIN is 60, HOUR is 60×60 = 3600, and DAY is 24×3600 = 86400.
 */
package com.obletor.uyees.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 时间常量
 **/

public final class TimeConstants {
    public static final int SEC = 1;
    public static final int MIN = 60;
    public static final int HOUR = 3600;
    public static final int DAY = 86400;

    /**
     * Source-only marker; it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }
}
