/*
 * Converts sizes between units. getRealitySize scales a value from a 750-pixel-wide design to the
 * real screen width, while the dp and sp helpers use the application's display density. The
 * constructor must run once, with an Activity, before getRealitySize is used, because it is what
 * stores the static screen size.
 */
package com.obletor.uyees.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import com.obletor.uyees.MyApplication;

public class MeasureUtils {
    private Display display;

    private static int DISPLAY_WIDTH;   //屏幕宽度
    private static int DISPLAY_HEIGHT;  //屏幕高度

    //UI设计图宽
    private static final float UI_DESIGN_WIDTH = 750f;
    //UI设计图高
    private static final float UI_DESIGN_HEIGHT = 1334;

    private DisplayMetrics dm = new DisplayMetrics();

    public MeasureUtils(Context context) {
        // The cast means that any context other than an Activity throws ClassCastException.
        Activity activity = (Activity) context;
        display = activity.getWindow().getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        DISPLAY_WIDTH = dm.widthPixels;
        DISPLAY_HEIGHT = dm.heightPixels;
    }

    /**
     * Example on a screen 1080 pixels wide: 100 * 1080 / 750 = 144. Before any constructor call
     * DISPLAY_WIDTH is 0, so the result is 0.
     */
    public static int getRealitySize(float value) {
        return (int)(value * DISPLAY_WIDTH / UI_DESIGN_WIDTH);
    }

    public static int dp2px(final float dpValue) {
        final float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest integer: at density
        // 3, 10.2dp gives 30.6 + 0.5 = 31.1, which becomes 31.
        return (int) (dpValue * scale + 0.5f);
    }


    public static int px2dp(final float pxValue) {
        final float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5F);
    }

    public static int sp2px(final float spValue) {
        final float fontScale = MyApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

}
