/*
 * Asks the user to choose a verification kind. It shows a hint text and gives the tv_firm and
 * tv_personal views the same click listener supplied by the caller. The dialog does not dismiss
 * itself on either tap. The caller's listener must tell the two views apart, for example by id,
 * and close the dialog itself.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;

/**
 * @class describe 实名认证
 */
public class VerifiedDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    private View.OnClickListener mOnClickListener;

    private String hintText;

    /**
     * Without a hint argument, hintText stays null, so initView shows the default prompt.
     */
    public VerifiedDialog(@NonNull Context context, View.OnClickListener onClickListener) {
        super(context, R.style.DialogStyle);
        mOnClickListener = onClickListener;
    }

    public VerifiedDialog(@NonNull Context context,String hintText, View.OnClickListener onClickListener) {
        super(context, R.style.DialogStyle);
        this.hintText =hintText;
        mOnClickListener = onClickListener;
    }

    @Override
    public void initView() {
        super.initView();
        // Null and empty both count as missing, so passing "" also shows the default prompt.
        if (TextUtils.isEmpty(hintText)){
            tvContent.setText("请选择认证方式");
        }else {
            tvContent.setText(hintText);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The same listener object is attached to both option views.
        findViewById(R.id.tv_firm).setOnClickListener(mOnClickListener);
        findViewById(R.id.tv_personal).setOnClickListener(mOnClickListener);

    }

    @Override
    public void adaptiveView() {
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_verified;
    }

}
