/*
 * Adapts the banner library's ImageLoader to GlideUtils by loading any path object as a string,
 * cropped to fill the view.
 */
package com.obletor.uyees.utils;

import android.content.Context;
import android.widget.ImageView;

import com.obletor.uyees.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器：图片地址为字符串，用 Glide 居中裁剪铺满显示
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The scale type is set before loading because the default options carry no
        // transformation, so Glide takes one from the view's scale type.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadingImage(context, imageView, path == null ? null : String.valueOf(path),
                R.drawable.common_ic_default_image_width);
    }
}
