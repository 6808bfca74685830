package com.obletor.uyees.feature.account;

import com.obletor.uyees.base.BaseView;

/**
 * 绑定手机的V
 */
public interface BindPhoneView extends BaseView {
	/**
	 * 点击获取验证码 按钮
	 */
	void clickGetVerifyCodeBtn();

	/**
	 * 点击确认 按钮
	 */
	void clickAffirmBtn();
}
