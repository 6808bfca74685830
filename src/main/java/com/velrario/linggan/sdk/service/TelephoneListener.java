package com.velrario.linggan.sdk.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class TelephoneListener extends PhoneStateListener {
	private final PhoneService service;

	TelephoneListener(PhoneService phoneService) {
		this.service = phoneService;
	}

	/**
	 * A ring opens the window only when coming from idle, so repeated RINGING callbacks are
	 * ignored. OFFHOOK after RINGING counts as answered, after IDLE as outgoing. IDLE after any
	 * other state is a hangup and stamps hangupTime for SendDayLive.
	 */
	@Override
	public void onCallStateChanged(int state, String telNo) {
		switch (state) {
		case TelephonyManager.CALL_STATE_RINGING:
			Log.d(PhoneService.TAG, "来电=====");
			if (service.lastPhoneState != TelephonyManager.CALL_STATE_RINGING
					&& service.lastPhoneState != TelephonyManager.CALL_STATE_OFFHOOK) {
				service.buildRingWindow(state, telNo);
				Log.d(PhoneService.TAG, "来电");
			}
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			if (service.lastPhoneState == TelephonyManager.CALL_STATE_IDLE) {
				Log.d(PhoneService.TAG, "去电");
			} else if (service.lastPhoneState == TelephonyManager.CALL_STATE_RINGING) {
				Log.d(PhoneService.TAG, "接通");
				service.answered();

			}
			break;
		case TelephonyManager.CALL_STATE_IDLE:
			if (service.lastPhoneState != TelephonyManager.CALL_STATE_IDLE) {
				Log.d(PhoneService.TAG, "挂断");
				service.hangup();
				service.hangupTime = System.currentTimeMillis();
			}
			break;
		}

		// Updated after the switch so the checks above compare with the previous state.
		service.lastPhoneState = state;
		return;
	}
}
