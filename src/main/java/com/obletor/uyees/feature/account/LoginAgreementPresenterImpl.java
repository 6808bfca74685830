/*
 * Fetches the login agreement for LoginAgreementView, or restores a title and URL from saved
 * state, and passes the result to the view.
 */
package com.obletor.uyees.feature.account;

import android.app.Activity;
import android.os.Bundle;

import com.obletor.uyees.base.BasePresenter;

public class LoginAgreementPresenterImpl extends BasePresenter<LoginAgreementView> implements LoginAgreementPresenter {


    public String title;
    public String url;


    public LoginAgreementPresenterImpl(LoginAgreementView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no saved state, the agreement is requested and arrives in onSuccess. With saved
        // state, the title and url are read back and the url is loaded directly, with no request.
        if (savedInstanceState == null) {
            mRequestHelper.getLoginAgreement();
        } else {
            title = savedInstanceState.getString("title");
            url = savedInstanceState.getString("url");
            mView.loadUrl(url);
        }
    }


    /**
     * 请求成功调用
     */
    @Override
    public void onSuccess(String returnData, int tag) {
        super.onSuccess(returnData, tag);
        //登录协议界面
        if (tag == 145) {
            getLoginAgreementSuccess(returnData);
        }
    }


    /**
     * 获取登录协议成功
     */
    @Override
    public void getLoginAgreementSuccess(String data) {
        mView.refreshShowData(data);
    }


}
