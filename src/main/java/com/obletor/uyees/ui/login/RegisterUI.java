/*
 * Registration activity: xUtils injects its views from the register layout, prepareData builds a
 * RegisterP with this activity as its RegisterFace, and the click handlers forward to that
 * presenter. The getters return trimmed field text, so leading or trailing spaces never reach
 * validation or the request.
 */
package com.obletor.uyees.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.home.WebChange;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.register)
public class RegisterUI extends BaseUI implements RegisterP.RegisterFace {
	@ViewInject(R.id.et_register_phone)
	private EditText et_register_phone;
	@ViewInject(R.id.et_register_pwd)
	private EditText et_register_pwd;
	@ViewInject(R.id.btn_get_code)
	private Button btn_get_code;
	@ViewInject(R.id.et_register_code)
	private EditText et_register_code;
	@ViewInject(R.id.back)
	private RelativeLayout back;
	private RegisterP registerP;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("注册");
	}

	@Override
	protected void prepareData() {
		// The presenter must exist before any click arrives, because register and getOnCode call
		// it directly.
		registerP = new RegisterP(this, getActivity());
	}

	@Override
	public void onLoadOver() {

	}

	@OnClick(R.id.checkbox)
	protected void regesterAgreement(View v) {
		// Opens WebChange with a url extra and a type extra to show the agreement page tied to the
		// checkbox.
		Intent intent = new Intent(getActivity(),WebChange.class);
		String url = "http://service.example:7828/gvrp/gvrp.do";
		intent.putExtra("url", url);
		intent.putExtra("type", "1");
		startActivity(intent);
	}

	@OnClick(R.id.btn_regist)
	protected void register(View v) {
		registerP.registe();
	}

	@OnClick(R.id.btn_get_code)
	protected void getOnCode(View v) {
		registerP.getRegisteCode();
	}

	@Override
	public String getPhone() {
		// Trimming means input that is only spaces becomes empty and fails the presenter's isEmpty
		// check.
		return et_register_phone.getText().toString().trim();
	}

	@Override
	public String getPwd() {
		return et_register_pwd.getText().toString().trim();
	}

	@Override
	public Button getBtn() {
		// Returned so the presenter can pass this button to HandlerCode after a code request
		// succeeds.
		return btn_get_code;
	}

	@Override
	public String getCode() {
		return et_register_code.getText().toString().trim();
	}
}
