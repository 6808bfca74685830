/*
 * A plain android.opengl GLSurfaceView subclass with the code and XML constructors and no
 * behaviour of its own; rendering is set up by whoever receives it.
 */
package com.obletor.uyees.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * 摄像头预览控件
 *
 * 推流 / 连麦时交给 RTCMediaStreamingManager，由它在这个 GLSurfaceView 上绘制摄像头画面。
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public CameraPreviewFrameView(Context context) {
        super(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
