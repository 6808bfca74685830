/*
 * Turns the account-cancellation response into an outcome. onSuccess sends request type 304 to
 * cancellationResult, which parses the JSON into CancelAccountEntity and compares its delete
 * status with "0".
 */
package com.obletor.uyees.feature.account;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.CancelAccountEntity;
import com.obletor.uyees.model.entity.ResultBean;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.ToastUtils;

public class AccountCancellationPresenterImpl extends BasePresenter<AccountCancellationView> implements AccountCancellationPresenter {


    public AccountCancellationPresenterImpl(AccountCancellationView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 注销账号结果
     *
     * @param result
     */
    @Override
    public void cancellationResult(String result) {
        //注销返回的状态
        boolean isSuccess = JSON.parseObject(result, CancelAccountEntity.class).getDelUserStatus().equals("0");
        //注销成功
        if (isSuccess) {
            // On success, stored preferences and the in-memory token and device fields are wiped
            // before leaving, so no stored login data remains in these places.
            ToastUtils.showToast("注销成功");
            SPUtils.getInstance().clear();
            MyApplication.loginUserAccessToken = "";
            MyApplication.phoneBrand = "";
            MyApplication.phoneModel = "";
            // Open activities are finished through ActivityUtils before LoginActivity is started.
            ActivityUtils.finishAll();
            ActivityUtils.startActivity(LoginActivity.class);

        } else { //注销失败
            // Any status other than "0" counts as failure and just closes the current screen.
            ToastUtils.showToast("注销失败");
            mActivity.finish();
        }

    }

    @Override
    public void onSuccess(String bean, int requestType) {
        super.onSuccess(bean, requestType);
        // Only 304 is handled; other request types pass through super.onSuccess alone.
        switch (requestType) {
            // 注销账号请求
            case 304:
                cancellationResult(bean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(ResultBean resultBean, int requestType) {
        super.onFailure(resultBean, requestType);
    }

    @Override
    public void onEnd(int requestType) {
        super.onEnd(requestType);
    }
}
