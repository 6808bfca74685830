/*
 * Drives the login screen: initData gets the UMShareAPI handle and at once wipes any previous
 * session, and thirdLogin asks the chosen social platform for the user's profile and passes it to
 * mRequestHelper. onSuccess routes server replies by msgType to one of two success handlers. Each
 * handler parses the reply into a UserEntity, stores it through SPUtils, reloads it into
 * MyApplication, then calls ActivityUtils.finishAll before opening APPMainActivity. mUMShareAPI is
 * set only in initData, so emptyLoginInfo and thirdLogin need initData to have run first.
 */
package com.obletor.uyees.feature.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.service.MQTTService;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginPresenterImpl extends BasePresenter<LoginView> implements LoginPresenter
{
	private UMShareAPI mUMShareAPI;
	
	public LoginPresenterImpl(LoginView mView, Activity mActivity)
	{
		super(mView, mActivity);
	}
	
	@Override
	public void initData(Bundle savedInstanceState)
	{
		mUMShareAPI = UMShareAPI.get(mActivity);
		emptyLoginInfo();
	}
	
	@Override
	public void emptyLoginInfo()
	{
		// Revokes authorization on the platform recorded in MyApplication.loginType: 1 maps to
		// WeChat, 2 to QQ, and anything else, for example 0, falls through to Sina. The null
		// listener means the outcome is not observed.
		mUMShareAPI.deleteOauth(mActivity, 
				MyApplication.loginType == 1 ? SHARE_MEDIA.WEIXIN : (MyApplication.loginType == 2 ? SHARE_MEDIA.QQ : SHARE_MEDIA.SINA), 
				null);
		// Clearing every stored preference, not just the user entry, and stopping MQTTService
		// together make opening this screen act as a full logout.
		SPUtils.getInstance().clear();
		MyApplication.getInstance().stopService(new Intent(MyApplication.getInstance(), MQTTService.class));
	}
	
	@Override
	public void thirdLogin(SHARE_MEDIA share_media)
	{
		mUMShareAPI.getPlatformInfo(mActivity, share_media, new UMAuthListener()
		{
			@Override
			public void onStart(SHARE_MEDIA share_media)
			{
				LoadingUtils.showDialog(mActivity);
			}
			
			@Override
			public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map)
			{
				// Uses the same 1/2/3 coding that emptyLoginInfo expects in
				// MyApplication.loginType. Each platform names its user id under a different key,
				// so QQ yields the map's openid while Sina yields uid.
				int loginType = share_media == SHARE_MEDIA.WEIXIN ? 1 : (share_media == SHARE_MEDIA.QQ ? 2 : 3);
				String uid = map.get(share_media == SHARE_MEDIA.WEIXIN ? "unionid" : (share_media == SHARE_MEDIA.QQ ? "openid" : "uid"));
				String username = map.get("screen_name");
				String iconUrl = map.get("profile_image_url");
				mRequestHelper.thirdLogin(loginType, uid, username, iconUrl);
				LoadingUtils.dismissDialog();
			}
			
			@Override
			public void onError(SHARE_MEDIA share_media, int i, Throwable throwable)
			{
				ToastUtils.showToast("授权失败");
				LoadingUtils.dismissDialog();
			}
			
			@Override
			public void onCancel(SHARE_MEDIA share_media, int i)
			{
				ToastUtils.showToast("取消授权");
				LoadingUtils.dismissDialog();
			}
		});
	}
	
	@Override
	public void onSuccess(String data, int msgType)
	{
		super.onSuccess(data, msgType);
		switch (msgType)
		{
			case 1:
				phoneLoginSuccess(data);
				break;
			case 2:
				thirdLoginSuccess(data);
				break;
		}
	}
	
	/**
	 * 第三方登陆请求成功
	 *
	 * @param data 返回的用户信息
	 */
	@Override
	public void thirdLoginSuccess(String data)
	{
		UserEntity user = JSON.parseObject(data, UserEntity.class);
		SPUtils.getInstance().putLoginUserInfo(user);
		// 获取之前保存的用户信息，存入到Application里
		MyApplication.initLoginUserInfo();
		ActivityUtils.finishAll();
		ActivityUtils.startActivity(APPMainActivity.class);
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
