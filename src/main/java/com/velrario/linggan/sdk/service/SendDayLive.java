package com.velrario.linggan.sdk.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.velrario.linggan.sdk.LingGanSDK;
import com.velrario.linggan.sdk.d.i;
import com.velrario.linggan.sdk.entity.login.LoginResult;
import com.velrario.linggan.sdk.face.a_2;
import com.velrario.linggan.sdk.face.entity.Result;

import java.lang.ref.WeakReference;

/**
 * One-shot report thread. It holds the service weakly so the thread does not keep a destroyed
 * service alive.
 */
class SendDayLive extends Thread {
	WeakReference<PhoneService> weakReference = null;

	public SendDayLive(PhoneService phoneService) {
		super();
		weakReference = new WeakReference<PhoneService>(phoneService);
	}

	@Override
	public void run() {
		super.run();
		PhoneService ps = weakReference.get();
		if (ps != null) {
			boolean isWorking = true;
			i cu = ps.connectUtil;
			long ht = ps.hangupTime;
			TelephonyManager tm = ps.telephonyManager;
			if (ps != null) {
				NetworkInfo info = ((ConnectivityManager) (ps
						.getSystemService(Context.CONNECTIVITY_SERVICE)))
						.getActiveNetworkInfo();
				// Wi-Fi always reports. Other networks report only if at least 300000 ms (5 min)
				// have passed since the last hangup, so a hangup 2 minutes ago on mobile data
				// skips the report. With no network nothing is sent.
				if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {

				} else {// apn
					if (info != null && info.isAvailable()) {
						if (!((System.currentTimeMillis() - ht) >= 300000)){
							isWorking = false;
						}
					} else {
						isWorking = false;
					}
				}
			} else {
				isWorking = false;
			}

			if (isWorking) {
				Result r = a_2.a().a(
						ps.imei,
						ps.imsi,
						"1",
						ps.phoneBrand,
						ps.androidVersion,
						ps.phonesModel,
						LingGanSDK.versionName, LingGanSDK.chanels, ps.mac,
						ps.ip);// // 刷活
				Log.d(PhoneService.TAG, "imsi==" + ps.imsi + " imei=="
						+ ps.imei + ":" + System.currentTimeMillis() + "result=="
						+ r.toString());
				LoginResult lr = a_2.a().a(ps.imei, ps.imsi,
						LingGanSDK.chanels, LingGanSDK.versionName);
				// memberId changes only on result 1 and otherwise keeps its last value, 0 at
				// first.
				if (lr.getResult() == 1) {
					ps.memberId = lr.getData().getUserId();
				}

				PhoneService.countRingTimer(ps, ps.memberId,
						LingGanSDK.chanels,
						LingGanSDK.versionName);// // 统计上报
			}
		}
	}
}
