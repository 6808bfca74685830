/*
 * Draws a horizontal line at a fixed y between the x positions of two thumbs, with the stroke
 * width given in dp.
 */
package com.obletor.uyees.videoedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

public class ConnectingLine {

    private final float mConnectingLineWeight;
    private final Paint mPaint;
    private final float mY;

    public ConnectingLine(Context context, float y, float lineWeight, int color) {
        // Converts dp to pixels using the display density, so 2 dp at density 3.0 gives a 6 px
        // stroke.
        mConnectingLineWeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineWeight, context.getResources().getDisplayMetrics());
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStrokeWidth(mConnectingLineWeight);
        mPaint.setAntiAlias(true);
        mY = y;
    }

    void draw(final Canvas canvas, final Thumb leftThumb, final Thumb rightThumb) {
        canvas.drawLine(leftThumb.getX(), mY, rightThumb.getX(), mY, mPaint);
    }

}
