/*
 * A ProgressBar that passes the platform's horizontal bar style as its default style attribute, so
 * XML needs no style to get a bar.
 */
package com.obletor.uyees.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar of the level screen.
 */
public class SpringProgressView extends ProgressBar {

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
