/*
 * A VerticalViewPager with an on/off flag: forbidScroll and openScroll toggle it, and while it is
 * off both touch hooks return false without reaching the pager.
 */
package com.obletor.uyees.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * 可以禁止滑动的竖直 ViewPager（观看直播时上下滑动切换直播间，连麦时禁止切换）
 */
public class NoScrollVerticalViewPager extends VerticalViewPager {

    private boolean isScrollEnabled = true;

    public NoScrollVerticalViewPager(Context context) {
        super(context);
    }

    public NoScrollVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 禁止滑动
     */
    public void forbidScroll() {
        isScrollEnabled = false;
    }

    /**
     * 允许滑动
     */
    public void openScroll() {
        isScrollEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets views inside the page still get their touches while paging is off.
        return isScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also leaves the touch unconsumed.
        return isScrollEnabled && super.onTouchEvent(ev);
    }
}
