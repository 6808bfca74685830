package com.obletor.uyees.feature.account;

/**
 * Actions for the real-name screen, from picking the ID photos through upload to submission and
 * the success dialog.
 */
public interface RealNameAttestationPresenter
{
	/**
	 * 初始化OSS服务
	 */
	void initOSS();
	
	/**
	 * 选择图片
	 */
	void selectPicture();
	
	/**
	 * 提交信息
	 */
	void submit(String realName, String phoneNumber, String personalId);
	
	/**
	 * 实名认证提交请求成功
	 *
	 * @param data 返回的用户信息
	 */
	void realNameAttestationSuccess(String data);
	
	/**
	 * 上传照片
	 */
	void uploadingPicture();
	
	/**
	 * 显示提交信息成功的对话框
	 */
	void showSucceedDialog();
}
