/*
 * Click callbacks the phone login activity must provide; that activity wires both to its buttons.
 */
package com.obletor.uyees.feature.account;

import android.view.View;

import com.obletor.uyees.base.BaseView;

public interface PhoneLoginView extends BaseView
{
	/**
	 * 获取短信验证码
	 */
	void clickGetVerifyCodeBtn(View v);
	
	/**
	 * 点击登录事件
	 */
	void clickLoginBtn(View v);
}
