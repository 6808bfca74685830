/*
 * Models one draggable thumb of a range bar: it keeps a fixed centre y and a movable x, answers
 * hit tests and draws itself. The owner sets x with setX, uses isInTargetZone to decide which
 * thumb a touch lands on, calls press or release to track the drag, and calls draw each frame,
 * where the pressed flag enlarges the circle.
 */
package com.obletor.uyees.videoedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * RangeBar 上的一个滑块：白色圆形，带主题色描边，按下时放大
 */
public class Thumb {

    /** 触摸范围的最小半径（dp），滑块较小时也容易按到 */
    private static final float MIN_TARGET_RADIUS_DP = 24f;
    /** 按下时的放大比例 */
    private static final float PRESSED_SCALE = 1.25f;

    private final float mRadius;
    private final float mTargetRadius;
    private final float mY;
    private final Paint mFillPaint;
    private final Paint mStrokePaint;

    private float mX;
    private boolean mIsPressed;

    /**
     * @param context 上下文
     * @param y 滑块中心的 y 坐标（px）
     * @param color 描边颜色
     * @param radiusDp 滑块半径（dp）
     */
    Thumb(Context context, float y, int color, float radiusDp) {
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, context.getResources().getDisplayMetrics());
        float minTarget = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_TARGET_RADIUS_DP, context.getResources().getDisplayMetrics());
        // The hit radius never drops below 24dp, so a small thumb still gets a finger-sized target
        // while a large one keeps its own size.
        mTargetRadius = Math.max(mRadius, minTarget);
        mY = y;

        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setColor(Color.WHITE);
        mFillPaint.setStyle(Paint.Style.FILL);

        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setColor(color);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        // Stroke width scales with the radius: a 30px radius gives a 10px stroke.
        mStrokePaint.setStrokeWidth(mRadius / 3f);
    }

    public float getX() {
        return mX;
    }

    void setX(float x) {
        mX = x;
    }

    /**
     * 滑块宽度的一半（未按下时），RangeBar 据此留出两端的边距
     */
    float getHalfWidth() {
        // Half of the stroke lies outside the circle's edge, so it is added to the pressed radius:
        // at a 20px radius, 20 × 1.25 + (20 / 3) / 2 ≈ 28.3px.
        return mRadius * PRESSED_SCALE + mStrokePaint.getStrokeWidth() / 2f;
    }

    boolean isPressed() {
        return mIsPressed;
    }

    void press() {
        mIsPressed = true;
    }

    void release() {
        mIsPressed = false;
    }

    /**
     * (x, y) 是否在滑块的触摸范围内
     */
    boolean isInTargetZone(float x, float y) {
        // The zone is a square around the centre, not a circle, so points in its corners just
        // beyond the radius still count.
        return Math.abs(x - mX) <= mTargetRadius && Math.abs(y - mY) <= mTargetRadius;
    }

    void draw(Canvas canvas) {
        float radius = mIsPressed ? mRadius * PRESSED_SCALE : mRadius;
        // The stroke is drawn after the fill so the ring sits on top of the white disc.
        canvas.drawCircle(mX, mY, radius, mFillPaint);
        canvas.drawCircle(mX, mY, radius, mStrokePaint);
    }
}
