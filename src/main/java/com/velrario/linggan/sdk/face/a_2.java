/*
 * Builds GET URLs for the SDK server endpoints and parses the JSON replies, through a lazily
 * created singleton. Every public call goes through url and then json. json returns null on any
 * status other than 200 or on any exception. result and login turn that null into an object with
 * result 0 and errorCode "bad response!". Endpoints that return a JSONObject pass the parsed body
 * through unchanged, so callers must check for null and read r themselves.
 */
package com.velrario.linggan.sdk.face;

import android.util.Log;

import com.velrario.linggan.sdk.LxHttpResult;
import com.velrario.linggan.sdk.LxHttpUtil;
import com.velrario.linggan.sdk.ServerBean;
import com.velrario.linggan.sdk.entity.login.LoginResult;
import com.velrario.linggan.sdk.face.entity.Result;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * SDK 服务器接口（单例）。全部是同步的 GET 请求，须在后台线程调用。
 * <ul>
 * <li>返回 JSONObject 的接口：响应为 {"r":1,...}，请求失败或不是 200 时返回 null；</li>
 * <li>返回 Result / LoginResult 的接口：响应为 {"result":1,"errorCode":"...","data":{...}}，
 * 请求失败时返回 result 为 0、errorCode 为原因的对象（不返回 null）。</li>
 * </ul>
 */
public class a_2 {

	private static final String TAG = "LingGanSDK";
	private static a_2 instance;

	private a_2() {
	}

	/**
	 * synchronized so that concurrent first calls create a single instance. The class holds no
	 * instance fields, so sharing it needs no further locking.
	 */
	public static synchronized a_2 a() {
		if (instance == null) {
			instance = new a_2();
		}
		return instance;
	}

	/**
	 * 合作方授权（授权码 + 用户唯一标识），由服务器决定是否通过
	 */
	public LoginResult auth(String coopId, String coopUserId) {
		return login(url(ServerBean.SERVER_URL_AUTH, "coopId", coopId, "coopUserId", coopUserId));
	}

	/**
	 * 设备登录：换取 userId / sessionKey
	 */
	public LoginResult a(String deviceId, String imsi, String channels, String versionName) {
		return login(url(ServerBean.SERVER_URL_LOGIN, "deviceId", deviceId, "imsi", imsi,
				"channels", channels, "version", versionName));
	}

	/**
	 * 启动统计：版本、渠道、用户
	 */
	public void a(String versionName, String channels, int userId) {
		// The Result is discarded, so a failed start report is only logged, by json.
		result(url(ServerBean.SERVER_URL_STAT_START, "version", versionName,
				"channels", channels, "userId", String.valueOf(userId)));
	}

	/**
	 * 安装统计：设备信息
	 */
	public void a(String deviceId, String imsi, String model, String release,
			String resolution, String manufacturer, String channels, String versionName) {
		// manufacturer is sent under the query key brand.
		result(url(ServerBean.SERVER_URL_STAT_INSTALL, "deviceId", deviceId, "imsi", imsi,
				"model", model, "release", release, "resolution", resolution,
				"brand", manufacturer, "channels", channels, "version", versionName));
	}

	/**
	 * 来电视频播放统计：视频 id、开始和结束时间（毫秒）
	 */
	public Result a(int singId, String startTime, String endTime, int userId,
			String channels, String versionName) {
		return result(url(ServerBean.SERVER_URL_STAT_PLAY, "singId", String.valueOf(singId),
				"startTime", startTime, "endTime", endTime, "userId", String.valueOf(userId),
				"channels", channels, "version", versionName));
	}

	/**
	 * 日活统计
	 */
	public Result a(String imei, String imsi, String type, String brand, String androidVersion,
			String model, String versionName, String channels, String mac, String ip) {
		return result(url(ServerBean.SERVER_URL_STAT_LIVE, "imei", imei, "imsi", imsi,
				"type", type, "brand", brand, "androidVersion", androidVersion, "model", model,
				"version", versionName, "channels", channels, "mac", mac, "ip", ip));
	}

