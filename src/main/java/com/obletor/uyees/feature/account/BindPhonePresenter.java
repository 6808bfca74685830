package com.obletor.uyees.feature.account;

/**
 * 绑定手机的P
 */
public interface BindPhonePresenter {

	/**
	 * 提交 绑定/换绑
	 * @param phone 手机号
	 * @param verifyCode 验证码
	 */
	void submit(String phone, String verifyCode);

	/**
	 * 绑定/换绑成功后的业务逻辑
	 * @param result 返回结果
	 */
	void bindPhoneSuccess(String result);
}
