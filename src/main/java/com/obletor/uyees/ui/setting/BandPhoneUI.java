/*
 * Activity for binding a phone number. Through bandPhoneFace it gives BandPhoneP its trimmed
 * phone, code and password text and its code button. Its two buttons start the presenter's two
 * steps: first getting a code, then binding.
 */
package com.obletor.uyees.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

//手机号码绑定
@ContentView(R.layout.band_phone)
public class BandPhoneUI extends BaseUI implements BandPhoneP.bandPhoneFace{
    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    /**
     * Also returned by getBtn, so the presenter can pass it to HandlerCode once a code has been
     * sent.
     */
    @ViewInject(R.id.btn_get_code)
    private Button btn_get_code;
    @ViewInject(R.id.et_code)
    private EditText et_code;
    @ViewInject(R.id.et_pwd)
    private EditText et_pwd;
    private BandPhoneP bandPhoneP;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("绑定手机");
    }

    @Override
    protected void prepareData() {
        // Both click handlers call this presenter directly, so it must exist before either button
        // is pressed.
        bandPhoneP = new BandPhoneP(this,getActivity());
    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.btn_ok)
    protected void bandPhone(View view){
        bandPhoneP.bandPhone();
    }

    @OnClick(R.id.btn_get_code)
    protected void getCode(View view){
        bandPhoneP.bandPhoneCode();
    }

    /**
     * Trimmed, so spaces typed around the number are not sent.
     */
    @Override
    public String getBandPhone() {
        return et_phone.getText().toString().trim();
    }
    @Override
    public String getBandCode() {
        return et_code.getText().toString().trim();
    }
    @Override
    public String getBandPwd() {
        return et_pwd.getText().toString().trim();
    }
    @Override
    public Button getBtn() {
        return btn_get_code;
    }
}