	/**
	 * 用户的视频列表，type 如 "TYPE_DOWNLOAD"；响应 {"r":1,"d":[SingData...]}
	 */
	public JSONObject a(int userId, String type) {
		// type is placed in the query as given, UTF-8 encoded like every other value.
		return json(url(ServerBean.SERVER_URL_USER_VIDEOS, "userId", String.valueOf(userId),
				"type", type));
	}

	/**
	 * 用户对视频的操作，如 ("TYPE_DOWNLOAD", "ADD")、("TYPE_RING", "SET")；响应 {"r":1}
	 */
	public JSONObject c(int userId, int videoId, String type, String action) {
		return json(url(ServerBean.SERVER_URL_USER_VIDEO_OP, "userId", String.valueOf(userId),
				"videoId", String.valueOf(videoId), "type", type, "action", action));
	}

	/**
	 * 能否下载；响应 {"r":1,"download":1}（1 允许，0 不允许）
	 */
	public JSONObject b(int userId, int videoId) {
		// Unlike the other calls, the ids go into the path rather than a query string. They are
		// ints, so they need no encoding.
		return json(ServerBean.SERVER_URL_CAN_DOWNLOAD + "/" + userId + "/" + videoId);
	}

	// ---------------------------------------------------------------------------------------

	private JSONObject json(String url) {
		try {
			LxHttpResult r = LxHttpUtil.get(url);
			// Any status but 200, including other 2xx codes, counts as a failure.
			if (r.getStatusCode() != 200) {
				Log.w(TAG, url + " -> " + r.getStatusCode());
				return null;
			}
			// A body that is not a JSON object throws here and also yields null.
			return new JSONObject(r.getCharsetContentResult());
		} catch (Exception e) {
			Log.w(TAG, url + " -> " + e);
			return null;
		}
	}

	private Result result(String url) {
		Result result = new Result();
		JSONObject json = json(url);
		if (json == null) {
			result.setResult(0);
			result.setErrorCode("bad response!");
			return result;
		}
		// A missing result reads as 0, the same value that marks a failed request.
		result.setResult(json.optInt("result"));
		// A missing or JSON-null errorCode becomes Java null; any other value becomes its text.
		result.setErrorCode(json.isNull("errorCode") ? null : json.optString("errorCode"));
		return result;
	}

	private LoginResult login(String url) {
		LoginResult result = new LoginResult();
		JSONObject json = json(url);
		if (json == null) {
			result.setResult(0);
			result.setErrorCode("bad response!");
			return result;
		}
		result.setResult(json.optInt("result"));
		result.setErrorCode(json.isNull("errorCode") ? null : json.optString("errorCode"));
		// Data is attached only when data is an object. Inside it, a missing userId becomes 0 and
		// a missing or null sessionKey or channels becomes an empty string.
		JSONObject d = json.optJSONObject("data");
		if (d != null) {
			LoginResult.Data data = new LoginResult.Data();
			data.setUserId(d.optInt("userId"));
			data.setSessionKey(d.isNull("sessionKey") ? "" : d.optString("sessionKey", ""));
			data.setChannels(d.isNull("channels") ? "" : d.optString("channels", ""));
			result.setData(data);
		}
		return result;
	}

	/** base?k1=v1&k2=v2...，值按 UTF-8 编码，null 作空串 */
	private static String url(String base, String... keyValues) {
		StringBuilder sb = new StringBuilder(base);
		// Arguments are read as key/value pairs, and a trailing key without a value is dropped.
		// Keys are appended as is and only values are encoded. For example, url(B, "a", "x y",
		// "b", null) gives B?a=x+y&b=.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			sb.append(i == 0 ? '?' : '&').append(keyValues[i]).append('=')
					.append(encode(keyValues[i + 1]));
		}
		return sb.toString();
	}

	private static String encode(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
