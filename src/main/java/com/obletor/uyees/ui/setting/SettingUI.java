/*
 * Settings screen: prepareData shows the change-password row only for users whose type is "0",
 * shows the current cache size, and creates the SettingP presenter. xUtils @OnClick handlers route
 * row taps to other screens, to web pages, to a cache-clearing confirmation or to logout. Server
 * version data arrives through the settingFace callback version(), which compares it with the
 * installed app's version.
 */
package com.obletor.uyees.ui.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.VersionBean;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.TabUI;
import com.obletor.uyees.ui.dialog.FailDialog;
import com.obletor.uyees.ui.home.WebChange;
import com.obletor.uyees.ui.login.LoginUI;
import com.obletor.uyees.utils.DataCleanManager;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.setting)
public class SettingUI extends BaseUI implements SettingP.settingFace {
	@ViewInject(R.id.tv_cache)
	private TextView tv_cache;
	@ViewInject(R.id.back)
	private RelativeLayout back;
	@ViewInject(R.id.tv_change_pwd)
	private TextView tv_change_pwd;
	private SettingP settingP;
	private VersionBean versionBean;

	/**
	 * Calls the inherited no-argument exit(), not the exit(View) logout handler below.
	 */
	@Override
	protected void back() {
		exit();
	}

	@Override
	protected void setControlBasis() {
		setTitle("设置");
		backGone();
	}

	@Override
	protected void prepareData() {
		// Assumes the application already holds a logged-in user bean; a null at any step of this
		// chain would throw here.
		String type = application.getUserBean().getData().getUser().getType();
		if ("0".equals(type)) {
			tv_change_pwd.setVisibility(View.VISIBLE);
		} else {
			tv_change_pwd.setVisibility(View.GONE);
		}
		// The presenter is created only here, so upData depends on prepareData having run before
		// any tap.
		settingP = new SettingP(this, getActivity());
		// Computing the cache size can throw; the exception is only printed and the label keeps
		// its layout text.
		try {
			tv_cache.setText("清除缓存("
					+ DataCleanManager.getTotalCacheSize(getActivity()) + ")");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@OnClick(R.id.ll_change_psd)
	private void changePwd(View view) {
		Intent intent = new Intent(getActivity(), ChangePwdUI.class);
		startActivity(intent);
	}

	@OnClick(R.id.ll_safe)
	private void safe(View view) {
		Intent intent = new Intent(getActivity(), SafeUI.class);
		startActivity(intent);
	}

	@OnClick(R.id.ll_up_data)
	private void upData(View view) {
		// Uses the settingP built in prepareData; the result comes back through version().
		settingP.chackVersion();
	}

	@Override
	public void onLoadOver() {
	}

	@OnClick(R.id.ll_about_us)
	private void aboutUs(View view) {
		Intent intent = new Intent(getActivity(), WebChange.class);
		String url = "http://service.example:7828/aboutUs/aboutUs.do";
		intent.putExtra("url", url);
		intent.putExtra("type", "2");
		startActivity(intent);
	}

	@OnClick(R.id.ll_give_advice)
	private void giveAdvice(View view) {
		Intent intent = new Intent(getActivity(), WebChange.class);
		// The request carries the application's getC() value as the c query parameter.
		String url = "http://service.example:7828//feedBack/toFeedBack.do?c="
				+ application.getC();
		intent.putExtra("url", url);
		intent.putExtra("type", "4");
		startActivity(intent);
	}

	@OnClick(R.id.ll_haoping)
	private void haoping(View view) {

	}

	@OnClick(R.id.ll_exit)
	private void exit(View view) {
		// Resets the application's C value before LoginUI starts, then closes the tab host so that
		// back navigation cannot return to it.
		application.setC("");
		startActivity(new Intent(SettingUI.this, LoginUI.class));
		TabUI.getTabUI().finish();
	}

	@OnClick(R.id.ll_cache)
	private void clearcache(View view) {
		new AlertDialog.Builder(this)
				.setTitle("系统提示")
				.setMessage("确认清除系统缓存吗")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The label is set to zero directly rather than recomputed with
								// getTotalCacheSize.
								DataCleanManager.clearAllCache(getActivity());
								tv_cache.setText("清除缓存(0MB)");
								flag=true;
							}
						})
				.setNegativeButton("返回", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	@Override
	public void version(VersionBean.DataBean data) {
		try {
			PackageManager manager = getActivity().getPackageManager();
			PackageInfo info = manager.getPackageInfo(getActivity()
					.getPackageName(), 0);
			String version = info.versionName;
			version = "V" + version;
			if (version.equals(data.getAndroid().get(0).getLast().getVer())) {
				showFailDialog("版本一致");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The dialog is shown first and its text changed afterwards.
	 */
	private void showFailDialog(String content) {
		FailDialog failDialog = new FailDialog(this);
		failDialog.showDialog();
		failDialog.changeFailDialog(content);
		failDialog.changeComeOn();
	}
}
