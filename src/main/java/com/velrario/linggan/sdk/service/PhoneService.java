package com.velrario.linggan.sdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import com.velrario.linggan.sdk.LingGanSDK;
import com.velrario.linggan.sdk.a.e;
import com.velrario.linggan.sdk.b.a;
import com.velrario.linggan.sdk.b.b;
import com.velrario.linggan.sdk.d.d;
import com.velrario.linggan.sdk.d.i;
import com.velrario.linggan.sdk.d.n;
import com.velrario.linggan.sdk.entity.LgConfig;
import com.velrario.linggan.sdk.entity.LgFriendSetting;
import com.velrario.linggan.sdk.face.a_2;
import com.velrario.linggan.sdk.receiver.PhoneBroadcastReceiver;
import com.velrario.linggan.sdk.service.theme.ThemeType1;
import com.velrario.linggan.sdk.service.theme.ThemeType2;
import com.velrario.linggan.sdk.service.theme.ThemeType3;
import com.velrario.linggan.sdk.service.theme.ThemeType4;
import com.velrario.linggan.sdk.service.theme.ThemeType5;
import com.velrario.linggan.sdk.service.theme.ThemeType6;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

/**
 * Service that watches call state and, while a call rings, covers the screen with a video window.
 * Each window shown adds one play record to data.dat.
 */
public class PhoneService extends Service {

	static String TAG = "PhoneService";

	private WindowManager windowManager;
	private PhoneBroadcastReceiver receiver;
	private TelephoneListener telephoneListener;
	public long hangupTime;

	private VideoView pv;
	private int singId;
	TelephonyManager telephonyManager;

	private View winView;
	String imei, imsi;
	String androidVersion;
	String phoneBrand;
	String phonesModel;

	/**
	 * Last state seen by TelephoneListener, which uses it to tell a new ring, an answer and a
	 * hangup apart.
	 */
	int lastPhoneState;
	private long startTime = 0L, endTime = 0L;
	/**
	 * True while winView is attached to windowManager, so a repeated ring never adds a second
	 * window.
	 */
	private boolean isRingShowVideo = false;
	/**
	 * Set when a window is added and cleared once savePlayTime writes its record, so each window
	 * is logged at most once.
	 */
	private boolean isNeedStat = false;

	public boolean isSetLingganMode = true;

	int memberId = 0;

	private final String savefolder = Environment.getExternalStorageDirectory().getPath() + "/vic/download/category/";

	String ip, mac;

	i connectUtil;

	private int ringStyle;

	public int getLingganVal() {
		return lingganVol;
	}

	public WindowManager getLocalWM() {
		return windowManager;
	}

	private int lingganVol;
	public AudioManager getAudioManager() {
		AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		return audioManager;
	}

	private LgConfig config;
	public static final boolean demo = false;
	public static final boolean isAdDemo = false;
	View redPackets = null;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {// 每次启动服务，都回调这个方法
		// flags is replaced by 1 before being passed on; the return value is whatever Service
		// gives back.
		return super.onStartCommand(intent, 1, startId);
	}

	/**
	 * The ring window appears only when the mode is not 0 and the chosen video file exists;
	 * otherwise n.b is called instead. A setting for the calling number overrides the default path
	 * and id, and singId is what savePlayTime later logs.
	 */
	final void buildRingWindow(int callState, String tarPhone) {
		a sp = new a(new d(PhoneService.this));
		config = sp.a();
		sp.b();
		String ringPath;
		b spSetting = new b(new d(PhoneService.this));
		LgFriendSetting friendSetting = spSetting.a(com.velrario.linggan.sdk.d.a.a(PhoneService.this, tarPhone));
		spSetting.a();
		if (friendSetting == null) {
			ringPath = config.getDefaultRingPath();
			this.singId = config.getDefaultRingId();
			Log.d(TAG, "config.getDefaultRingId()=" + config.getDefaultRingId());
		} else {
			ringPath = friendSetting.getRingVideoPath();
			this.singId = friendSetting.getRingVideoId();
			Log.d(TAG, "friendSetting.getRingVideoId()=" + friendSetting.getRingVideoId());
		}
		if (!(config.getIsLingganMode() == 0) && (new File(ringPath)).exists()) {
			windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			if (!isRingShowVideo) {
				n.c(PhoneService.this);
				WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
				layoutParams.windowAnimations = e.f("ShowView");
				layoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES | WindowManager.LayoutParams.FLAG_FULLSCREEN;
				// Window type by API level: 24 and up use TYPE_SYSTEM_ERROR, 19 to 23 use
				// TYPE_TOAST, older ones use TYPE_PHONE.
				layoutParams.type = Build.VERSION.SDK_INT >= 24 ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR : (Build.VERSION.SDK_INT >= 19 ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_PHONE);
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				winView = initWindowsView(callState, tarPhone, ringPath);
				// Null for any state other than ringing; nothing is added and both flags stay
				// false.
				if (winView == null)
					return;
				// The flags are set only after addView returns, so a throwing addView leaves them
				// false.
				windowManager.addView(winView, layoutParams);
				isNeedStat = true;
				isRingShowVideo = true;
			}
		} else {
			n.b(PhoneService.this);
		}
	}

