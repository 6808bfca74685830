package com.obletor.uyees.utils;

/**
 * 防止按钮连续点击
 */
public class ButtonUtils {

    /** 同一个按钮两次点击的最小间隔（毫秒） */
    private static final long MIN_CLICK_INTERVAL = 1000;

    private static long lastClickTime;
    private static int lastClickViewId = -1;

    /**
     * 是否为快速重复点击：同一个 View 在间隔时间内的再次点击
     * @param viewId 被点击的 View 的 id
     * @return true 表示重复点击，调用方应忽略这次点击
     */
    public static synchronized boolean isFastDoubleClick(int viewId) {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        if (viewId == lastClickViewId && interval >= 0 && interval < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        lastClickViewId = viewId;
        return false;
    }
}
