// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.camera;

/**
 * Receives the file path of the picture taken or chosen through {@link ImgUtils}.
 */
public interface CameraCallBack {
    void onCameraCallBack(String path);
}
