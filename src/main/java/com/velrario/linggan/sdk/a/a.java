/*
 * Holds the storage folders used across the SDK and appends event lines to event.dat in folder b.
 * Each public a or b method formats an event, and record adds the current time in milliseconds,
 * logs the line and appends it with a newline through d.e.a.
 */
package com.velrario.linggan.sdk.a;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * SDK 的本地目录，以及设铃声/下载的本地事件记录。
 */
public class a {

	private static final String TAG = "LingGanSDK";

	/** 视频存放目录：网络视频按文件名存放在这里，默认铃声为这里的 defaultring.mp4 */
	public static String a = Environment.getExternalStorageDirectory().getPath() + "/vic/download/video/";

	/** 统计目录：op.dat、data.dat（与 PhoneService 的 savefolder 相同） */
	public static String b = Environment.getExternalStorageDirectory().getPath() + "/vic/download/category/";

	/** 事件记录文件，每行 "事件 视频id [好友 标记] 时间" */
	private static final String EVENT_FILE = "event.dat";

	private a() {
	}

	/**
	 * 记录"设为默认铃声"，videoId 为 -1 表示本机视频
	 */
	public static void a(int videoId) {
		record("RING " + videoId);
	}

	/**
	 * 记录"为好友设铃声"，videoId 为 -1 表示本机视频
	 */
	public static void a(int videoId, String friendName, String infoTag) {
		record("FRIEND " + videoId + " " + clean(friendName) + " " + clean(infoTag));
	}

	/**
	 * 记录"加入下载列表"
	 */
	public static void b(int videoId) {
		record("DOWNLOAD " + videoId);
	}

	private static String clean(String s) {
		// Null or empty values become "-", and runs of whitespace become "_", so each field stays
		// one space-separated token; e.g. "my friend" becomes "my_friend".
		return s == null || s.length() == 0 ? "-" : s.replaceAll("\\s+", "_");
	}

	private static void record(String event) {
		String line = event + " " + System.currentTimeMillis();
		Log.d(TAG, "event: " + line);
		try {
			com.velrario.linggan.sdk.d.e.a(new File(b + EVENT_FILE), line, true, true);
		} catch (IOException e) {
			Log.w(TAG, "event not saved: " + e.getMessage());
		}
	}
}
