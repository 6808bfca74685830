/*
 * A horizontal ProgressBar that starts with a maximum of 100, so callers can pass a percentage
 * straight to setProgress.
 */
package com.obletor.uyees.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress of an upload, 0-100.
 */
public class CircleProgressView extends ProgressBar {

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
