/*
 * A RelativeLayout whose setOnClickListener overload installs a MyClickListener subclass: single
 * clicks go straight to the callback, and each double or later rapid press first adds a heart
 * image at the touch point, then calls doubleClick. Every heart runs its own animation and removes
 * itself when done, so several can be on screen at once.
 */
package com.obletor.uyees.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;

import java.util.Random;

/**
 * 视频详情的点赞层
 *
 * 单击回调 oneClick；双击（及之后的连续点击）在点击位置飘出一颗爱心并回调 doubleClick。
 */
public class VideoLikeRelativeLayout extends RelativeLayout {

    /** 爱心大小（dp） */
    private static final float HEART_SIZE_DP = 90f;
    /** 爱心最大倾斜角度 */
    private static final int HEART_MAX_ROTATION = 30;

    private final Random mRandom = new Random();

    public VideoLikeRelativeLayout(Context context) {
        super(context);
    }

    public VideoLikeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLikeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置单击 / 双击回调
     */
    public void setOnClickListener(final MyClickListener.MyClickCallBack callBack) {
        // Because this takes a MyClickCallBack it is an overload, not a replacement for
        // View.setOnClickListener; it replaces any earlier touch listener.
        setOnTouchListener(new MyClickListener(callBack) {
            @Override
            protected void onDoubleClick(View v, float x, float y) {
                // x and y come from getX and getY of events on this layout, so they are relative
                // to it and serve directly as margins.
                showHeart(x, y);
                super.onDoubleClick(v, x, y);
            }
        });
    }

    /**
     * 在 (x, y) 处显示一颗爱心：先弹出，再上飘放大并淡出，结束后移除
     */
    private void showHeart(float x, float y) {
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEART_SIZE_DP,
                getResources().getDisplayMetrics()));
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.icon_like);
        heart.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams params = new LayoutParams(size, size);
        // The margins centre the heart horizontally on the touch and put its bottom edge at the
        // touch point.
        params.leftMargin = Math.round(x - size / 2f);
        params.topMargin = Math.round(y - size);
        // nextInt(61) gives 0 to 60, so the tilt is a whole number of degrees from -30 to 30.
        heart.setRotation(mRandom.nextInt(HEART_MAX_ROTATION * 2 + 1) - HEART_MAX_ROTATION);
        addView(heart, params);

        // 弹出
        AnimatorSet popIn = new AnimatorSet();
        popIn.playTogether(
                ObjectAnimator.ofFloat(heart, "scaleX", 1.5f, 1f),
                ObjectAnimator.ofFloat(heart, "scaleY", 1.5f, 1f));
        popIn.setDuration(150);
        popIn.setInterpolator(new OvershootInterpolator());

        // 上飘、放大、淡出
        AnimatorSet flyAway = new AnimatorSet();
        // The heart rises by 1.5 heart sizes: a 90dp heart at density 2 is 180px, so it rises
        // 270px while growing to 1.8× and fading out.
        flyAway.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0f, -size * 1.5f),
                ObjectAnimator.ofFloat(heart, "scaleX", 1f, 1.8f),
                ObjectAnimator.ofFloat(heart, "scaleY", 1f, 1.8f),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        flyAway.setDuration(700);
        // The full run is a 150ms pop, a 250ms hold, then a 700ms flight, about 1.1s before
        // removal.
        flyAway.setStartDelay(250);
        flyAway.setInterpolator(new AccelerateInterpolator());

        AnimatorSet all = new AnimatorSet();
        all.playSequentially(popIn, flyAway);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing on end keeps finished hearts from piling up as children of the layout.
                removeView(heart);
            }
        });
        all.start();
    }
}
