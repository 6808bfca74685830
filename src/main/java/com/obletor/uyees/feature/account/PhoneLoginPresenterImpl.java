/*
 * Presenter for the phone login screen. onSuccess forwards only msgType 1 to phoneLoginSuccess,
 * which parses the reply into a UserEntity, saves it through SPUtils, loads it into MyApplication,
 * shows a success toast, then calls ActivityUtils.finishAll before opening APPMainActivity.
 */
package com.obletor.uyees.feature.account;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.ToastUtils;

public class PhoneLoginPresenterImpl extends BasePresenter<PhoneLoginView> implements PhoneLoginPresenter
{
	public PhoneLoginPresenterImpl(PhoneLoginView mView, Activity mActivity)
	{
		super(mView, mActivity);
	}
	
	/**
	 * Nothing to restore; this screen needs no initial data.
	 */
	@Override
	public void initData(Bundle savedInstanceState)
	{
	
	}
	
	@Override
	public void onSuccess(String data, int msgType)
	{
		super.onSuccess(data, msgType);
		// Any other msgType is handled by super.onSuccess alone.
		switch (msgType)
		{
			case 1:
				phoneLoginSuccess(data);
				break;
		}
	}
	
	/**
	 * 手机一键登录请求成功
	 *
	 * @param data 返回的用户信息
	 */
	@Override
	public void phoneLoginSuccess(String data)
	{
		UserEntity user = JSON.parseObject(data, UserEntity.class);
		SPUtils.getInstance().putLoginUserInfo(user);
		// 获取之前保存的用户信息，存入到Application里
		MyApplication.initLoginUserInfo();
		
		ToastUtils.showToast(R.string.phone_login_login_success);
		
		ActivityUtils.finishAll();
		ActivityUtils.startActivity(APPMainActivity.class);
	}
}
