/*
 * Static helpers for first-run setup, muting and restoring the system ring stream, and dp-to-px
 * conversion. c saves the current ring volume in the linggan_system preferences and then mutes the
 * stream. b later reads that value back, restores it only if the ring is still at 0, and resets
 * the key to -1, so the two are meant to be called as a pair, c before b. a(Context) creates the
 * directories named by the static fields a and b of com.velrario.linggan.sdk.a.a and copies the
 * bundled default ring video once.
 */
package com.velrario.linggan.sdk.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 系统相关的小工具：首次运行的准备、系统铃声的静音/恢复、dp 转 px。
 */
public class n {

	private static final String TAG = "LingGanSDK";
	private static final String PREFS = "linggan_system";
	/** 静音前的系统铃声音量，-1 表示不是 SDK 静音的 */
	private static final String KEY_RING_VOLUME = "saved_ring_volume";
	/** 随应用打包的默认铃声视频（assets 中，可以没有） */
	private static final String DEFAULT_RING_ASSET = "defaultring.mp4";

	private n() {
	}

	/**
	 * 首次运行：建好视频目录和统计目录；assets 里带有默认铃声视频时复制到视频目录（defaultring.mp4）。
	 */
	public static void a(Context context) {
		// The directories are created even when context is null, and mkdirs leaves existing
		// directories alone.
		new File(com.velrario.linggan.sdk.a.a.a).mkdirs();
		new File(com.velrario.linggan.sdk.a.a.b).mkdirs();
		if (context == null) {
			return;
		}
		// The path is built by plain concatenation, so the file only lands inside the directory if
		// that constant ends with a path separator.
		File target = new File(com.velrario.linggan.sdk.a.a.a + DEFAULT_RING_ASSET);
		// An existing file is never overwritten, so the asset is copied only once.
		if (target.exists()) {
			return;
		}
		AssetManager assets = context.getAssets();
		InputStream in = null;
		OutputStream out = null;
		try {
			in = assets.open(DEFAULT_RING_ASSET);
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} catch (IOException e) {
			// 没有打包默认铃声
			Log.d(TAG, "no default ring asset: " + e.getMessage());
			// out is non-null only once the target file was opened, so a partial copy from a
			// failed read or write is deleted and the next run tries again. A missing asset fails
			// at open and leaves nothing to delete.
			if (out != null) {
				target.delete();
			}
		} finally {
			close(in);
			close(out);
		}
	}

	/**
	 * 铃感来电开启：把系统铃声静音（记下原音量），来电时只播放视频的声音。
	 */
	public static void c(Context context) {
		if (context == null) {
			return;
		}
		try {
			AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			int volume = am.getStreamVolume(AudioManager.STREAM_RING);
			// A ring already at 0 is not recorded, so a muted ring is never saved as the volume to
			// restore.
			if (volume > 0) {
				// commit writes synchronously, so the saved volume is stored before the stream is
				// muted.
				prefs(context).edit().putInt(KEY_RING_VOLUME, volume).commit();
				am.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
			}
		} catch (Exception e) {
			// 例如勿扰模式下没有权限修改铃声
			Log.w(TAG, "mute ring failed: " + e);
		}
	}

	/**
	 * 铃感来电关闭（或没有可播放的视频）：恢复 SDK 静音前的系统铃声音量。
	 */
	public static void b(Context context) {
		if (context == null) {
			return;
		}
		try {
			SharedPreferences prefs = prefs(context);
			int saved = prefs.getInt(KEY_RING_VOLUME, -1);
			// -1 (reset, or never set) and 0 both mean the SDK did not mute the ring, so nothing
			// is restored.
			if (saved <= 0) {
				return;
			}
			AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			// The volume is restored only if the ring is still muted, so a volume the user raised
			// in the meantime is kept. The saved value is cleared either way.
			if (am.getStreamVolume(AudioManager.STREAM_RING) == 0) {
				am.setStreamVolume(AudioManager.STREAM_RING, saved, 0);
			}
			prefs.edit().putInt(KEY_RING_VOLUME, -1).commit();
		} catch (Exception e) {
			Log.w(TAG, "restore ring failed: " + e);
		}
	}

	/** dp 转 px（取整） */
	public static int a(Context context, int dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel for non-negative values. For
		// example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
		return (int) (dp * density(context) + 0.5f);
	}

	/** dp 转 px */
	public static float a(Context context, float dp) {
		return dp * density(context);
	}

	/**
	 * With a null context the density falls back to 1, so both conversions return the dp value
	 * itself, and the int version still rounds.
	 */
	private static float density(Context context) {
		if (context == null) {
			return 1f;
		}
		return context.getResources().getDisplayMetrics().density;
	}

	private static SharedPreferences prefs(Context context) {
		// The application context is used when there is one, so the caller's own context is not
		// needed after the call. The given context is the fallback.
		return context.getApplicationContext() != null
				? context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
				: context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * A null stream from a failed open is skipped, and errors while closing are ignored.
	 */
	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}
}
