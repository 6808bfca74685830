/*
 * Text-entry dialog built on a plain Dialog whose decor view is replaced by the dialog_true_name
 * layout, with one input field, a confirm button and a cancel button. Callers wire both buttons
 * and show the dialog. The confirm listener reads the value through getTrueName and dismisses the
 * dialog itself, since no button does so here.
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
 * Edits the real name.
 */
public class TrueNameDialog {

    Dialog dialog;
    Activity activity;
    private EditText et_true_name;
    private TextView tv_yes;
    private TextView tv_no;

    public TrueNameDialog(Context context) {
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
        // Inflated into the emptied, transparent decor view, so only this layout is visible.
        LayoutInflater.from(activity).inflate(R.layout.dialog_true_name, window, true);
        et_true_name = (EditText) window.findViewById(R.id.et_true_name);
        tv_yes = (TextView) window.findViewById(R.id.tv_yes);
        tv_no = (TextView) window.findViewById(R.id.tv_no);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Returns the field text exactly as typed; an empty field gives an empty string, not null.
     */
    public String getTrueName() {
        return et_true_name.getText().toString();
    }

    /**
     * Attaches the handler to the confirm button, tv_yes; each call replaces the previous handler.
     */
    public void setChangeButtonListener(View.OnClickListener listener) {
        tv_yes.setOnClickListener(listener);
    }

    public void setNoButtonListener(View.OnClickListener listener) {
        tv_no.setOnClickListener(listener);
    }
}
