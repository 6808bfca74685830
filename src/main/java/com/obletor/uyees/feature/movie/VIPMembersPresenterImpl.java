/*
 * VIP members presenter whose methods all have empty bodies. Initialization, refresh and the
 * user-info callback do nothing; only the view and activity reach BasePresenter.
 */
package com.obletor.uyees.feature.movie;

import android.app.Activity;
import android.os.Bundle;

import com.obletor.uyees.base.BasePresenter;

public class VIPMembersPresenterImpl extends BasePresenter<VIPMembersView> implements VIPMembersPresenter {
    public VIPMembersPresenterImpl(VIPMembersView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void queryUserInfoSuccess(String result) {

    }
}
