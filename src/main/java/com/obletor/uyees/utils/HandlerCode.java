/*
 * Runs a countdown on a button once a second, keeping it unclickable and showing the seconds left,
 * then restores its clickable look and text at zero. The singleton holds the count and the one
 * scheduled runnable. Nothing happens unless LimitConfig reports isLimit.
 */
package com.obletor.uyees.utils;

import android.widget.Button;

import com.lidroid.mutils.MUtils;
import com.lidroid.mutils.utils.LimitConfig;

/**
 * 设置开启发送倒计时
 */
public class HandlerCode {

	private int codeNum;// 剩余秒数
	private Runnable countdown;
	private static HandlerCode handlerutils = null;

	public static HandlerCode getHnadlerUtils() {
		if (handlerutils == null) {
			handlerutils = new HandlerCode();
		}
		return handlerutils;
	}

	public void handleCode(final Button btnCode, int num,
			final int bgTrue, final int bgFalse,final int colorTrue, final int colorFalse) {
		if (LimitConfig.getLimitConfig().isLimit()) {
			// A new call resets the counter and replaces any running countdown, so only one ticks.
			this.codeNum = num;
			if (btnCode != null) {
				btnCode.setClickable(false);
			}
			if (countdown != null) {
				MUtils.getMUtils().getHandler().removeCallbacks(countdown);
			}
			countdown = new Runnable() {
				@Override
				public void run() {
					if (btnCode != null) {
						if (codeNum == 0) {
							btnCode.setBackgroundResource(bgTrue);
							btnCode.setClickable(true);
							btnCode.setText("获取验证码");
							btnCode.setTextColor(colorTrue);
						} else {
							btnCode.setBackgroundResource(bgFalse);
							btnCode.setClickable(false);
							// The post-decrement shows the value before lowering it: with num 3,
							// the button shows 3, 2 and 1, then is restored on the fourth tick.
							btnCode.setText((codeNum--) + "秒后重新获取");
							btnCode.setTextColor(colorFalse);
							MUtils.getMUtils().getHandler()
									.postDelayed(this, 1000);
						}
					}
				}
			};
			MUtils.getMUtils().getHandler().postDelayed(countdown, 1000);
		}
	}
}
