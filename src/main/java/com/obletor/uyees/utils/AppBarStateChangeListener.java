/*
 * Subclasses implement only onStateChanged. onOffsetChanged is final and remembers the last state
 * in mCurrentState, so repeated offsets within one state produce no callback.
 */
package com.obletor.uyees.utils;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 折叠状态监听
 *
 * 把偏移量的变化换算成 展开 / 折叠 / 中间 三种状态，只在状态改变时回调 onStateChanged。
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        /** 完全展开 */
        EXPANDED,
        /** 完全折叠 */
        COLLAPSED,
        /** 展开与折叠之间 */
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset in the middle range reports nothing, while a first offset
     * of 0 reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    /**
     * 状态改变
     * @param appBarLayout 发生变化的 AppBarLayout
     * @param state 新的状态
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
