/*
 * Draws a run of text in its own colour over a rounded-rectangle background, then puts the paint's
 * colour back.
 */
package com.obletor.uyees.strings;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.obletor.uyees.utils.MeasureUtils;

public class FilletBackgroundSpan extends ReplacementSpan {

    private int bgColor; //背景色
    private int textColor; //字体颜色

    public FilletBackgroundSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves the text width plus 50 raw pixels, while draw fills the width plus
        // getRealitySize(20). fm is left untouched, so the line height doesn't change.
        return (int) paint.measureText(text, start, end) + 50;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);
        //画一个圆角矩形背景
        canvas.drawRoundRect(new RectF(x, top + MeasureUtils.getRealitySize(2), x + (int) paint.measureText(text, start, end) + MeasureUtils.getRealitySize(20), bottom - 1), MeasureUtils.getRealitySize(10), MeasureUtils.getRealitySize(10), paint);
        //设置文字颜色，画文字
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + MeasureUtils.getRealitySize(10), y, paint);
        // Restores the caller's colour because the same Paint draws the rest of the text.
        paint.setColor(color);
    }
}
