/*
 * Two-button question dialog built on a plain Dialog whose decor view is emptied and refilled with
 * the dialog_call layout. The constructor builds the views and sets the message. Setters change
 * the title, the button texts and the click handlers, before or after showDialog. Neither button
 * is wired to dismiss here, so listeners call dismissDialog.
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
 * Question with a yes and a no button; the yes listener must close the dialog itself.
 */
public class CallDialog {

    Dialog dialog;
    Activity activity;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_yes;
    private TextView tv_no;

    public CallDialog(Context context, String content) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        init();
        tv_content.setText(content);
    }

    private void init() {
        dialog = new Dialog(activity);
        // A tap outside closes the dialog without calling either listener.
        dialog.setCanceledOnTouchOutside(true);
        // Emptying the decor view and clearing its background leaves the inflated layout as the
        // whole visible dialog, without the default frame.
        ViewGroup window = (ViewGroup) dialog.getWindow().getDecorView();
        window.removeAllViews();
        window.setBackgroundColor(Color.TRANSPARENT);
        // attachToRoot is true, so the layout becomes a child of the decor view and the lookups
        // below find its views inside it.
        LayoutInflater.from(activity).inflate(R.layout.dialog_call, window, true);
        tv_title = (TextView) window.findViewById(R.id.tv_title);
        tv_content = (TextView) window.findViewById(R.id.tv_content);
        tv_yes = (TextView) window.findViewById(R.id.tv_yes);
        tv_no = (TextView) window.findViewById(R.id.tv_no);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void setTitle(String text) {
        tv_title.setText(text);
    }

    public void setOkText(String text) {
        tv_yes.setText(text);
    }

    public void setNoText(String text) {
        tv_no.setText(text);
    }

    /**
     * Attaches the handler to the yes button, tv_yes; each call replaces the previous handler.
     */
    public void setNegativeButtonListener(View.OnClickListener listener) {
        tv_yes.setOnClickListener(listener);
    }

    public void setNoButtonListener(View.OnClickListener listener) {
        tv_no.setOnClickListener(listener);
    }
}