	/***
	 * 挂断
	 */
	final void hangup() {
		// Nothing to remove if no ring window was ever built (config null) or the mode is 0.
		if (config != null && !(config.getIsLingganMode()==0)) {
			if (isRingShowVideo && windowManager != null && winView != null) {// showvideo
																				// 关闭
				if (getAudioManager().isSpeakerphoneOn()) {
					getAudioManager().setSpeakerphoneOn(false);
				}
				windowManager.removeView(winView);
				savePlayTime();
				Log.d(TAG, "hangup==2");
			} else {
				Log.d(TAG, "hangup==3");
			}
			// Cleared even when no window was attached, so the next ring can show one.
			isRingShowVideo = false;
		} else {
			Log.d(TAG, "hangup==1");
		}

	}

	/***
	 * 接听
	 */
	final void answered() {
		// Same teardown as hangup, for a call answered while the window is up.
		if (config != null && !(config.getIsLingganMode()==0)) {
			if (isRingShowVideo && windowManager != null && winView != null) {// showvideo
																				// 关闭
				if (getAudioManager().isSpeakerphoneOn()) {
					getAudioManager().setSpeakerphoneOn(false);
				}
				windowManager.removeView(winView);
				savePlayTime();
			}
			isRingShowVideo = false;
		}

	}

	/**
	 * Builds the themed window only for CALL_STATE_RINGING and returns null otherwise. startTime
	 * marks the start of the span savePlayTime logs.
	 */
	private View initWindowsView(int callState, String tarPhone,
			String ringPath) {

		View win_mWindowView = null;
		if (callState == TelephonyManager.CALL_STATE_RINGING) {
			this.startTime = System.currentTimeMillis();
			// 打开通话窗口
			ringStyle = config.getRingStyle();
			Log.d(TAG, "call_mode:" + ringStyle);
			// Styles outside 1..6 fall back to 1, so 0 or 7 both give style 1.
			if (ringStyle <= 0 || ringStyle > 6) {
				ringStyle = 1;
			}
			if (ringStyle == 1) {
				ThemeType1 themeType1 = new ThemeType1();
				win_mWindowView = themeType1.loadWindowView(this, tarPhone, ringPath);
				pv = themeType1.getVideoView();
			}
			if (ringStyle == 2) {
				ThemeType2 themeType2 = new ThemeType2();
				win_mWindowView = themeType2.loadWindowView(this, tarPhone,
						ringPath);
				pv = themeType2.getVideoView();
			}
			if (ringStyle == 3) {
				ThemeType3 themeType3 = new ThemeType3();
				win_mWindowView = themeType3.loadWindowView(this, tarPhone,
						ringPath);
				pv = themeType3.getVideoView();
			}
			if (ringStyle == 4) {
				ThemeType4 themeType4 = new ThemeType4();
				win_mWindowView = themeType4.loadWindowView(this, tarPhone,
						ringPath);
				pv = themeType4.getVideoView();
			}
			if (ringStyle == 5) {
				ThemeType5 themeType5 = new ThemeType5();
				win_mWindowView = themeType5.loadWindowView(this, tarPhone,
						ringPath);
				pv = themeType5.getVideoView();
			}
			if (ringStyle == 6) {
				ThemeType6 themeType6 = new ThemeType6();
				win_mWindowView = themeType6.loadWindowView(this, tarPhone,
						ringPath);
				pv = themeType6.getVideoView();
			}
			// A theme may give no video view.
			if (pv!=null) {
				pv.requestFocus();
			}
			
		}
		return win_mWindowView;
	}

