/*
 * Lets an app-controlled View supply the status bar color. Each setStatusBarView variant makes the
 * system bar transparent, picks or creates the View that sits in the bar's place, and stores it in
 * statusBarView for pages to color. With a view_status_bar placeholder the layout extends under
 * the bar and the placeholder takes the bar height. Without one, a colored View is added on top of
 * the DecorView and the content is padded down. getStatusBarHeights converts the bar height into
 * 750-wide design units.
 */
package com.obletor.uyees.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obletor.uyees.R;

/**
 * 沉浸式状态栏工具
 *
 * 系统状态栏设为透明，由 statusBarView 占据状态栏的位置并提供颜色，
 * 页面通过 statusBarView 修改状态栏的颜色和透明度。
 *
 * - 布局中有占位 View（id 为 view_status_bar）时，内容延伸到状态栏下面，占位 View 的高度设为状态栏高度。
 * - 布局中没有占位 View 时，内容仍然在状态栏下方，另外在 DecorView 顶部加一个状态栏高度的 View 作为 statusBarView。
 */
public class StatusBarUtils {

    /** UI设计图宽，与 MeasureUtils 相同 */
    private static final float UI_DESIGN_WIDTH = 750f;
    /** 取不到系统状态栏高度时使用的默认高度（dp） */
    private static final float DEFAULT_STATUS_BAR_HEIGHT_DP = 24f;

    /** 状态栏位置上的 View，页面用它设置状态栏的颜色和透明度 */
    public View statusBarView;

    private Activity mActivity;
    /** 没有占位 View 时加到 DecorView 上的 View */
    private View mDecorStatusBarView;

    public StatusBarUtils(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 设置状态栏：使用布局中的占位 View（view_status_bar），没有时在 DecorView 顶部生成一个
     */
    public void setStatusBarView() {
        View placeholder = mActivity.findViewById(R.id.view_status_bar);
        if (placeholder != null) {
            setStatusBarView(placeholder);
            return;
        }
        Window window = mActivity.getWindow();
        setTransparentStatusBar(window);
        // The generated View is created once per instance; later calls reuse it and do not add it
        // or the padding a second time.
        if (mDecorStatusBarView == null) {
            mDecorStatusBarView = new View(mActivity);
            mDecorStatusBarView.setBackgroundColor(mActivity.getResources().getColor(R.color.mainColor));
            // The View is placed at the top of the DecorView with the status bar height, and
            // android.R.id.content gets the same top padding.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(mActivity), Gravity.TOP);
            ((ViewGroup) window.getDecorView()).addView(mDecorStatusBarView, params);
            // the content starts under the generated bar, not beneath it
            window.findViewById(android.R.id.content).setPadding(0, getStatusBarHeight(mActivity), 0, 0);
        }
        // Without a placeholder, statusBarView is the generated View, colored mainColor until a
        // page changes it.
        statusBarView = mDecorStatusBarView;
    }

    /**
     * 使用指定的占位 View 作为状态栏：内容延伸到状态栏下面，占位 View 的高度设为状态栏高度
     * @param view 占位 View，为 null 时不做任何改变
     */
    public void setStatusBarView(View view) {
        if (view == null) {
            return;
        }
        Window window = mActivity.getWindow();
        setTransparentStatusBar(window);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the layout draw under the transparent bar, where the placeholder
        // fills the space; LAYOUT_STABLE keeps the insets steady when system bar visibility
        // changes.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // 之前生成的状态栏 View 不再需要
        if (mDecorStatusBarView != null) {
            // The generated View is removed and forgotten, so a later setStatusBarView() without a
            // placeholder would create a new one.
            ViewGroup parent = (ViewGroup) mDecorStatusBarView.getParent();
            if (parent != null) {
                parent.removeView(mDecorStatusBarView);
            }
            mDecorStatusBarView = null;
        }
        statusBarView = view;
        setStatusBarHeight(getStatusBarHeight(mActivity));
    }

    /**
     * 设置状态栏 View 的高度（px），0 表示不占位
     */
    public void setStatusBarHeight(int height) {
        if (statusBarView == null) {
            return;
        }
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        // A View not yet added to a parent has no LayoutParams, so generic MATCH_PARENT-wide ones
        // are created, and the parent can convert them when the View is added.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        statusBarView.setLayoutParams(params);
    }

    /**
     * 获取状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        int height = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system defines no status_bar_height dimension.
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        // Falls back to 24 dp, for example 72 px at density 3.0.
        if (height <= 0) {
            height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    DEFAULT_STATUS_BAR_HEIGHT_DP, context.getResources().getDisplayMetrics()));
        }
        return height;
    }

    /**
     * 获取状态栏高度，换算成UI设计图（宽 750）上的尺寸，
     * 用于 ViewAdaptiveUtils 的各个方法（它们会再换算回实际像素）
     */
    public static int getStatusBarHeights(Context context) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Keeps the division below away from a zero width.
        if (screenWidth <= 0) {
            return 0;
        }
        // Example: a 72 px bar on a screen 1080 px wide is 72 * 750 / 1080 = 50 design units.
        return Math.round(getStatusBarHeight(context) * UI_DESIGN_WIDTH / screenWidth);
    }

    /**
     * 系统状态栏透明，由 statusBarView 负责颜色
     */
    private static void setTransparentStatusBar(Window window) {
        // setStatusBarColor (API 21 and up) only takes effect when FLAG_TRANSLUCENT_STATUS is
        // cleared and the window draws system bar backgrounds, so these three calls belong
        // together.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
