/*
 * Message dialog with a positive button and an optional negative button, both reporting to one
 * click listener. Text can be given as string resource IDs or as plain strings. Every constructor
 * funnels into the string constructor, which only stores the values that initView later puts on
 * screen.
 */
package com.obletor.uyees.feature.other;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.utils.StringUtils;

/**
 * Description :提示框
 */
public class HintDialog extends BaseDialog {

    private String message;
    private String positive, negative;
    private View.OnClickListener mOnClickListener;

    public HintDialog(Context context, int message, int positive, View.OnClickListener onClickListener) {
        this(context, message, positive, 0, onClickListener);
    }

    /**
     * Resolves the resource IDs to strings here. A negative ID of 0 means no negative button and
     * becomes null.
     */
    public HintDialog(Context context, int message, int positive, int negative, View.OnClickListener onClickListener) {
        this(context
                , context.getString(message)
                , context.getString(positive)
                , negative == 0 ? null : context.getString(negative)
                , onClickListener);
    }

    /**
     * Passes null for the negative label, giving a one-button dialog.
     */
    public HintDialog(Context context, String message, String positive, View.OnClickListener onClickListener) {
        this(context, message, positive,null, onClickListener);
    }

    public HintDialog(Context context, String message, String positive, String negative, View.OnClickListener onClickListener) {
        super(context, R.style.DialogStyle);
        this.message = message;
        this.positive = positive;
        this.negative = negative;
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView)findViewById(R.id.tv_message)).setText(message);
        ((Button)findViewById(R.id.btn_positive)).setText(positive);
        ((Button)findViewById(R.id.btn_negative)).setText(negative);
        // Hides the whole negative area, not just the button, whenever StringUtils.isEmpty reports
        // the label empty.
        findViewById(R.id.ll_negative).setVisibility(StringUtils.isEmpty(negative) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void initListener() {
        super.initListener();
        // Both buttons share one listener, so it must tell them apart by the clicked view's ID,
        // btn_positive or btn_negative. Nothing here dismisses the dialog, so the listener decides
        // whether to close it.
        findViewById(R.id.btn_positive).setOnClickListener(mOnClickListener);
        findViewById(R.id.btn_negative).setOnClickListener(mOnClickListener);
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_total), 500, 0);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_btn), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_negative), 1, 0);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_1), 0, 1);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_2), 1, 0);

        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_message), 24, 48, 24, 48);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_message), 28);

        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_negative), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_positive), 26);

    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_hint;
    }

}
