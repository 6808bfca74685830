/*
 * Sends a phone number and verification code through the shared request helper. When the response
 * with id 6 arrives, it stores the number, reloads the login user info, shows a toast and closes
 * the activity with RESULT_OK.
 */
package com.obletor.uyees.feature.account;

import android.app.Activity;
import android.os.Bundle;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.ToastUtils;

/**
 * 绑定手机的P
 */
public class BindPhonePresenterImpl extends BasePresenter<BindPhoneView> implements BindPhonePresenter {

	private String phone;

	public BindPhonePresenterImpl(BindPhoneView bindPhoneView, Activity activity) {
		super(bindPhoneView, activity);
	}

	@Override
	public void initData(Bundle savedInstanceState) {}

	@Override
	public void submit(String phone, String verifyCode) {
		// Saved here because the success path receives only the result string, not the number that
		// was submitted.
		this.phone = phone;
		mRequestHelper.bindPhone(phone, verifyCode);
	}

	@Override
	public void onSuccess(String result, int id) {
		super.onSuccess(result, id);
		switch (id) {
			case 6: // 绑定手机请求
				bindPhoneSuccess(result);
				break;
			default:
				break;
		}
	}

	@Override
	public void bindPhoneSuccess(String result) {
		SPUtils.getInstance().put("phoneNumber", phone);
		MyApplication.initLoginUserInfo();
		ToastUtils.showToast(R.string.common_bind_success);
		// setResult comes before finish so the calling screen receives RESULT_OK.
		mActivity.setResult(Activity.RESULT_OK);
		mActivity.finish();
	}
}
