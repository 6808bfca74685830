/*
 * Offers two ringtone choices: the default, reported to the caller through OnClickListener, or a
 * ringtone for chosen contacts, which opens SelectContactsActivity for a result. Clicks on the
 * ll_default and ll_friend rows arrive through the view binding, and both paths dismiss the dialog
 * afterwards. The friend path casts the context to VideoDetailsActivity, so the dialog must be
 * built with that activity, and the result comes back to that activity rather than to the dialog.
 */
package com.obletor.uyees.feature.video;

import android.content.Context;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.utils.ActivityUtils;

/**
 * @description 设置铃声Dialog
 */
public class SetRingtoneDialog extends BaseDialog {

    private Context mContext;
    /**
     * Called only for the default choice; the friend choice does not use it.
     */
    private OnClickListener mOnClickListener;

    public SetRingtoneDialog(Context context, OnClickListener onClickListener) {
        super(context, R.style.DialogStyle);
        mContext = context;
        mOnClickListener = onClickListener;
    }

    /**
     * 点击默认按钮
     */
    @OnClick(R.id.ll_default)
    public void clickDefaultBtn() {
        mOnClickListener.clickDefaultBtn();
        dismiss();
    }

    /**
     * 点击亲友按钮
     */
    @OnClick(R.id.ll_friend)
    public void clickFriendBtn() {
        // Request code 1 is the code VideoDetailsActivity receives with the selected contacts in
        // onActivityResult.
        ActivityUtils.startActivityForResult(((VideoDetailsActivity) mContext), SelectContactsActivity.class, 1);
        dismiss();
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_title), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_total), 508, 296);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_1), 0, 1);
        // The first divider is 1 unit high (horizontal) and this one is 1 unit wide (vertical),
        // splitting the two option rows.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_2), 1, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_title), 24, 0, 0, 0);
        mAdaptiveUtils.setDrawablePadding(findViewById(R.id.tv_default), 20);
        mAdaptiveUtils.setDrawablePadding(findViewById(R.id.tv_friend), 20);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_title), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_default), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_friend), 26);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_set_ringtone;
    }

    public interface OnClickListener {

        /**
         * 点击默认按钮
         */
        void clickDefaultBtn();
    }
}
