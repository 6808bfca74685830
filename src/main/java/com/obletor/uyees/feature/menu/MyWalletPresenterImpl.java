/*
 * Runs the fund-details query for the wallet screen and hands the outcome to MyWalletView.
 * onSuccess parses the JSON response into a FundEntity for refreshShowData, and onEnd tells the
 * view to stop its refresh spinner.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.FundEntity;

public class MyWalletPresenterImpl extends BasePresenter<MyWalletView> implements MyWalletPresenter {

    /**
     * Holds the last parsed result. Each successful query replaces it.
     */
    private FundEntity fundInfo; // 钱包资金详情

    public MyWalletPresenterImpl(MyWalletView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void refreshData() {
        mRequestHelper.queryFundDetails();
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        super.onSuccess(response, requestCode);
        // Only request code 139 is handled here. Any other code gets the base class handling
        // alone.
        switch (requestCode) {
            // 查询钱包资金详情
            case 139:
                queryFundDetailsSuccess(response);
                break;
        }
    }

    @Override
    public void queryFundDetailsSuccess(String response) {
        // fastjson maps the response's JSON keys onto FundEntity's properties.
        fundInfo = JSON.parseObject(response, FundEntity.class);
        mView.refreshShowData(fundInfo);
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        switch (requestCode) {
            // 查询钱包资金详情
            case 139:
                queryFundDetailsEnd();
                break;
        }
    }

    @Override
    public void queryFundDetailsEnd() {
        mView.disableRefresh();
    }
}
