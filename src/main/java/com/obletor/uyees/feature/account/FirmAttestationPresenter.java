package com.obletor.uyees.feature.account;

/**
 * 企业认证页的P
 */
public interface FirmAttestationPresenter {

	/**
	 * 选择图片
	 */
	void selectPicture();

	/**
	 *  初始化OSS
	 */
	void initOSS();

	/**
	 * 上传图片
	 */
	void uploadingPicture();

	/**
	 * 提交
	 */
	void submit(String legalName, String legalCode, String address, String legalPhone);

	/**
	 * 企业认证成功
	 */
	void firmAttestationSuccess(String result);

	/**
	 * 显示提交成功的dialog
	 */
	void showSucceedDialog();
}
