/*
 * Phone-number login screen: the user types an 11-character number, requests an SMS code, then
 * logs in with number and code, and both requests go through the presenter's mRequestHelper. A
 * shared text watcher recomputes both buttons on every edit, while a 60-second countdown timer
 * locks the get-code button. isCountDown is the state they share, so typing during the countdown
 * cannot re-enable that button. Each button is toggled with setSelected and setClickable together,
 * so its look and its clickability match.
 */
package com.obletor.uyees.feature.account;

import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.listener.TextWatcher;

/**
 * 手机号登录界面
 */
public class PhoneLoginActivity extends CommonTitleBarActivity<PhoneLoginView,
		PhoneLoginPresenterImpl> implements PhoneLoginView
{
	/**
	 * 验证码获取间隔时间
	 */
	public static final int VERIFY_CODE_INTERVAL_TIME = 1000;
	/**
	 * 验证码获取等待时间
	 */
	public static final int VERIFY_CODE_TOTAL_TIME = 1000 * 60;
	/**
	 * 是否开始验证码倒计时的标识
	 */
	private boolean isCountDown;
	
	@Override
	public PhoneLoginPresenterImpl initPresenter()
	{
		return new PhoneLoginPresenterImpl(this, this);
	}
	
	/**
	 * 初始化控件
	 */
	@Override
	public void initView()
	{
		super.initView();
		tv_title.setText(R.string.phone_login_title);
	}
	
	/**
	 * 初始化监听
	 */
	@Override
	public void initListener()
	{
		super.initListener();
		// 为输入框添加监听
		((EditText) findViewById(R.id.et_phone_number)).addTextChangedListener(mTextWatcher);
		((EditText) findViewById(R.id.et_verify_code)).addTextChangedListener(mTextWatcher);
	}
	
	/**
	 * 获取短信验证码
	 */
	@OnClick(R.id.btn_get_verify_code)
	@Override
	public void clickGetVerifyCodeBtn(View v)
	{
		// The timer starts before the request is sent, and its ticks lock the button, so further
		// taps are blocked for the minute; this method does not check the number's length itself.
		mCountDownTimer.start();
		mPresenter.mRequestHelper.getLoginVerifyCode(((EditText)findViewById(R.id.et_phone_number)).getText().toString());
	}
	
	/**
	 * 点击登录事件
	 */
	@OnClick(R.id.btn_login)
	@Override
	public void clickLoginBtn(View v)
	{
		mPresenter.mRequestHelper.phoneLogin(((EditText)findViewById(R.id.et_phone_number)).getText().toString(),
				((EditText) findViewById(R.id.et_verify_code)).getText().toString());
	}
	
	/**
	 * 对View数据进行适配
	 */
	@Override
	public void adaptiveView()
	{
		super.adaptiveView();
		mAdaptiveUtils.setViewMeasure(findViewById(R.id.et_phone_number), 0, 88);
		mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_get_verify_code), 254, 88);
		mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_login), 0, 88);
		mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_1), 0, 88);
		mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_2), 0, 40);
		mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_3), 0, 88);
		
		mAdaptiveUtils.setViewPadding(findViewById(R.id.et_phone_number), 24, 0, 0, 0);
		mAdaptiveUtils.setViewPadding(findViewById(R.id.et_verify_code), 24, 0, 0, 0);
		
		mAdaptiveUtils.setTextSize(findViewById(R.id.et_phone_number), 30);
		mAdaptiveUtils.setTextSize(findViewById(R.id.et_verify_code), 30);
		mAdaptiveUtils.setTextSize(findViewById(R.id.btn_get_verify_code), 30);
		mAdaptiveUtils.setTextSize(findViewById(R.id.btn_login), 36);
	}
	
	/**
	 * 获取验证码的倒计时器
	 */
	CountDownTimer mCountDownTimer = new CountDownTimer(VERIFY_CODE_TOTAL_TIME, VERIFY_CODE_INTERVAL_TIME)
	{
		@Override
		public void onTick(long millisUntilFinished)
		{
			// Set on every tick rather than once, so the flag stays true for the whole countdown.
			// The label shows whole seconds left: for example, 42300 ms remaining displays 42.
			isCountDown = true;
			findViewById(R.id.btn_get_verify_code).setSelected(false);
			findViewById(R.id.btn_get_verify_code).setClickable(false);
			((Button) findViewById(R.id.btn_get_verify_code)).setText(
					getString(R.string.phone_login_how_many_second_anew_get, 
							String.valueOf(millisUntilFinished / 1000)));
		}
		
		@Override
		public void onFinish()
		{
			// When the timer finishes, the button is re-enabled only if the phone field currently
			// holds 11 characters.
			isCountDown = false;
			boolean isPhoneValid = ((EditText) findViewById(R.id.et_phone_number)).getText().toString().length() == 11;
			findViewById(R.id.btn_get_verify_code).setSelected(isPhoneValid);
			findViewById(R.id.btn_get_verify_code).setClickable(isPhoneValid);
			((Button) findViewById(R.id.btn_get_verify_code)).setText(R.string.common_get_verify_code);
		}
	};
	
	/**
	 * 用于动态改变按钮选中状态的监听器
	 */
	private TextWatcher mTextWatcher = new TextWatcher()
	{
		// Attached to both input fields, so an edit in either one recomputes both buttons.
		// Get-code needs exactly 11 characters and no running countdown; login needs 11 characters
		// plus a non-empty code. For example, 11 digits with an empty code leaves login disabled.
		@Override
		public void afterTextChanged(Editable editable)
		{
			// 设置获取验证码按钮的状态
			findViewById(R.id.btn_get_verify_code).setSelected(((EditText)findViewById(R.id.et_phone_number)).getText().toString()
					.length() == 11 && !isCountDown);
			findViewById(R.id.btn_get_verify_code).setClickable(((EditText)findViewById(R.id.et_phone_number)).getText().toString()
					.length() == 11 && !isCountDown);
			// 设置登录按钮状态
			findViewById(R.id.btn_login).setSelected(((EditText) findViewById(R.id.et_phone_number)).getText().toString()
					.length() == 11 && ((EditText) findViewById(R.id.et_verify_code)).getText().toString().length() > 0);
			findViewById(R.id.btn_login).setClickable(((EditText) findViewById(R.id.et_phone_number)).getText().toString()
					.length() == 11 && ((EditText) findViewById(R.id.et_verify_code)).getText().toString().length() > 0);
		}
	};
	
	@Override
	public int getLayoutID()
	{
		return R.layout.activity_phone_login;
	}
	
	@Override
	protected void onDestroy()
	{
		// Cancelling before super.onDestroy stops pending onTick and onFinish calls, which would
		// otherwise keep touching this activity's views after it is gone.
		mCountDownTimer.cancel();
		super.onDestroy();
	}
}
