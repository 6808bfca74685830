// Stand-in for xUtils 2.x (com.lidroid.xutils), written for this project from its own call sites.
package com.lidroid.xutils;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image (http(s) URL or local file path) into an ImageView, through Glide. Loading
 * happens in the background; a later display() on the same ImageView replaces an earlier one.
 * An empty or null uri shows the load-failed image if one is configured, else clears the view.
 */
public class BitmapUtils {

    private int loadingImage;
    private int loadFailedImage;

    public BitmapUtils() {
    }

    /** Drawable shown while an image loads. */
    public void configDefaultLoadingImage(int resId) {
        this.loadingImage = resId;
    }

    /** Drawable shown when an image cannot be loaded. */
    public void configDefaultLoadFailedImage(int resId) {
        this.loadFailedImage = resId;
    }

    public void display(ImageView container, String uri) {
        if (container == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (loadingImage != 0) {
            options = options.placeholder(loadingImage);
        }
        if (loadFailedImage != 0) {
            options = options.error(loadFailedImage).fallback(loadFailedImage);
        }
        String model = (uri == null || uri.trim().isEmpty()) ? null : uri.trim();
        try {
            Glide.with(container).load(model).apply(options).into(container);
        } catch (IllegalArgumentException e) {
            // Glide refuses to start a load for a destroyed activity; nothing is shown then.
            Log.w("BitmapUtils", "display skipped: " + e.getMessage());
        }
    }
}
