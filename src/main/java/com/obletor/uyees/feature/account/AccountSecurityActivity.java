/*
 * Shows the account-security screen. The presenter reports whether a phone is bound, and
 * refreshShowData sets the security level, bind label, arrow and row clickability from that flag.
 * The bind row opens phone binding and the cancellation text opens the cancellation screen. A
 * successful return from binding makes the presenter re-read the phone and refresh.
 */
package com.obletor.uyees.feature.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.constants.RequestCodeConstants;

/**
 * 账号与安全-Activity
 **/

public class AccountSecurityActivity extends CommonTitleBarActivity<AccountSecurityView, AccountSecurityPresenterImpl>
        implements AccountSecurityView {

    @Override
    public int getLayoutID() {
        return R.layout.activity_account_security;
    }

    @Override
    public AccountSecurityPresenterImpl initPresenter() {
        return new AccountSecurityPresenterImpl(this, this);
    }

    /**
     * Bound gives level high, the label already bound, a hidden arrow and an unclickable row. Not
     * bound gives the reverse, so only an unbound account can start binding from here.
     */
    @Override
    public void refreshShowData(boolean isBindPhone) {
        ((TextView) findViewById(R.id.tv_level)).setText(isBindPhone ? R.string.account_security_high : R.string.account_security_low);
        ((TextView) findViewById(R.id.tv_bind_phone)).setText(isBindPhone ? R.string.account_security_already_bind : R.string.account_security_no_bind);
        findViewById(R.id.iv_next).setVisibility(isBindPhone ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_bind_phone).setClickable(!isBindPhone);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(R.string.account_security_title);
    }

    @Override
    @OnClick(R.id.ll_bind_phone)
    public void clickBindPhoneBtn() {
        mPresenter.mActivityUtils.startBindPhoneActivity(this);
    }
    @Override
    @OnClick(R.id.tv_account_cancellation)
    public void clickAccountCancellation() {
        mPresenter.mActivityUtils.AccountCancellationActivity();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request code 3 and RESULT_OK are required; a cancelled bind leaves the screen as it
        // was.
        if (requestCode == RequestCodeConstants.REQUEST_CODE_BIND_PHONE && resultCode == RESULT_OK) {
            // initData ignores its Bundle, so null is fine; it re-reads
            // MyApplication.loginUserPhone.
            mPresenter.initData(null);
        }
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_bind_phone), 0, 88);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_bind_phone), 24, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_bind_phone), 24, 0, 24, 0);

        // All four labels get the same text size of 30.
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_level), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_bind_phone), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_level), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_bind_phone), 30);

    }
}
