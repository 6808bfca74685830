// Stand-in for PictureSelector 2.x (com.luck.picture.lib, support-library line), written for this
// project. There is no picker screen: forResult() picks the files itself from a folder (see
// PictureSelectionModel) and hands them to the activity's onActivityResult on the main thread.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String EXTRA_PATHS = "com.luck.picture.lib.paths";
    private static final String EXTRA_CUT_PATHS = "com.luck.picture.lib.cutPaths";
    private static final String EXTRA_TYPES = "com.luck.picture.lib.types";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("PictureSelector.create(null)");
        }
        return new PictureSelector(activity);
    }

    /** @param mimeType PictureMimeType.ofImage() or PictureMimeType.ofVideo() */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** The picked files from the result Intent; an empty list for null or foreign data. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_PATHS);
        ArrayList<String> cutPaths = data.getStringArrayListExtra(EXTRA_CUT_PATHS);
        ArrayList<String> types = data.getStringArrayListExtra(EXTRA_TYPES);
        if (paths == null) {
            return result;
        }
        for (int i = 0; i < paths.size(); i++) {
            String cut = cutPaths != null && i < cutPaths.size() ? cutPaths.get(i) : null;
            String type = types != null && i < types.size() ? types.get(i) : null;
            result.add(new LocalMedia(paths.get(i), cut, type));
        }
        return result;
    }

    /** Packs picks into the result Intent read by obtainMultipleResult. */
    static Intent toIntent(List<LocalMedia> picks) {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> cutPaths = new ArrayList<>();
        ArrayList<String> types = new ArrayList<>();
        for (LocalMedia m : picks) {
            paths.add(m.getPath());
            cutPaths.add(m.getCutPath());
            types.add(m.getPictureType());
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_PATHS, paths);
        data.putStringArrayListExtra(EXTRA_CUT_PATHS, cutPaths);
        data.putStringArrayListExtra(EXTRA_TYPES, types);
        return data;
    }
}
