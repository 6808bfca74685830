package com.velrario.linggan.sdk.service.theme;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 持有弱引用的handler，避免内存泄露
 */
class MyHander extends Handler {
	WeakReference<ThemeType1> reference = null;

	/**
	 * Bound to the looper of the thread that creates ThemeType1. The weak reference drops messages
	 * once the overlay is collected.
	 */
	public MyHander(ThemeType1 themeType1) {
		reference = new WeakReference<ThemeType1>(themeType1);
	}

	@Override
	public void handleMessage(Message msg) {
		ThemeType1 themeType1 = reference.get();
		switch (msg.what) {
		case 0: // 更新归属地
			if (themeType1 != null) {
				themeType1.contactArea.setText(themeType1.phoneComming);
			}
			break;
		case 1: // 关闭视频
			if (themeType1 != null) {
				themeType1.closeVideo();
			}
			break;
		default:
			break;
		}
	}
}
