/*
 * Sends a preset reply text to a caller's number through the default SmsManager, or opens the
 * messaging app's compose screen addressed to that number. Both static entry points catch any
 * exception and only log it under the shared tag, so callers never see a failure.
 */
package com.velrario.linggan.sdk.d;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.util.Log;

import java.util.ArrayList;

/**
 * 拒接短信。
 */
public class l {

	private static final String TAG = "LingGanSDK";

	public l() {
	}

	/**
	 * 把预设的拒接短信发给来电号码（需要 SEND_SMS 权限）
	 */
	public static void a(Context context, String smsContent, String phoneNumber) {
		// A null or empty number or text means there is nothing to send, so the method returns
		// before touching SmsManager.
		if (phoneNumber == null || phoneNumber.length() == 0 || smsContent == null
				|| smsContent.length() == 0) {
			return;
		}
		try {
			SmsManager sms = SmsManager.getDefault();
			// divideMessage splits text that does not fit in one SMS, and more than one part needs
			// the multipart send so a long reply is not cut short.
			ArrayList<String> parts = sms.divideMessage(smsContent);
			if (parts.size() > 1) {
				sms.sendMultipartTextMessage(phoneNumber, null, parts, null, null);
			} else {
				sms.sendTextMessage(phoneNumber, null, smsContent, null, null);
			}
		} catch (Exception e) {
			Log.w(TAG, "send sms failed: " + e);
		}
	}

	/**
	 * 自定义回复：打开短信编辑界面，收件人为来电号码
	 */
	public static void a(Context context, String phoneNumber) {
		if (context == null) {
			return;
		}
		try {
			// A null number still opens the editor, with an empty smsto: recipient for the user to
			// fill in.
			String to = phoneNumber == null ? "" : phoneNumber;
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + to));
			// FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
			// context such as a service or the application context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			Log.w(TAG, "open sms editor failed: " + e);
		}
	}
}