	/**
	 * Appends "singId startTime endTime" to data.dat, for example "5 1000 16000" for video 5 shown
	 * 15000 ms. op.dat holds "1" during the append and "0" after it.
	 */
	private void savePlayTime() {
		if (isNeedStat) {
			this.endTime = System.currentTimeMillis();
			File op = new File(savefolder + "op.dat");
			try {
				com.velrario.linggan.sdk.d.e.a(op, "1", false, false);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			File f = new File(savefolder + "data.dat");
			String str = singId + " " + startTime + " " + endTime;

			try {
				com.velrario.linggan.sdk.d.e.a(f, str, true, true);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				com.velrario.linggan.sdk.d.e.a(op, "0", false, false);
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			Log.d(TAG, "savePlayTime:" + str);
			isNeedStat = false;
		}
	}

	/**
	 * Sends each data.dat line. The file is deleted only if every send returns result 1; otherwise
	 * all lines, including ones already accepted, are sent again next time. Any exception, such as
	 * a line with fewer than three fields, ends the pass and keeps the file.
	 */
	static void countRingTimer(Context context, int memberId, String channel,
			String clientVer) {
		try {
			String op = com.velrario.linggan.sdk.d.e.a(new File(com.velrario.linggan.sdk.a.a.b + "op.dat"));
			// Skips the pass while op.dat marks a write in progress.
			if (op != null && op.equals("1")) {
				return;
			}
			boolean flag = true;
			File f = new File(com.velrario.linggan.sdk.a.a.b + "data.dat");
			if (f.exists()) {
				Iterator<String> iterator = com.velrario.linggan.sdk.d.e.b(f).iterator();
				while (iterator.hasNext()) {
					String l = iterator.next();
					String[] str = l.split(" ");
					if (a_2.a().a(Integer.parseInt(str[0]),
							str[1], str[2], LingGanSDK.userId,
							LingGanSDK.chanels, "" + LingGanSDK.versionName).getResult() != 1) {
						flag = false;
					}
				}
				if (flag) {
					f.delete();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		receiver = new PhoneBroadcastReceiver();
		registerReceiver(receiver, filter);

		try {
			System.out.println("service start!");
			// Inner try, so a telephony failure still lets the build and network fields below be
			// filled. imsi becomes "" when null, while imei may stay null.
			try {
				telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
				telephoneListener = new TelephoneListener(this);
				telephonyManager.listen(telephoneListener, PhoneStateListener.LISTEN_CALL_STATE);

				imsi = telephonyManager.getSubscriberId();
				if (imsi == null) {
					imsi = "";
				}
				imei = telephonyManager.getDeviceId();
			} catch (Exception e) {
				e.printStackTrace();
			}
			phonesModel = android.os.Build.MODEL; // 手机型号
			androidVersion = android.os.Build.VERSION.RELEASE;// 平台版本
			phoneBrand = android.os.Build.MANUFACTURER;// 整体品牌 厂商
			connectUtil = new i();
			WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
			mac = wifiManager.getConnectionInfo().getMacAddress();
			ip = i.a();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// Stops listening and unregisters before starting a new instance, so the service comes
		// back whenever it is destroyed.
		telephonyManager.listen(telephoneListener, PhoneStateListener.LISTEN_NONE);
		if (isRingShowVideo && windowManager != null && winView != null) {
			windowManager.removeView(winView);
			isRingShowVideo = false;
		}
		if (pv != null) {
			pv.stopPlayback();
			pv = null;
		}
		unregisterReceiver(receiver);
		Log.d(TAG, "dead service");
		Intent localIntent = new Intent();
		localIntent.setClass(this, PhoneService.class);
		startService(localIntent);
	}

}
