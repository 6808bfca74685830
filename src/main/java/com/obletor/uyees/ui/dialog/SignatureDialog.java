/*
 * Single-field edit dialog built on a plain Dialog whose decor view is replaced by the
 * dialog_signature layout, with one confirm button and no cancel button. The confirm listener
 * reads the text through getSign and closes the dialog with dismissDialog. Otherwise only a tap
 * outside closes it.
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
 * Edits the signature.
 */
public class SignatureDialog {

    Dialog dialog;
    Activity activity;
    private EditText et_sign;
    private TextView tv_yes;

    public SignatureDialog(Context context) {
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
        // Inflated into the emptied, transparent decor view, so the layout is the whole dialog.
        LayoutInflater.from(activity).inflate(R.layout.dialog_signature, window, true);
        et_sign = (EditText) window.findViewById(R.id.et_sign);
        tv_yes = (TextView) window.findViewById(R.id.tv_yes);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Returns the raw text, not trimmed; an empty field gives an empty string.
     */
    public String getSign() {
        return et_sign.getText().toString();
    }

    /**
     * Replaces any earlier confirm listener.
     */
    public void setChangeButtonListener(View.OnClickListener listener) {
        tv_yes.setOnClickListener(listener);
    }
}
