/*
 * Callback base that NineGridImageView uses to display each image, report taps with their index,
 * list and blur value, and build grid-mode cell views.
 */
package com.obletor.uyees.feature.dynamic.ninegridview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.obletor.uyees.R;

import java.util.List;

public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t, int imageType);

    protected abstract void onItemImageClick(Context context, int index,
                                             List<T> list, int imageBlur);

    /**
     * Default grid cell: a GridImageView with radius 10 and a white border. NineGridImageView
     * casts grid children to GridImageView during layout.
     */
    ImageView generateImageView(Context context) {
        GridImageView imageView = new GridImageView(context);
        imageView.setRadius(10);
        imageView.setBorderColor(ContextCompat.getColor(context, R.color.white));
        return imageView;
    }

}
