/*
 * Bottom-anchored action dialog for a user profile with blacklist, inform and cancel buttons. The
 * first two forward to the listener given at construction, and cancel only dismisses; setBaseParam
 * stretches the window and adaptiveView sizes the buttons and dividers.
 */
package com.obletor.uyees.feature.user;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;

public class UserDetailsDialogMore extends BaseDialog {

    private OnClickListener mOnClickListener;

    public UserDetailsDialogMore(Context context, OnClickListener onClickListener) {
        super(context, R.style.DialogStyle);
        mOnClickListener = onClickListener;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_details_dialog_more;
    }

    /**
     * Runs the base setup first, then clears the decor padding and sets full width with bottom
     * gravity; setAttributes pushes the edited params back so the window picks them up.
     */
    @Override
    public void setBaseParam() {
        super.setBaseParam();

        Window window = getWindow();

        //去除背景上下两端的padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_blacklist), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_inform), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_cancel), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_1), 0, 1);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_2), 0, 1);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_blacklist), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_inform), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_cancel), 30);
    }

    /**
     * Forwards without dismissing and without a null check, so a null listener throws on click,
     * and the dialog stays open unless the caller dismisses it.
     */
    @OnClick(R.id.btn_blacklist)
    public void blacklist() {
        mOnClickListener.blacklist();
    }

    @OnClick(R.id.btn_inform)
    public void inform() {
        mOnClickListener.inform();
    }

    /**
     * Android routes back presses and outside touches on a cancelable dialog through cancel(), so
     * these also just dismiss here.
     */
    @Override
    @OnClick(R.id.btn_cancel)
    public void cancel() {
        dismiss();
    }

    public interface OnClickListener {

        void blacklist();

        void inform();
    }


}
