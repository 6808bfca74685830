/*
 * Sets a GifImageView's layout width to the given value and loads a GIF from a URL or a file into
 * it with Glide.
 */
package com.obletor.uyees.utils;

import com.bumptech.glide.Glide;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

/**
 * 礼物动图显示：网络地址或本地文件，按给定宽度显示
 */
public class AlxGifHelper {

    public static void displayImage(String url, GifImageView view, int width) {
        // Writes into the existing layout params, so the view must already have them; the width
        // takes effect on the next layout pass.
        view.getLayoutParams().width = width;
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void displayFile(File file, GifImageView view, int width) {
        view.getLayoutParams().width = width;
        Glide.with(view.getContext()).load(file).into(view);
    }
}
