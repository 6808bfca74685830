/*
 * Runs the bind-phone form. A text watcher enables the get-code button only for an 11-character
 * phone outside a countdown, and enables confirm once a code is also typed. Requesting a code
 * starts a 60-second timer and asks the request helper for a login verification code; confirm
 * hands phone and code to the presenter's submit. The timer and the watcher share isCountDown, and
 * onDestroy cancels the timer.
 */
package com.obletor.uyees.feature.account;

import android.os.CountDownTimer;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.listener.TextWatcher;
import com.obletor.uyees.utils.ToastUtils;

/**
 * 绑定手机-Activity
 **/

public class BindPhoneActivity extends CommonTitleBarActivity<BindPhoneView, BindPhonePresenterImpl>
        implements BindPhoneView {
    /**
     * Tick interval and total countdown in milliseconds: 60000 / 1000 gives one tick per second
     * for a minute.
     */
    public static final int VERIFY_CODE_INTERVAL_TIME = 1000;
    public static final int VERIFY_CODE_TOTAL_TIME = 60000;
    /**
     * Cached in initView; other code here looks the same field up again by id.
     */
    private EditText etPhoneNumber;
    /**
     * True from the first tick until onFinish; the watcher reads it so typing during a countdown
     * can't re-enable the get-code button.
     */
    private boolean isCountDown;

    @Override
    public int getLayoutID() {
        return R.layout.bind_phone_activity;
    }

    @Override
    public BindPhonePresenterImpl initPresenter() {
        return new BindPhonePresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        etPhoneNumber = (EditText) findViewById(R.id.et_phone_number);
        tv_title.setText(R.string.bind_phone_title);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((EditText) findViewById(R.id.et_phone_number)).addTextChangedListener(mTextWatcher);
        ((EditText) findViewById(R.id.et_verify_code)).addTextChangedListener(mTextWatcher);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Length alone decides: exactly 11 characters in the phone field and no running
            // countdown; no regex is applied here.
            findViewById(R.id.btn_get_verify_code).setSelected(((EditText) findViewById(R.id.et_phone_number)).getText().toString().length() == 11
                    && !isCountDown);
            findViewById(R.id.btn_get_verify_code).setClickable(((EditText) findViewById(R.id.et_phone_number)).getText().toString().length() == 11
                    && !isCountDown);
            // Confirm needs the 11-character phone plus at least one character of code.
            findViewById(R.id.btn_affirm).setSelected(((EditText) findViewById(R.id.et_phone_number)).getText().toString().length() == 11
                    && ((EditText) findViewById(R.id.et_verify_code)).getText().toString().length() > 0);
            findViewById(R.id.btn_affirm).setClickable(((EditText) findViewById(R.id.et_phone_number)).getText().toString().length() == 11
                    && ((EditText) findViewById(R.id.et_verify_code)).getText().toString().length() > 0);
        }
    };

    @Override
    @OnClick(R.id.btn_get_verify_code)
    public void clickGetVerifyCodeBtn() {
        // Only an empty field is rejected here; other lengths rely on the button being
        // unclickable.
        if (etPhoneNumber.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号码");
        } else {
            // The countdown starts before the request and runs whatever the request's outcome.
            mCountDownTimer.start();
            mPresenter.mRequestHelper.getLoginVerifyCode(((EditText) findViewById(R.id.et_phone_number)).getText().toString());
        }

    }

    CountDownTimer mCountDownTimer = new CountDownTimer(VERIFY_CODE_TOTAL_TIME, VERIFY_CODE_INTERVAL_TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows whole seconds left by integer division, so 42500 ms shows 42. The
            // flag and the disabled state are reasserted on every tick.
            isCountDown = true;
            findViewById(R.id.btn_get_verify_code).setSelected(false);
            findViewById(R.id.btn_get_verify_code).setClickable(false);
            ((Button) findViewById(R.id.btn_get_verify_code)).setText(getString(R.string.phone_login_how_many_second_anew_get, String.valueOf(millisUntilFinished / 1000)));

        }

        @Override
        public void onFinish() {
            // onFinish re-enables the button only if the phone field holds 11 characters at that moment.
            isCountDown = false;
            findViewById(R.id.btn_get_verify_code).setSelected(etPhoneNumber.getText().toString().length() == 11);
            findViewById(R.id.btn_get_verify_code).setClickable(etPhoneNumber.getText().toString().length() == 11);
            ((Button) findViewById(R.id.btn_get_verify_code)).setText(R.string.common_get_verify_code);

        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching views after the activity is gone.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.btn_affirm)
    @Override
    public void clickAffirmBtn() {
        // Same empty-only check as the get-code button; the code field isn't checked here.
        if (etPhoneNumber.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号码");
        } else {
            // Phone and code are read fresh from the fields at click time.
            mPresenter.submit(((EditText) findViewById(R.id.et_phone_number)).getText().toString(), ((EditText) findViewById(R.id.et_verify_code)).getText().toString());
        }

    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        // Measure, padding and text-size values are handed to mAdaptiveUtils; the three
        // placeholder views receive only a size.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.et_phone_number), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_get_verify_code), 254, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_affirm), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_1), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_2), 0, 40);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_3), 0, 88);

        mAdaptiveUtils.setViewPadding(findViewById(R.id.et_phone_number), 24, 0, 0, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.et_verify_code), 24, 0, 0, 0);

        mAdaptiveUtils.setTextSize(findViewById(R.id.et_phone_number), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.et_verify_code), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_get_verify_code), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_affirm), 30);
    }
}
