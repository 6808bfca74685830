/*
 * Shows an update prompt from the dialog_app_update layout, with one caller-supplied click
 * listener on both buttons. initView hides the negative button when type is 1, and adaptiveView
 * sets the ll_total width to 630 units.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;

public class APPUpdateDialog extends BaseDialog {
    private String message;
    private int type;
    private View.OnClickListener mOnClickListener;

    /**
     * @param type    type=1  强制更新（隐藏取消按钮）
     */
    public APPUpdateDialog(Context context, int type, String message, View.OnClickListener listener) {
        super(context, R.style.DialogStyle);
        this.message = message;
        this.type = type;
        this.mOnClickListener = listener;
    }

    @Override
    public void initView() {
        super.initView();

        // Any type other than 1 leaves the negative button visible.
        if (type == 1) {
            ImageView btnNegative = (ImageView) findViewById(R.id.btn_negative);
            btnNegative.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Both buttons share one listener, so the caller must tell them apart by view id,
        // btn_positive versus btn_negative.
        findViewById(R.id.btn_positive).setOnClickListener(mOnClickListener);
        findViewById(R.id.btn_negative).setOnClickListener(mOnClickListener);
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_total), 0, 630);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_app_update;
    }

}
