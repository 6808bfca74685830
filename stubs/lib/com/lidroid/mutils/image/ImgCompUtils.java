// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lidroid.mutils.MUtils;
import com.lidroid.mutils.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture for upload: the longer side is brought down to at most 1280 px (by powers
 * of two) and the result is written as JPEG (quality 80) into the app's cache directory.
 */
public class ImgCompUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private static ImgCompUtils imgCompUtils;

    private ImgCompUtils() {
    }

    public static synchronized ImgCompUtils getImgCompUtils() {
        if (imgCompUtils == null) {
            imgCompUtils = new ImgCompUtils();
        }
        return imgCompUtils;
    }

    /**
     * @return the path of the compressed copy, or the given path unchanged when it is not a
     * readable picture or the copy cannot be written
     */
    public String compress(String path) {
        if (path == null || path.isEmpty()) {
            return path;
        }
        File src = new File(path);
        if (!src.isFile()) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) {
            return path;
        }
        int sample = 1;
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        Context c = MUtils.getMUtils().getContext();
        File dir = c != null ? c.getCacheDir() : src.getParentFile();
        File out = new File(dir, "comp_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos)) {
                return path;
            }
            return out.getPath();
        } catch (IOException e) {
            Log.e("ImgCompUtils", "compress failed: " + e);
            return path;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
