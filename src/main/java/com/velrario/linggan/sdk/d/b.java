/*
 * Lazily creates one shared instance. a(Context) stores the application Context and asks the
 * system to start PhoneService, and logs instead of throwing if that is refused.
 */
package com.velrario.linggan.sdk.d;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velrario.linggan.sdk.service.PhoneService;

/**
 * 来电服务的启动器（单例）：初始化时启动 PhoneService，由它监听来电并显示视频。
 */
public class b {

	private static final String TAG = "LingGanSDK";
	private static b instance;

	private Context context;

	private b() {
	}

	/**
	 * synchronized stops two threads from each creating an instance on first use.
	 */
	public static synchronized b a() {
		if (instance == null) {
			instance = new b();
		}
		return instance;
	}

	/**
	 * 记住应用 Context 并启动 PhoneService（已在运行时只会再收到一次 onStartCommand）
	 */
	public void a(Context context) {
		if (context == null) {
			return;
		}
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
		try {
			Intent intent = new Intent(this.context, PhoneService.class);
			this.context.startService(intent);
		} catch (Exception e) {
			// 例如 Android 8 起应用在后台时不允许启动服务
			Log.w(TAG, "start PhoneService failed: " + e);
		}
	}
}
