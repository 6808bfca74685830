/*
 * A confirmation dialog with two actions, tv_cancellation and tv_retain, which both report to the
 * one click listener the caller supplies; that listener must tell them apart by view ID. An
 * optional hint replaces the text of tv_content.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;

public class CancellationDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String hintText;
    private View.OnClickListener mOnClickListener;

    public CancellationDialog(Context context, View.OnClickListener mOnClickListener) {
        super(context, R.style.DialogStyle);
        this.mOnClickListener = mOnClickListener;
    }

    public CancellationDialog(Context context, String hintText, View.OnClickListener mOnClickListener) {
        super(context, R.style.DialogStyle);
        this.hintText = hintText;
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_cancellation;
    }

    @Override
    public void initView() {
        super.initView();
        // With the two-argument constructor hintText stays null, and the layout's own text is
        // shown unchanged.
        if (hintText != null) {
            ((TextView) findViewById(R.id.tv_content)).setText(hintText);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both actions share this listener, so a null listener leaves both without a click
        // handler.
        findViewById(R.id.tv_cancellation).setOnClickListener(mOnClickListener);
        findViewById(R.id.tv_retain).setOnClickListener(mOnClickListener);
    }

    @Override
    public void adaptiveView() {
    }
}
