/*
 * Small progress dialog with an optional hint line. adaptiveView sizes the spinner box and the
 * text, and setTvHint changes the hint.
 */
package com.obletor.uyees.feature.other;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;

/**
 * Description :加载框
 */
public class LoadingDialog extends BaseDialog {

    @BindView(R.id.tv_hint)
    TextView tvHint;

    public LoadingDialog(Context context) {
        super(context, R.style.DialogStyle);
    }


    public void setTvHint(String hint) {
        // tvHint is filled by ButterKnife binding. Before binding it is null, and the hint is
        // dropped rather than stored for later.
        if (tvHint != null) {
            tvHint.setText(hint);
        }
    }


    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_progress_bar), 50, 50);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_total), 160, 160);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_hint), 0, 20, 0, 0);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint), 24);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_loading;
    }

}
