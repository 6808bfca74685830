package com.obletor.uyees.former.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 描边文字（礼物连击数 "x1"、"x2"…）
 *
 * Draws the text twice: first as a stroke outline, then filled in the normal text colour on top,
 * with a soft shadow, so the count stays readable over the live video.
 */
public class MagicTextView extends AppCompatTextView {

    /** Outline colour. */
    private static final int STROKE_COLOR = Color.parseColor("#FF7E00");
    /** Outline width in dp. */
    private static final float STROKE_WIDTH_DP = 2f;

    private float mStrokeWidth;
    /** Set while onDraw swaps colours, so those swaps don't schedule another draw. */
    private boolean mFrozen;

    public MagicTextView(Context context) {
        this(context, null);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH_DP,
                context.getResources().getDisplayMetrics());
        setShadowLayer(mStrokeWidth, 0, mStrokeWidth / 2f, Color.parseColor("#66000000"));
        // Room for the outline, which is drawn half outside the glyphs.
        int extra = (int) Math.ceil(mStrokeWidth);
        setPadding(getPaddingLeft() + extra, getPaddingTop() + extra, getPaddingRight() + extra, getPaddingBottom() + extra);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStrokeWidth > 0) {
            mFrozen = true;
            ColorStateList textColors = getTextColors();
            TextPaint paint = getPaint();
            // Outline pass.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeMiter(10);
            paint.setStrokeWidth(mStrokeWidth);
            setTextColor(STROKE_COLOR);
            super.onDraw(canvas);
            // Fill pass with the real colour, without a second shadow.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            setTextColor(textColors);
            float radius = getShadowRadius();
            float dx = getShadowDx();
            float dy = getShadowDy();
            int shadowColor = getShadowColor();
            paint.clearShadowLayer();
            super.onDraw(canvas);
            paint.setShadowLayer(radius, dx, dy, shadowColor);
            mFrozen = false;
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void invalidate() {
        if (!mFrozen) {
            super.invalidate();
        }
    }

    @Override
    public void requestLayout() {
        if (!mFrozen) {
            super.requestLayout();
        }
    }
}
