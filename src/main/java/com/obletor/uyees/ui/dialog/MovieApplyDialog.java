package com.obletor.uyees.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obletor.uyees.R;

/**
 * Dialog with a single make-movie action whose click handler comes from makeMovie. The context
 * must be an Activity.
 */
public class MovieApplyDialog implements View.OnClickListener  {
    Dialog dialog;
    Activity activity;
    private TextView tv_make_movie;

    public MovieApplyDialog(Context context) {
        this.activity = (Activity) context;
        init();
    }

    private void init() {
        dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(true); // Sets whether this dialog is
        // canceled when touched outside
        // the window's bounds. If setting to true, the dialog is set to be
        // cancelable if not already set.
        ViewGroup window = (ViewGroup) dialog.getWindow().getDecorView();
        // Clearing the decor view and making it transparent leaves only the inflated layout
        // visible.
        window.removeAllViews();
        window.setBackgroundColor(Color.TRANSPARENT); // 窗口背景设置为透明
        LayoutInflater.from(activity).inflate(R.layout.dialog_apply_movie, window,
                true);

        tv_make_movie = (TextView) window.findViewById(R.id.tv_make_movie);

    }

    public void showDialog() {
        dialog.show(); // Start the dialog and display it on screen.
    }

    public void makeMovie(View.OnClickListener listener) {

        tv_make_movie.setOnClickListener(listener);
    }

    public void dismissDialog() {
        dialog.dismiss(); // Dismiss this dialog, removing it from the screen.
    }

    @Override
    public void onClick(View v) {

    }
}
