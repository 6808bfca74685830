// Stand-in for PictureSelector 2.x (com.luck.picture.lib, support-library line), written for this
// project: constants the callers pass and compare.
package com.luck.picture.lib.config;

public final class PictureConfig {

    private PictureConfig() {
    }

    /** selectionMode(SINGLE): one item at most. The callers pass 2 for several items. */
    public static final int SINGLE = 1;

    /** The request code the callers use for the picker (the activities compare it with 188). */
    public static final int CHOOSE_REQUEST = 188;
}
