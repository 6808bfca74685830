/*
 * Phone and media helpers. a(String) derives a video's thumbnail path and creates the thumbnail
 * when needed. a(Context) reads up to 20 distinct recent call numbers, and a(Context, String)
 * looks up a contact name. b(String) asks the server for a number's area by its 7-digit prefix and
 * caches the answers in AREA_CACHE. The thumbnail and Context-based lookups log failures and
 * return empty results, while b throws so the caller can keep its current text.
 */
package com.velrario.linggan.sdk.d;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.velrario.linggan.sdk.LxHttpResult;
import com.velrario.linggan.sdk.LxHttpUtil;
import com.velrario.linggan.sdk.ServerBean;
import com.velrario.linggan.sdk.entity.PhoneHeaderEntity;
import com.velrario.linggan.sdk.entity.Recently;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 号码与联系人：联系人名称、号码归属地、最近通话，以及本地视频的缩略图。
 */
public class a {

	private static final String TAG = "LingGanSDK";
	/** 最近通话最多返回的人数 */
	private static final int RECENTLY_MAX = 20;
	/** 已查过的号段归属地 */
	private static final Map<String, String> AREA_CACHE = new HashMap<String, String>();

	private a() {
	}

	/**
	 * 本地视频的缩略图路径（同目录同名 .jpg）；缩略图不存在而视频存在时从视频截取生成。
	 */
	public static String a(String videoPath) {
		if (videoPath == null || videoPath.length() == 0) {
			return "";
		}
		int dot = videoPath.lastIndexOf('.');
		int slash = videoPath.lastIndexOf('/');
		// The extension is replaced only when the last dot comes after the last slash; e.g.
		// /x/a.mp4 gives /x/a.jpg, while /x.d/a gives /x.d/a.jpg.
		String picPath = (dot > slash ? videoPath.substring(0, dot) : videoPath) + ".jpg";
		File pic = new File(picPath);
		// An existing .jpg is reused as is. The returned path may point to no file if the video is
		// missing or thumbnail creation fails.
		if (!pic.exists() && new File(videoPath).isFile()) {
			FileOutputStream out = null;
			try {
				Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
						MediaStore.Images.Thumbnails.MINI_KIND);
				if (bitmap != null) {
					out = new FileOutputStream(pic);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
				}
			} catch (Exception e) {
				Log.w(TAG, "thumbnail failed: " + e);
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException ignored) {
					}
				}
			}
		}
		return picPath;
	}

	/**
	 * 最近通话的联系人（按时间倒序，同一号码只取一次；需要 READ_CALL_LOG 权限，没有时返回空列表）
	 */
	public static List<Recently> a(Context context) {
		List<Recently> list = new ArrayList<Recently>();
		if (context == null) {
			return list;
		}
		Cursor c = null;
		try {
			c = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
					new String[] { CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE },
					null, null, CallLog.Calls.DATE + " DESC");
			Set<String> seen = new LinkedHashSet<String>();
			// The cap is checked before each row, so reading stops once 20 numbers are collected.
			// Because of DATE DESC, the newest calls come first.
			while (c != null && c.moveToNext() && list.size() < RECENTLY_MAX) {
				String number = c.getString(0);
				// seen.add returns false for a number already taken, so only the newest call of
				// each number is kept. Numbers are compared as raw strings, so different
				// formatting counts as a different number.
				if (number == null || number.length() == 0 || !seen.add(number)) {
					continue;
				}
				String name = c.getString(1);
				Recently r = new Recently();
				r.setNumber(number);
				r.setName(name == null ? "" : name);
				r.setTime(c.getLong(2));
				list.add(r);
			}
		} catch (Exception e) {
			// Without permission the query throws and ends up here, and whatever was read so far
			// is returned.
			Log.w(TAG, "read call log failed: " + e);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	/**
	 * 通讯录里该号码的联系人名称，没有（或无权限）时返回空串
	 */
	public static String a(Context context, String phoneNumber) {
		if (context == null || phoneNumber == null || phoneNumber.length() == 0) {
			return "";
		}
		Cursor c = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			// Uri.encode keeps characters such as '+' and '#' from breaking the lookup path.
			Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(phoneNumber));
			c = resolver.query(uri, new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME },
					null, null, null);
			if (c != null && c.moveToFirst()) {
				String name = c.getString(0);
				return name == null ? "" : name;
			}
		} catch (Exception e) {
			Log.w(TAG, "contact lookup failed: " + e);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return "";
	}

	/**
	 * 号码归属地（如 "广东广州 中国移动"），向 SDK 服务器按号段查询，结果缓存。
	 * 在后台线程调用；查不到时抛出异常，调用方保留原来的文字。
	 */
	public static String b(String phoneNumber) throws Exception {
		String header = header(phoneNumber);
		if (header == null) {
			throw new IllegalArgumentException("not a mobile number: " + phoneNumber);
		}
		// The lock is released during the network call. Two threads can therefore both miss and
		// fetch the same prefix, and the later put simply overwrites the earlier one.
		synchronized (AREA_CACHE) {
			String cached = AREA_CACHE.get(header);
			if (cached != null) {
				return cached;
			}
		}
		LxHttpResult result = LxHttpUtil.get(ServerBean.SERVER_URL_PHONE_HEADER + "/" + header);
		if (result.getStatusCode() != 200) {
			throw new IOException("bad response: " + result.getStatusCode());
		}
		JSONObject json = new JSONObject(result.getCharsetContentResult());
		// Only r == 1 with an object under d counts as success. Anything else throws, as does text
		// that the JSONObject constructor cannot parse.
		if (json.optInt("r") != 1 || json.optJSONObject("d") == null) {
			throw new IOException("bad response!");
		}
		JSONObject d = json.getJSONObject("d");
		PhoneHeaderEntity entity = new PhoneHeaderEntity();
		entity.setHeader(d.optString("header", header));
		entity.setLocal(d.isNull("local") ? "" : d.optString("local", ""));
		entity.setOp(d.isNull("op") ? "" : d.optString("op", ""));
		// Joined with a space and trimmed so that a missing part leaves no stray blank; e.g. local
		// "广东广州" with an empty op gives "广东广州".
		String area = (entity.getLocal() + " " + entity.getOp()).trim();
		synchronized (AREA_CACHE) {
			AREA_CACHE.put(header, area);
		}
		return area;
	}

	/** 手机号的号段（去掉 +86/0086 和分隔符后的前 7 位），不是手机号时返回 null */
	private static String header(String phoneNumber) {
		if (phoneNumber == null) {
			return null;
		}
		// Keeps only digits and '+'; e.g. "+86 100-0000-0000" becomes "10000000000", which has 11
		// digits and starts with 1, and yields "1000000".
		String n = phoneNumber.replaceAll("[^0-9+]", "");
		if (n.startsWith("+86")) {
			n = n.substring(3);
		} else if (n.startsWith("0086")) {
			n = n.substring(4);
		}
		// A '+' left over from another country code is dropped, so such numbers are judged only by
		// length and the leading 1.
		n = n.replace("+", "");
		if (n.length() == 11 && n.charAt(0) == '1') {
			return n.substring(0, 7);
		}
		return null;
	}
}
