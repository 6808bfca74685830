/*
 * Phone-number login screen with SMS codes, plus WeChat, QQ and Sina login through the Umeng share
 * SDK. Clicks go through onViewClicked, which validates the fields and hands requests to the
 * presenter's request helper. A 60-second CountDownTimer locks the get-code button after each
 * request. A text watcher on both fields enables that button only for an 11-character number while
 * no countdown runs. Activity results are forwarded to Umeng, and the timer is cancelled on
 * destroy.
 */
package com.obletor.uyees.feature.account;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.listener.TextWatcher;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.RegexUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginActivity extends BaseActivity<LoginView, LoginPresenterImpl> implements LoginView {


    /**
     * Tick interval in milliseconds; the total is 60 ticks, that is 60000 ms or one minute.
     */
    public final static int VERIFY_CODE_INTERVAL_TIME = 1000;
    public final static int VERIFY_CODE_TOTAL_TIME = VERIFY_CODE_INTERVAL_TIME * 60;


    @Override
    public LoginPresenterImpl initPresenter() {
        return new LoginPresenterImpl(this, this);
    }




    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    TextView btnGetVerifyCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;


    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(viewStatusBar);
        mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(R.color.loginColor));
    }


    @OnClick({R.id.ib_wachat, R.id.ib_qq, R.id.ib_sina, R.id.btn_get_verify_code, R.id.btn_login, R.id.tv_agreement_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_wachat:
                mPresenter.thirdLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ib_qq:
                mPresenter.thirdLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.ib_sina:
                mPresenter.thirdLogin(SHARE_MEDIA.SINA);
                break;
            case R.id.btn_get_verify_code:
                // A code is requested only for a non-empty number that passes RegexUtils.isPhone.
                // The timer starts before the request is sent, so the button stays locked for the
                // full minute whatever the reply.
                if (!TextUtils.isEmpty(etPhoneNumber.getText().toString()) && RegexUtils.isPhone(etPhoneNumber.getText().toString())) {
                    mCountDownTimer.start();
                    mPresenter.mRequestHelper.getLoginVerifyCode(((EditText) findViewById(R.id.et_phone_number)).getText().toString());
                } else {
                    ToastUtils.showToast("请输入正确的手机号");
                }
                break;
            case R.id.btn_login:
                // Login needs a valid number and a non-empty code; the length and content of the
                // code are not checked here.
                if (!TextUtils.isEmpty(etPhoneNumber.getText().toString()) && RegexUtils.isPhone(etPhoneNumber.getText().toString()) && !TextUtils.isEmpty(etVerifyCode.getText().toString())) {
                    mPresenter.mRequestHelper.phoneLogin(etPhoneNumber.getText().toString(), etVerifyCode.getText().toString());
                } else {
                    ToastUtils.showToast("请输入正确的手机号和验证码");
                }
                break;
            case R.id.tv_agreement_right:
                ActivityUtils.startActivity(LoginAgreementActivity.class);
                break;
        }
    }


    /**
     * True from the first tick until onFinish; the text watcher reads it so that typing cannot
     * re-enable the button during a countdown.
     */
    private boolean isCountDown; // 控制重新获取验证码的显示状态


    CountDownTimer mCountDownTimer = new CountDownTimer(VERIFY_CODE_TOTAL_TIME, VERIFY_CODE_INTERVAL_TIME) {

        @Override
        public void onTick(long millisUntilFinished) {
            isCountDown = true;
            btnGetVerifyCode.setSelected(false);
            btnGetVerifyCode.setClickable(false);
            // The remaining time is shown in whole seconds, truncated: 59500 ms left gives 59.
            btnGetVerifyCode.setText(getString(R.string.phone_login_how_many_second_anew_get, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            isCountDown = false;
            // onFinish re-enables the button without checking the length of the number; the next
            // text change applies the length rule again.
            btnGetVerifyCode.setSelected(true);
            btnGetVerifyCode.setClickable(true);
            btnGetVerifyCode.setText(R.string.common_get_verify_code);
        }
    };


    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The selected state and clickability follow the same rule: an 11-character number
            // with no countdown running. A 10-character entry leaves the button disabled.
            btnGetVerifyCode.setSelected(etPhoneNumber.getText().toString().length() == 11 && !isCountDown);
            btnGetVerifyCode.setClickable(etPhoneNumber.getText().toString().length() == 11 && !isCountDown);
        }
    };





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the activity result to complete a third-party login, so every result is
        // passed on after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        // Cancelling first stops further ticks from updating the button once the activity is gone;
        // the Umeng instance is released afterwards.
        mCountDownTimer.cancel();
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_base_line), 0, 1);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_select_login_mode), 24, 0, 24, 0);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_select_login_mode), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_agreement_left), 22);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_agreement_right), 22);
        mAdaptiveUtils.setViewMeasure(ivLogo, 240, 240);
    }

    /**
     * The same watcher is attached to both fields, so editing the code field also re-evaluates the
     * get-code button.
     */
    @Override
    public void initListener() {
        super.initListener();
        ((EditText) findViewById(R.id.et_phone_number)).addTextChangedListener(mTextWatcher);
        ((EditText) findViewById(R.id.et_verify_code)).addTextChangedListener(mTextWatcher);
    }
}
