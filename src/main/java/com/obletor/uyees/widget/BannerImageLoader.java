/*
 * Loads banner images center-cropped through GlideUtils with a default image resource, taking the
 * URL from a BannerEntity or from any other object's string form.
 */
package com.obletor.uyees.widget;

import android.content.Context;
import android.widget.ImageView;

import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.BannerEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页等处 Banner 的图片加载器
 *
 * Banner 的数据是 BannerEntity 列表，显示它的 image；直接给出图片地址（String）时也能显示。
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url;
        if (path instanceof BannerEntity) {
            url = ((BannerEntity) path).getImage();
        } else {
            // A null path stays null rather than becoming the text "null" that String.valueOf
            // would give.
            url = path == null ? null : String.valueOf(path);
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadingImage(context, imageView, url, R.drawable.common_ic_default_image_width);
    }
}
