// Stand-in for PictureSelector 2.x (com.luck.picture.lib, support-library line), written for this
// project: the media kinds openGallery() accepts.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Pictures: .jpg .jpeg .png .gif .webp .bmp */
    public static int ofImage() {
        return 1;
    }

    /** Videos: .mp4 .3gp .mkv .webm .avi .mov */
    public static int ofVideo() {
        return 2;
    }
}
