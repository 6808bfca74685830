// Stand-in for PictureSelector 2.x (com.luck.picture.lib, support-library line), written for this
// project: one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String cutPath;
    private final String pictureType;

    public LocalMedia(String path, String cutPath, String pictureType) {
        this.path = path;
        this.cutPath = cutPath;
        this.pictureType = pictureType;
    }

    /** Absolute path of the picked file. */
    public String getPath() {
        return path;
    }

    /**
     * Path of the cropped picture: cropping is not performed, so for a pick made with
     * enableCrop(true) this is the picture's own path; otherwise null.
     */
    public String getCutPath() {
        return cutPath;
    }

    /** MIME type from the file extension, e.g. "image/jpeg", "image/png", "video/mp4". */
    public String getPictureType() {
        return pictureType;
    }
}
