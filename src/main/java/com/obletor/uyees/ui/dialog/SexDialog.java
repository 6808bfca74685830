/*
 * Gender picker dialog that keeps the choice in sex, "1" for male and "2" for female, starting
 * from the constructor argument. Tapping a row sets sex and redraws both check icons, while no,
 * yes and close dismiss it. Callers read getSex from their own handlers. setNegativeButtonListener
 * and setNoButtonListener replace the class's own handling of those buttons.
 */
package com.obletor.uyees.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletor.uyees.R;

public class SexDialog implements View.OnClickListener {

    Dialog dialog;
    Activity activity;
    private LinearLayout ll_girl;
    private LinearLayout ll_boy;
    private ImageView iv_girl_choose;
    private ImageView iv_boy_choose;
    private TextView tv_no;
    private TextView tv_yes;
    private ImageView iv_close;

    /**
     * The default is overwritten by the constructor, which may pass null or any other string.
     */
    public String sex = "1"; //1 为男 ；2为女性

    public String getSex() {
        return sex;
    }

    public SexDialog(Context context, String sex) {
        this.activity = (Activity) context;
        // The icons are not set from this value until the first click, so the layout decides the
        // check state shown at first.
        this.sex = sex;
        init();
    }

    private void init() {
        dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(true); // Sets whether this dialog is
        // canceled when touched outside
        // the window's bounds. If setting to true, the dialog is set to be
        // cancelable if not already set.
        ViewGroup window = (ViewGroup) dialog.getWindow().getDecorView();
        window.removeAllViews();
        window.setBackgroundColor(Color.TRANSPARENT); // 窗口背景设置为透明
        LayoutInflater.from(activity).inflate(R.layout.dialog_sex, window,
                true);

        ll_girl = (LinearLayout) window.findViewById(R.id.ll_girl);
        ll_boy = (LinearLayout) window.findViewById(R.id.ll_boy);
        iv_girl_choose = (ImageView) window.findViewById(R.id.iv_girl_choose);
        iv_close = (ImageView) window.findViewById(R.id.iv_close);
        iv_boy_choose = (ImageView) window.findViewById(R.id.iv_boy_choose);
        tv_no = (TextView) window.findViewById(R.id.tv_no);
        tv_yes = (TextView) window.findViewById(R.id.tv_yes);
        ll_girl.setOnClickListener(this);
        ll_boy.setOnClickListener(this);
        tv_no.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    public void showDialog() {
        dialog.show(); // Start the dialog and display it on screen.
    }

    public void dismissDialog() {
        dialog.dismiss(); // Dismiss this dialog, removing it from the screen.
    }


    public void setNegativeButtonListener(View.OnClickListener listener) {

        // Replaces this class's listener on the yes button, so yes no longer dismisses the dialog
        // or redraws the icons unless the new listener does so.
        tv_yes.setOnClickListener(listener);
    }

    public void setNoButtonListener(View.OnClickListener listener) {

        // Likewise takes the no button away from onClick, so its dismiss is lost unless the caller
        // dismisses.
        tv_no.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the girl row sets "2" and the block below checks the girl icon; the boy row
            // sets "1".
            case R.id.ll_girl:
                sex = "2";
                break;
            case R.id.ll_boy:
                sex = "1";
                break;
            case R.id.tv_no:
                dialog.dismiss();
                break;
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.tv_yes:
                dialog.dismiss();
                break;

        }
        // Runs after every click, including the ones that dismiss, so the icons follow sex. When
        // sex is neither "1" nor "2", neither branch runs and the icons stay unchanged.
        if ("1".equals(sex)) {
            iv_boy_choose.setImageResource(R.drawable.single_check);
            iv_girl_choose.setImageResource(R.drawable.single_uncheck);
        }
        if ("2".equals(sex)) {
            iv_boy_choose.setImageResource(R.drawable.single_uncheck);
            iv_girl_choose.setImageResource(R.drawable.single_check);
        }
    }

}
