/*
 * Runs the withdrawal flow. initData fills in the amount from the bundle, and submit checks the
 * amount and then the account before sending the request. A tag-140 response shows a dialog whose
 * button closes the screen with RESULT_OK.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;

public class WithdrawDepositPresenterImpl extends BasePresenter<WithdrawDepositView> implements WithdrawDepositPresenter {
    private HintDialog mHintDialog;

    public WithdrawDepositPresenterImpl(WithdrawDepositView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle mBundle) {
        if (mBundle != null) {
            // Runs only when a bundle is supplied, and the value stored under "money" goes
            // straight to the view.
            mView.refreshData(mBundle.getString("money"));
        }
    }

    /** 提交按钮点击事件 */
    @Override
    public void submit(String sum, String account) {
        // The amount must be non-empty and at least 200 after conversion; for example, "150" is
        // rejected and "200" passes. The account is checked only after the amount passes.
        if (StringUtils.isEmpty(sum) || StringUtils.switchInt(sum) < 200) {
            ToastUtils.showToast(R.string.withdraw_deposit_toast_hint_sum);
            return;
        }
        if (StringUtils.isEmpty(account)) {
            ToastUtils.showToast(R.string.withdraw_deposit_toast_hint_account);
            return;
        }

        // The amount is sent as the converted int, not as the typed text.
        mRequestHelper.withdrawDeposit(StringUtils.switchInt(sum), account);
    }
    @Override
    public void onSuccess(String resultData, int tag) {
        super.onSuccess(resultData, tag);
        switch (tag){
            case 140:
                withdrawDepositSuccess(resultData);
                break;
        }
    }
    /** 提交成功 */
    @Override
    public void withdrawDepositSuccess(String resultData) {
        showSucceedDialog();
    }
    /** 显示提交成功提示 */
    @Override
    public void showSucceedDialog() {
        // The listener reads the mHintDialog field, which this same statement assigns before any
        // click can happen.
        mHintDialog = new HintDialog(mActivity, R.string.withdraw_deposit_toast_hint_submit_succeed, R.string.affirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHintDialog.dismiss();
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        });
        mHintDialog.show();
    }
}
