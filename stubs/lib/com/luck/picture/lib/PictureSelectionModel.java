// Stand-in for PictureSelector 2.x (com.luck.picture.lib, support-library line), written for this
// project: the fluent options of openGallery() and the pick itself.
//
// forResult(requestCode) posts to the main looper; there the files of the source folder whose
// extension matches the media kind are taken in name order, up to the allowed count, and the
// activity's onActivityResult(requestCode, RESULT_OK, data) is called (data for
// PictureSelector.obtainMultipleResult). An empty pick is delivered as RESULT_CANCELED with null
// data, as when a user backs out of the picker.
// Source folder: the system property "picture.selector.dir" if set, else the app's external files
// dir Pictures (images) or Movies (videos), i.e. Context.getExternalFilesDir(DIRECTORY_PICTURES /
// DIRECTORY_MOVIES). Camera, preview, video-length and crop-frame options are kept without effect.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PictureSelectionModel {

    /** System property naming the folder the picks come from. */
    static final String DIR_PROPERTY = "picture.selector.dir";
    private static final int DEFAULT_MAX_SELECT = 9;
    private static final String TAG = "PictureSelector";

    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = DEFAULT_MAX_SELECT;
    private int selectionMode = 2;
    private boolean enableCrop;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** PictureConfig.SINGLE (1): one item; any other value (the callers pass 2): up to maxSelectNum. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    /** With crop on, each picked picture's getCutPath() is its own path (no real crop). */
    public PictureSelectionModel enableCrop(boolean enable) {
        this.enableCrop = enable;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean enable) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    /** Picks asynchronously and delivers to activity.onActivityResult(requestCode, ...). */
    public void forResult(final int requestCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                List<LocalMedia> picks = pick();
                if (picks.isEmpty()) {
                    deliver(requestCode, Activity.RESULT_CANCELED, null);
                } else {
                    deliver(requestCode, Activity.RESULT_OK, PictureSelector.toIntent(picks));
                }
            }
        });
    }

    private List<LocalMedia> pick() {
        List<LocalMedia> picks = new ArrayList<>();
        int limit = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        File folder = sourceFolder();
        File[] files = folder != null ? folder.listFiles() : null;
        if (limit <= 0 || files == null) {
            Log.i(TAG, "nothing to pick from " + folder);
            return picks;
        }
        Arrays.sort(files);
        boolean video = mimeType == PictureMimeType.ofVideo();
        for (File f : files) {
            if (picks.size() >= limit) {
                break;
            }
            if (!f.isFile() || f.getName().startsWith(".")) {
                continue;
            }
            String type = mimeTypeOf(f.getName());
            if (type == null || type.startsWith("video/") != video) {
                continue;
            }
            String path = f.getAbsolutePath();
            String cutPath = enableCrop && !video ? path : null;
            picks.add(new LocalMedia(path, cutPath, type));
        }
        return picks;
    }

    private File sourceFolder() {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir != null && !dir.isEmpty()) {
            return new File(dir);
        }
        return activity.getExternalFilesDir(mimeType == PictureMimeType.ofVideo()
                ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
    }

    private static String mimeTypeOf(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        switch (name.substring(dot + 1).toLowerCase(Locale.ROOT)) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            case "mkv":
                return "video/x-matroska";
            case "webm":
                return "video/webm";
            case "avi":
                return "video/x-msvideo";
            case "mov":
                return "video/quicktime";
            default:
                return null;
        }
    }

    /** Calls the (protected) Activity.onActivityResult; the override of the caller runs. */
    private void deliver(int requestCode, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot call onActivityResult", e);
        }
    }
}
