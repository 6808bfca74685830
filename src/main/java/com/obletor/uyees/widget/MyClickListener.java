/*
 * Counts ACTION_DOWN events and restarts a 300ms timer on each one; a second or later press inside
 * the window fires onDoubleClick at once, while the timer firing after exactly one press reports a
 * single click. The timer also resets the count, so the next press starts a new sequence.
 */
package com.obletor.uyees.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * 区分单击和双击的触摸监听
 *
 * 按下后 CLICK_TIMEOUT 内没有再次按下算单击（超时后才回调 oneClick）；
 * 间隔内再次按下算双击，立即回调 doubleClick，之后连续快速点击每次都回调 doubleClick。
 */
public class MyClickListener implements View.OnTouchListener {

    /** 两次点击的最大间隔（毫秒） */
    private static final long CLICK_TIMEOUT = 300;

    private final MyClickCallBack mCallBack;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mClickCount;

    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: presses at 0, 200 and 400ms give doubleClick twice; the timer at 700ms sees
            // a count of 3, reports nothing and resets.
            if (mClickCount == 1 && mCallBack != null) {
                mCallBack.oneClick();
            }
            mClickCount = 0;
        }
    };

    public MyClickListener(MyClickCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mClickCount++;
            mHandler.removeCallbacks(mTimeoutRunnable);
            if (mClickCount >= 2) {
                onDoubleClick(v, event.getX(), event.getY());
            }
            mHandler.postDelayed(mTimeoutRunnable, CLICK_TIMEOUT);
        }
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    /**
     * 双击（包括之后的连续点击）
     * @param x 点击位置，相对于 v
     * @param y 点击位置，相对于 v
     */
    protected void onDoubleClick(View v, float x, float y) {
        if (mCallBack != null) {
            mCallBack.doubleClick();
        }
    }

    /**
     * 单击 / 双击回调
     */
    public interface MyClickCallBack {
        /** 单击 */
        void oneClick();

        /** 双击 */
        void doubleClick();
    }
}
