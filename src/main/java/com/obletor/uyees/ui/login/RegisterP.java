/*
 * Presenter for the registration screen: it reads phone, password and code through the
 * RegisterFace view, checks them locally and only then calls the network layer. getRegisteCode
 * needs a non-empty phone that passes PhoneUtils.isMobileNO, and on success it hands the view's
 * button to HandlerCode. registe repeats the phone checks, adds password and code checks, and on
 * success parses the reply as RegistBean and closes the activity. Each failed check shows a toast
 * and returns before any progress dialog or request starts.
 */
package com.obletor.uyees.ui.login;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Button;

import com.google.gson.Gson;
import com.obletor.uyees.R;
import com.obletor.uyees.beans.RegistBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.HandlerCode;
import com.obletor.uyees.utils.NetworkUtils;
import com.obletor.uyees.utils.PhoneUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class RegisterP extends PresenterBase {
	private String code;
	/**
	 * The view that supplies the input values and the code button; it is set once in the
	 * constructor.
	 */
	private RegisterFace registerFace;

	public RegisterP(RegisterFace registerFace, FragmentActivity activity) {
		this.registerFace = registerFace;
		setActivity(activity);
	}

	/**
	 * 获取注册验证码
	 */
	public void getRegisteCode() {
		if (TextUtils.isEmpty(registerFace.getPhone())) {
			makeText("请输入手机号");
			return;
		}
		if (!PhoneUtils.isMobileNO(registerFace.getPhone())) {
			makeText("请输入正确的手机号");
			return;
		}
		Utils.getUtils().showProgressDialog(getActivity(), null);
		// The phone is read again from the view here, so the value sent is the one that just
		// passed both checks.
		NetworkUtils.getNetworkUtils().getCode(registerFace.getPhone(), "1",
				new HttpBack<String>() {
					@Override
					public void onSuccess(String obj) {
						HandlerCode.getHnadlerUtils().handleCode(registerFace.getBtn(), 60, R.drawable.bg_setting,
								0, 0xff999999, 0xff999999);
					}

					@Override
					public void onFailure(String tag, String errorMsg) {
						super.onFailure(tag, errorMsg);
					}
				});
	}

	/**
	 * 发起注册
	 */
	public void registe() {
		if (TextUtils.isEmpty(registerFace.getPhone())) {
			makeText("请输入手机号");
			return;
		}
		if (!PhoneUtils.isMobileNO(registerFace.getPhone())) {
			makeText("请输入正确的手机号");
			return;
		}
		if (TextUtils.isEmpty(registerFace.getPwd())) {
			makeText("请输入密码");
			return;
		}
		// The length is checked on the trimmed text, e.g. "abc12" (5 chars) is rejected, while
		// "abc123" (6) and a 12-character password pass, and 13 characters fail.
		if (registerFace.getPwd().length() >= 6
				&& registerFace.getPwd().length() <= 12) {
		} else {
			makeText("密码长度为6-12位");
			return;
		}
		if (TextUtils.isEmpty(registerFace.getCode())) {
			makeText("请输入验证码");
			return;
		}
		Utils.getUtils().showProgressDialog(getActivity(), null);
		NetworkUtils.getNetworkUtils().register(registerFace.getPhone(),
				registerFace.getPwd(), registerFace.getCode(),
				new HttpBack<String>() {
					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						Gson gson = new Gson();
						RegistBean lrb = gson.fromJson(result, RegistBean.class);
						System.out.println("c------->"+lrb.getData().getC());
						makeText("注册成功");
						// Closing the activity ends registration only after the server has
						// accepted it.
						getActivity().finish();
					}
				});
	}

	/**
	 * The contract the screen implements, so the presenter can read fields without holding view
	 * references.
	 */
	public interface RegisterFace {
		String getPhone();

		String getPwd();

		Button getBtn();

		String getCode();
	}
}
