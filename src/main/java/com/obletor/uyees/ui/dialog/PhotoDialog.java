/*
 * Two-choice dialog built on a plain Dialog whose decor view is replaced by the dialog_photo
 * layout, with a camera option and an album option. Callers set a listener on each option before
 * or after showDialog. Neither option closes the dialog by itself, so the listeners call
 * dismissDialog; a tap outside also closes it.
 */
package com.obletor.uyees.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obletor.uyees.R;

/**
 * Picks a picture: camera or album.
 */
public class PhotoDialog {

    Dialog dialog;
    Activity activity;
    private TextView tv_camera;
    private TextView tv_photo;

    public PhotoDialog(Context context) {
        // The context must be an Activity, or this cast throws.
        this.activity = (Activity) context;
        init();
    }

    private void init() {
        dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(true);
        ViewGroup window = (ViewGroup) dialog.getWindow().getDecorView();
        window.removeAllViews();
        window.setBackgroundColor(Color.TRANSPARENT);
        // Inflated into the emptied, transparent decor view, so only this layout shows.
        LayoutInflater.from(activity).inflate(R.layout.dialog_photo, window, true);
        tv_camera = (TextView) window.findViewById(R.id.tv_camera);
        tv_photo = (TextView) window.findViewById(R.id.tv_photo);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Replaces any earlier listener on the camera option; the dialog stays open unless the
     * listener dismisses it.
     */
    public void setCameraButtonListener(View.OnClickListener listener) {
        tv_camera.setOnClickListener(listener);
    }

    public void setPhotoButtonListener(View.OnClickListener listener) {
        tv_photo.setOnClickListener(listener);
    }
}
