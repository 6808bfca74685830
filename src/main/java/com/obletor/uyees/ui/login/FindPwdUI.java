/*
 * Activity for the first recovery step, where the user enters a phone number, requests a code,
 * types it, and moves on. Requesting the code validates the phone and delegates to FindPwdP.
 * Moving on passes phone and code as intent extras to FindPwd2UI, where the password change is
 * submitted.
 */
package com.obletor.uyees.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.utils.PhoneUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 找回密码UI Activity
 */
@ContentView(R.layout.find_pwd)
public class FindPwdUI extends BaseUI implements FindPwdP.findPwdFace {

    private FindPwdP findPwdP;

    @ViewInject(R.id.back)
    private RelativeLayout back;

    @ViewInject(R.id.et_find_phone)
    private EditText et_find_phone;

    @ViewInject(R.id.btn_get_find_code)
    private Button btn_get_find_code;

    @ViewInject(R.id.et_find_pwd_code)
    private EditText et_find_pwd_code;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("找回密码");
    }

    @Override
    protected void prepareData() {
        findPwdP = new FindPwdP(this, getActivity());
    }

    @Override
    public void onLoadOver() {

    }

    @OnClick({R.id.btn_get_find_code})
    protected void getFindCode(View view) {
        // A code request needs a non-empty phone that PhoneUtils.isMobileNO accepts; otherwise a
        // toast is shown and nothing is sent.
        if (TextUtils.isEmpty(et_find_phone.getText().toString().trim())) {
            makeText("请输入手机号");
        } else if (!PhoneUtils.isMobileNO(et_find_phone.getText().toString().trim())) {
            makeText("请输入正确的手机号");
        }else{
            findPwdP.getCode();
        }
    }

    @OnClick({R.id.tv_next_find_pwd})
    protected void getPwd(View view) {
        // Moving on checks only that phone and code are non-empty, not the phone's format or
        // whether a code was requested; the code first reaches the server when step two submits
        // it.
        if(TextUtils.isEmpty(et_find_phone.getText().toString().trim())){
            makeText("请输入手机号");
        }else if(TextUtils.isEmpty(et_find_pwd_code.getText().toString().trim())){
            makeText("请先获取验证码");
        }else {
            //跳转到设置新密码页面
            Intent intent=new Intent(getActivity(),FindPwd2UI.class);
            intent.putExtra("code",et_find_pwd_code.getText().toString().trim());
            intent.putExtra("phone",et_find_phone.getText().toString().trim());
            startActivity(intent);
            // Finishing here means Back from step two does not return to this screen.
            finish();
        }
    }

    @Override
    public String getLoginPhone() {
        return et_find_phone.getText().toString().trim();
    }

    @Override
    public Button getBtn() {
        return btn_get_find_code;
    }
}
