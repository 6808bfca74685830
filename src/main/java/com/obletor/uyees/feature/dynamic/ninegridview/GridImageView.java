/*
 * A rounded image view that darkens its image while pressed. On touch down, a multiply color
 * filter is applied to the drawable; on release or cancel, the filter is cleared.
 */
package com.obletor.uyees.feature.dynamic.ninegridview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.obletor.uyees.R;

public class GridImageView extends RoundedImageView {

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridImageView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate() gives this view its own drawable state, so the tint does not spread
                    // to other views that share the same drawable resource.
                    drawable.mutate()
                          .setColorFilter(ContextCompat.getColor(getContext(), R.color.er_bi),
                                PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable drawable2 = getDrawable();
                if (drawable2 != null) {
                    drawable2.mutate().clearColorFilter();
                }
                break;
        }
        // The event still goes to the superclass, so click listeners keep firing; the tint does
        // not consume the touch.
        return super.onTouchEvent(event);
    }
}
