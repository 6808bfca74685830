/*
 * Withdrawal screen. It binds the amount field and the apply button, sets the title, fills in the
 * amount when the presenter supplies one, and passes apply clicks to the presenter along with the
 * account field's text. All checks and the request itself happen in the presenter; the activity
 * only fills and reads views and sizes them.
 */
package com.obletor.uyees.feature.menu;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class WithdrawDepositActivity extends CommonTitleBarActivity<WithdrawDepositView, WithdrawDepositPresenterImpl> implements WithdrawDepositView {
    @BindView(R.id.et_sum) EditText etSum;

    @Override
    public WithdrawDepositPresenterImpl initPresenter() {
        // The activity is passed twice, once as the view and once as the Activity the presenter
        // uses for dialogs and results.
        return new WithdrawDepositPresenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public void initView() {
        super.initView();

        // tv_title is inherited from CommonTitleBarActivity.
        tv_title.setText(R.string.withdraw_deposit_title);
    }

    @Override
    public void refreshData(String money) {
        etSum.setText(money);
        // Puts the cursor after the filled-in text; for example, "300" places it at index 3.
        etSum.setSelection(money.length());
    }

    @OnClick(R.id.btn_apply)
    @Override
    public void clickApplyBtn() {
        // Both fields are looked up by id when the click happens, and et_sum is the same view as
        // the bound etSum.
        mPresenter.submit(((EditText) findViewById(R.id.et_sum)).getText().toString(), ((EditText) findViewById(R.id.et_account)).getText().toString());
    }

    @Override
    public void adaptiveView() {
        // The base sizing runs first; then this layout's icon, rows, spacers, dividers, paddings
        // and text sizes get fixed design values through mAdaptiveUtils.
        super.adaptiveView();

        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_icon), 140, 140);

        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_hint_sum), 180, 0);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_hint_account), 180, 0);

        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_apply), 0, 80);

        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_sum), 0, 90);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_account), 0, 90);

        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_1), 0, 100);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_2), 0, 100);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_3), 0, 100);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_4), 0, 20);

        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_1), 0, 1);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_2), 0, 1);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_3), 0, 1);

        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_sum), 24, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_account), 24, 0, 24, 0);

        mAdaptiveUtils.setTextSize(findViewById(R.id.et_sum), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.et_account), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_sum), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_account), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_apply), 28);
    }
}
