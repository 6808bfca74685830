/*
 * Supplies the account-security screen with one flag, derived from the logged-in phone stored on
 * MyApplication.
 */
package com.obletor.uyees.feature.account;

import android.app.Activity;
import android.os.Bundle;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.utils.StringUtils;

/**
 * 账号与安全-P
 **/

public class AccountSecurityPresenterImpl extends BasePresenter<AccountSecurityView> implements AccountSecurityPresenter {
    public AccountSecurityPresenterImpl(AccountSecurityView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A phone counts as bound when StringUtils.isEmpty reports loginUserPhone as non-empty.
        mView.refreshShowData(!StringUtils.isEmpty(MyApplication.loginUserPhone));
    }
}
