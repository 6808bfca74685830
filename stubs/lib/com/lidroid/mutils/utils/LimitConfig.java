// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.utils;

/**
 * Whether sending a verification code is rate-limited, i.e. whether the resend button runs its
 * countdown (see the project's HandlerCode). The limit is on.
 */
public class LimitConfig {

    private static LimitConfig limitConfig;

    private final boolean limit = true;

    private LimitConfig() {
    }

    public static synchronized LimitConfig getLimitConfig() {
        if (limitConfig == null) {
            limitConfig = new LimitConfig();
        }
        return limitConfig;
    }

    public boolean isLimit() {
        return limit;
    }
}
