package com.obletor.uyees.feature.account;

/**
 * 手机号一键登录界面的逻辑能力
 */
public interface PhoneLoginPresenter
{
	/**
	 * 手机一键登录请求成功
	 *
	 * @param data 返回的用户信息
	 */
	void phoneLoginSuccess(String data);
}
