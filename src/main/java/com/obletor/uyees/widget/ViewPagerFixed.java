/*
 * Catches the IllegalArgumentException that ViewPager can throw during multi-finger gestures, in
 * both touch entry points, and prints it instead of crashing the app.
 */
package com.obletor.uyees.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片查看用的 ViewPager
 *
 * 页面中的图片支持多指缩放，多指操作时 ViewPager 可能抛出 IllegalArgumentException
 * （pointerIndex out of range），这里忽略该异常。
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // After a caught exception this pager neither consumes nor intercepts the event, so the
        // gesture is passed on as if the pager had ignored it.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Returning false here lets the child views keep receiving the event that failed.
        return false;
    }
}
