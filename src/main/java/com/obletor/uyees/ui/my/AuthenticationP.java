/*
 * Presenter for identity verification: queryIdent fetches the requirement data and parses it into
 * RenZhengBean for the view, verifyIdentityPic submits a type and reports the outcome through
 * sendMsg, and verifyIdentity checks the phone and both image paths before uploading them. All
 * three show a progress dialog before their request.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obletor.uyees.beans.RenZhengBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.obletor.uyees.utils.PhoneUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class AuthenticationP extends PresenterBase {
	private authenticationFace authenticationFace;

	public AuthenticationP(authenticationFace authenticationFace,
			FragmentActivity activity) {
		this.authenticationFace = authenticationFace;
		setActivity(activity);
	}

	/**
	 * type is final so the callbacks can pass it back; sendMsg receives 1 on success and 0 on
	 * failure, which lets the view pick a message by type.
	 */
	public void verifyIdentityPic(final String type) {
		Utils.getUtils().showProgressDialog(getActivity(), null);
		NetworkUtils.getNetworkUtils().verifyIdentityPic(type,
				new HttpBack<String>() {
					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						authenticationFace.sendMsg(1, type);
					}

					@Override
					public void onFailure(String tag, String errorMsg) {
						// On failure the base handler is not called here; the only action is
						// reporting 0 to the view.
						authenticationFace.sendMsg(0, type);
					}
				});
	}

	public void queryIdent() {
		Utils.getUtils().showProgressDialog(getActivity(), null);
		NetworkUtils.getNetworkUtils().queryIdent(
				new HttpBack<String>() {
					@Override
					public void onString(String result) {
						super.onString(result);
						Gson gson = new Gson();
						RenZhengBean lrb = gson.fromJson(result,
								 RenZhengBean.class);
						 authenticationFace.authenticationBean(lrb);
					}
				});
	}

	/**
	 * Checks run in order: phone present, phone valid, portrait path, ID photo path; the first one
	 * that fails shows its toast and stops.
	 */
	public void verifyIdentity(final String type) {
		if (TextUtils.isEmpty(authenticationFace.getPhone())) {
			makeText("请输入手机号");
			return;
		}
		if (!PhoneUtils.isMobileNO(authenticationFace.getPhone())) {
			makeText("请输入正确的手机号");
			return;
		}
		if (TextUtils.isEmpty(authenticationFace.getPhotoPath())) {
			makeText("请选择本人免冠照片");
			return;
		}
		if (TextUtils.isEmpty(authenticationFace.getIdCardPhoto())) {
			makeText("请选择身份证件照");
			return;
		}
		Utils.getUtils().showProgressDialog(getActivity(), "正在审核");
		NetworkUtils.getNetworkUtils().verifyIdentity(type,
				authenticationFace.getIdCardPhoto(), // id_image, then photo, as verifyIdentity takes them
				authenticationFace.getPhotoPath(),
				authenticationFace.getPhone(), new HttpBack<String>() {
					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						// The activity is closed after a successful upload.
						getActivity().finish();
					}
				});
	}

	public interface authenticationFace {
		String getPhone();

		String getPhotoPath();

		String getIdCardPhoto();

		void sendMsg(int msg, String type);

		void authenticationBean(RenZhengBean rengZhengBean);
	}
}
