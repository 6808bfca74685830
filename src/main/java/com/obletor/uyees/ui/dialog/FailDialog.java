/*
 * One-button notice built on a plain Dialog whose decor view is emptied and refilled with the
 * dialog_fail layout. Callers set the message with changeFailDialog and call changeComeOn to label
 * and wire the button before showDialog. Until changeComeOn runs the button has no click handler,
 * and only a tap outside closes the dialog.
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
 * Notice with one button that closes it.
 */
public class FailDialog {

    Dialog dialog;
    Activity activity;
    private TextView tv_content;
    private TextView tv_yes;

    public FailDialog(Context context) {
        // A context that is not an Activity makes this cast throw.
        this.activity = (Activity) context;
        init();
    }

    private void init() {
        dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(true);
        ViewGroup window = (ViewGroup) dialog.getWindow().getDecorView();
        window.removeAllViews();
        window.setBackgroundColor(Color.TRANSPARENT);
        // The layout is attached to the emptied decor view, so the views are looked up inside it.
        LayoutInflater.from(activity).inflate(R.layout.dialog_fail, window, true);
        tv_content = (TextView) window.findViewById(R.id.tv_content);
        tv_yes = (TextView) window.findViewById(R.id.tv_yes);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Replaces the message text, so the same dialog can be shown again with another message.
     */
    public void changeFailDialog(String text) {
        tv_content.setText(text);
    }

    /** The button reads "OK" and closes the dialog. */
    public void changeComeOn() {
        tv_yes.setText("确定");
        // Each call replaces any earlier listener on the button.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
