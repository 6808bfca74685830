/*
 * Activity for the second recovery step. It takes the phone and code that the first step put into
 * its intent, and exposes them together with the two trimmed password fields through findPwd2Face.
 * The submit click goes to FindPwd2P, which does all checking and the network call.
 */
package com.obletor.uyees.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 找回密码第二步 Activity
 */
@ContentView(R.layout.find_pwd2)
public class FindPwd2UI extends BaseUI implements FindPwd2P.findPwd2Face {

    @ViewInject(R.id.back)
    private RelativeLayout back;

    private FindPwd2P findPwd2P;

    @ViewInject(R.id.et_new_pwd)
    private EditText et_new_pwd;

    @ViewInject(R.id.et_conf_pwd)
    private EditText et_conf_pwd;

    private String phone;
    private String code;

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
        // The presenter and both extras are set here; getPhone and getCode return null if the
        // intent lacked those keys.
        findPwd2P = new FindPwd2P(this, getActivity());
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        phone = intent.getStringExtra("phone");
    }

    @Override
    public void onLoadOver() {

    }

    @OnClick({R.id.tv_find_pwd})
    protected void changePwd(View view) {
        findPwd2P.findPwd();
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getNewPwd() {
        // Trimmed, so surrounding spaces don't count toward the 6 to 12 length check and can't
        // cause a mismatch with the confirmation.
        return et_new_pwd.getText().toString().trim();
    }

    @Override
    public String getConfPwd() {
        return et_conf_pwd.getText().toString().trim();
    }
}
