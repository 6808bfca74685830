/*
 * Ends the current call through the system telephony services and picks the API by Android
 * version. Failures, including a missing permission or an absent hidden method, are only logged.
 */
package com.velrario.linggan.sdk.d;

import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 挂断当前来电。
 */
public class j {

	private static final String TAG = "LingGanSDK";

	private final Context context;

	public j(Context context) {
		this.context = context;
	}

	/**
	 * 挂断：Android 9 起用 TelecomManager.endCall（需要 ANSWER_PHONE_CALLS 权限），
	 * 更早的系统通过 TelephonyManager 的 ITelephony.endCall。
	 */
	public void a() {
		if (context == null) {
			return;
		}
		try {
			// API 28 is Android 9, where TelecomManager.endCall exists. The method returns here
			// whether or not the service was found.
			if (Build.VERSION.SDK_INT >= 28) {
				TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
				if (tm != null) {
					tm.endCall();
				}
				return;
			}
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Older systems reach the hidden getITelephony through reflection and call endCall on
			// the object it returns. A null result throws, and the exception is caught below.
			Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
			getITelephony.setAccessible(true);
			Object telephony = getITelephony.invoke(tm);
			telephony.getClass().getMethod("endCall").invoke(telephony);
		} catch (Exception e) {
			Log.w(TAG, "end call failed: " + e);
		}
	}
}
