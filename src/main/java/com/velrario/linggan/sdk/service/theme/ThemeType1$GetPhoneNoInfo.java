package com.velrario.linggan.sdk.service.theme;

import com.velrario.linggan.sdk.d.a;

import java.lang.ref.WeakReference;

/**
 * 通过线程去获取联系人的归属地
 */
class GetPhoneNoInfo extends Thread {
	WeakReference<ThemeType1> weakReference = null;

	public GetPhoneNoInfo(ThemeType1 themeType1) {
		weakReference = new WeakReference<ThemeType1>(themeType1);
	}

	@Override
	public void run() {
		super.run();
		ThemeType1 themeType1 = weakReference.get();
		if (themeType1 == null) {
			return;
		}
		try {
			themeType1.phoneComming = a.b(themeType1.phoneNumber);
			// 通知更新归属地
			themeType1.hander.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
