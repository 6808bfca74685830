// Stand-in for the UTDID SDK's string helper (com.ta.utdid2.android.utils.StringUtils), written for
// this project: its callers only ask whether a nick name or title is empty before showing a
// fallback text.
package com.ta.utdid2.android.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
