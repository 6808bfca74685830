/*
 * Password-change activity. It gives its three password fields, trimmed, to ChangePwdP through
 * changePwdFace and calls changePwd when OK is pressed. All checks and the request itself live in
 * the presenter.
 */
package com.obletor.uyees.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

//密码修改
@ContentView(R.layout.change_pwd)
public class ChangePwdUI extends BaseUI implements ChangePwdP.changePwdFace {
    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.et_old_pwd)
    private EditText et_old_pwd;
    @ViewInject(R.id.et_new_pwd)
    private EditText et_new_pwd;
    @ViewInject(R.id.et_conf_pwd)
    private EditText et_conf_pwd;
    private ChangePwdP changePwdP;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("密码修改");
    }

    @Override
    protected void prepareData() {
        changePwdP = new ChangePwdP(this,getActivity());
    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.btn_ok)
    private void upData(View view){
        changePwdP.changePwd();
    }

    @Override
    public String getOldPassword() {
        return et_old_pwd.getText().toString().trim();
    }

    /**
     * Because of this trim, the presenter's 6–12 length check ignores spaces at either end, so "
     * abc123 " counts as 6.
     */
    @Override
    public String getNewPassword() {
        return et_new_pwd.getText().toString().trim();
    }

    @Override
    public String getConfPassword() {
        return et_conf_pwd.getText().toString().trim();
    }
}
