/*
 * Static facade for an Android video-ringtone SDK whose state lives entirely in static fields
 * shared by every method. Callers first call auth, which fetches a session on a worker thread and
 * sets isAuthed. They then call init, which needs isAuthed and does three things: loads the
 * default ring, friend settings and call mode from SharedPreferences and database helpers,
 * configures Universal Image Loader, and starts background registration and download-list loading.
 * After that, the public methods set and query default and per-friend rings and fetch server data,
 * mostly on new threads that report through listener callbacks.
 */
package com.velrario.linggan.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.velrario.linggan.sdk.a.a;
import com.velrario.linggan.sdk.d.d;
import com.velrario.linggan.sdk.d.n;
import com.velrario.linggan.sdk.entity.LgConfig;
import com.velrario.linggan.sdk.entity.LgFriendSetting;
import com.velrario.linggan.sdk.entity.Recently;
import com.velrario.linggan.sdk.entity.VideoInfos;
import com.velrario.linggan.sdk.entity.login.LoginResult;
import com.velrario.linggan.sdk.face.a.b;
import com.velrario.linggan.sdk.face.entity.SingData;
import com.velrario.linggan.sdk.lisenter.OnAuthListener;
import com.velrario.linggan.sdk.lisenter.OnCheckCanDownloadListener;
import com.velrario.linggan.sdk.lisenter.OnDownloadedListener;
import com.velrario.linggan.sdk.lisenter.OnGetGroupDataListener;
import com.velrario.linggan.sdk.lisenter.OnGetRingGroupListener;
import com.velrario.linggan.sdk.lisenter.OnGetVideoInfoListener;
import com.velrario.linggan.sdk.lisenter.OnInitListener;
import com.velrario.linggan.sdk.lisenter.OnSearchListener;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; every member is static, so a single configuration exists per process.
 */
public class LingGanSDK {
	protected static String TAG = "LingGanSDK";
	public static String versionName = "1.1.2";
	/**
	 * Current default ring. loadDefaultRing rebuilds it from preferences,
	 * setDefaultRing(VideoInfos) replaces it, and isDefaultRing compares against it.
	 */
	public static VideoInfos curVideos;
	/**
	 * Keys in the "linggan" preferences file. setDefaultRing(VideoInfos) writes the default ring's
	 * fields under these keys and loadDefaultRing reads them back, so both methods must keep using
	 * the same keys.
	 */
	private static final String defaultRingId = "default_ring_id";
	private static final String defaultRingName = "default_ring_name";
	/**
	 * Fallback name loadDefaultRing uses when no default ring name has been stored.
	 */
	public static final String defaultRingNameValue = "铃感来电默认视频";
	private static final String defaultRingAuthor = "default_ring_author";
	private static final String defaultRingTime = "default_ring_time";
	private static final String defaultRingSize = "default_ring_size";
	private static final String defaultRingBigPic = "default_ring_big_pic";
	private static final String defaultRingPic = "default_ring_pic";
	private static final String defaultRingVedioURL = "default_ring_video_url";
	private static final String defaultRingType = "default_ring_type";
	/**
	 * Written only for type 1 rings; loadDefaultRing reads them only when the stored type is 1.
	 */
	private static final String defaultRingDiyPicPath = "deault_ring_diy_pic_path";
	private static final String defaultRingDiyVideoPath = "deault_ring_diy_video_path";
	/**
	 * Set to true only when auth gets a result code of 1. init, setDefaultRing(File) and
	 * setFriendRing(String, String, File) throw without it.
	 */
	public static boolean isAuthed = false;
	/**
	 * Set at the end of init's synchronous part, before its background thread finishes. Methods
	 * gated on it can therefore run while userId still holds the stored value or 0.
	 */
	public static boolean isInit = false;
	/**
	 * Ring style, loaded from LgConfig by readLocalData and persisted through setCallMode and
	 * saveLocalData(true).
	 */
	private static int callMode = 0;
	/**
	 * Read from preferences key "First" (default true) by readLocalData and written back by
	 * saveLocalData.
	 */
	static boolean first;
	/**
	 * Starts at the stored value (default 0) and is replaced by countServer on success. Every
	 * server call and URL in this class includes it.
	 */
	public static int userId;
	static Context context;
	/**
	 * chanels comes from the auth result. It is sent to the server by install and countServer and
	 * used as the ring name by the File-based setters.
	 */
	public static String coopUserId, chanels;
	/**
	 * Taken from auth only when non-empty, overwritten by countServer, and persisted by
	 * saveLocalData.
	 */
	protected static String sessionKey;
	/**
	 * Built in init before initImageLoader, which makes it the loader's default; it stays null
	 * until init runs.
	 */
	private static DisplayImageOptions options;
	protected static String phoneNumber;
	/**
	 * In-memory friend settings. loadFriendList replaces the whole list, setFriendRing(String,
	 * VideoInfos) edits it, and getFriendBeanByName and isFriendRing search it.
	 */
	private static LinkedList<LgFriendSetting> friendBeanList = new LinkedList<LgFriendSetting>();
	/**
	 * Replaced only when init receives a non-null listener, so a later init with null keeps the
	 * earlier one. It receives errors from countServer and saveLocalData.
	 */
	static OnInitListener onInitListener;
	/**
	 * Cleared and refilled by loadDownloadList, prepended by addDownloadList, and handed out
	 * directly by getUserDownloadedList().
	 */
	private final static LinkedList<VideoInfos> myDownloadList = new LinkedList<VideoInfos>();

	/**
	 * Private so the class is used only through its static members.
	 */
	private LingGanSDK() {
	}

	/**
	 * 授权
	 * 
	 * @param coopId
	 *            授权码
	 * @param coopUserId
	 *            用户唯一标识
	 * @param onAuthListener
	 *            授权监听
	 */
	public static void auth(final String coopId, final String coopUserId,
			final OnAuthListener onAuthListener) {
		// The request runs on a new thread, so auth returns at once and listener callbacks arrive
		// on that worker thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// Stored before the request, so coopUserId is set even when authorization
					// fails.
					LingGanSDK.coopUserId = coopUserId;
					LoginResult result = com.velrario.linggan.sdk.face.a_2.a()
							.auth(coopId, coopUserId);
					// Result code 1 means success. Any other code goes to onAuthFailed with that
					// code and "bad request!".
					if (result.getResult() == 1) {
						isAuthed = true;

						LingGanSDK.chanels = result.getData().getChannels();
						// An empty session key from the server leaves any previously held key in
						// place.
						if (!TextUtils.isEmpty(result.getData()
								.getSessionKey())) {
							LingGanSDK.sessionKey = result.getData()
									.getSessionKey();
						}
						// The follow-up call with version, channels and userId is made only when a
						// listener is supplied. Before init, userId is still 0 at this point.
						if (onAuthListener != null) {

							com.velrario.linggan.sdk.face.a_2.a().a(
									new StringBuilder().append(versionName)
											.toString(), LingGanSDK.chanels,
									userId);

							onAuthListener.onAuthSuccess();
						}
					} else {
						if (onAuthListener != null)
							onAuthListener.onAuthFailed(result.getResult(),
									"bad request!");
					}
				} catch (Exception e) {
					// Any exception, including a null result, is reported as code 500 with the
					// exception message.
					if (onAuthListener != null)
						onAuthListener.onAuthFailed(500, e.getMessage());
				}
			}
		}).start();

	}

	/**
	 * 初始化
	 * 
	 * @param context
	 *            上下文
	 * @param coopUserId
	 *            用户唯一标识
	 * @param phoneNumber
	 *            手机号码
	 * @param autoSetRing
	 *            开关，传给头像加载任务
	 * @param initListener
	 *            初始化监听
	 */
	public static void init(final Context context, final String coopUserId,
			final String phoneNumber, final boolean autoSetRing,
			OnInitListener initListener) {
		// Failure here is thrown on the caller's thread rather than reported through the listener.
		// auth's success callback must therefore have arrived before init is called.
		if (!isAuthed) {
			throw new RuntimeException("auth first!");
		}
		com.velrario.linggan.sdk.a.e.a(context);
		if (initListener != null) {
			onInitListener = initListener;
		}
		com.velrario.linggan.sdk.d.b.a().a(context);
		// The static context must be set before loadDefaultRing, initImageLoader and the database
		// helpers run, because all of them read this field.
		LingGanSDK.context = context;
		LingGanSDK.phoneNumber = phoneNumber;
		LingGanSDK.coopUserId = coopUserId;
		loadDefaultRing();
		// The same drawable is used for loading, empty-URI and failure states. RGB_565, in-sample
		// scaling and memory plus disk caching keep decoded images small.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(
						com.velrario.linggan.sdk.a.e.d("lg_jk507"))
				.showImageForEmptyUri(
						com.velrario.linggan.sdk.a.e.d("lg_jk507"))
				.showImageOnFail(com.velrario.linggan.sdk.a.e.d("lg_jk507"))
				.cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.considerExifParams(true).build();
		initImageLoader();
		// Starts a thread that runs install, which does the device registration only when
		// autoSetRing is true.
		loadPhoneHeader(autoSetRing);
		loadFriendList();
		// Restores callMode from LgConfig and userId and first from preferences, so the background
		// thread starts from the stored userId.
		readLocalData();
		isInit = true;
		new Thread(new Runnable() {

			@Override
			public void run() {
				// countServer runs first so that loadDownloadList queries with the userId it
				// returns.
				countServer();
				loadDownloadList();
			}
		}).start();
	}

	/**
	 * When autoSetRing is true, sends device id, subscriber id, model, OS release, screen size,
	 * manufacturer, channels and version to the server. Any exception, such as a refused telephony
	 * permission, is printed and swallowed.
	 */
	static void install(boolean autoSetRing) {
		if (autoSetRing) {
			try {
				TelephonyManager tm = (TelephonyManager) context
						.getApplicationContext().getSystemService(
								Context.TELEPHONY_SERVICE);
				// A null subscriber id is sent as an empty string.
				String subscriberId = tm.getSubscriberId();
				if (subscriberId == null) {
					subscriberId = "";
				}
				String deviceId = tm.getDeviceId();
				// Screen size is formatted as "width*height", for example "1080*1920".
				DisplayMetrics dm = context.getApplicationContext()
						.getResources().getDisplayMetrics();
				com.velrario.linggan.sdk.face.a_2.a().a(
						deviceId,
						subscriberId,
						android.os.Build.MODEL,
						android.os.Build.VERSION.RELEASE,
						new StringBuilder().append(dm.widthPixels).append("*")
								.append(dm.heightPixels).toString(),
						android.os.Build.MANUFACTURER, chanels, versionName);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/** 初始化图片加载器 */
	private static void initImageLoader() {
		// Uses three loader threads, a memory cache of 1024*1024*10 = 10,485,760 bytes, and at
		// most 10000 disk-cache files. Only one image size per URI is kept in memory.
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
				context);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
		config.threadPoolSize(3);
		config.memoryCacheSize(1024 * 1024 * 10);
		config.diskCacheFileCount(10000);
		config.defaultDisplayImageOptions(options);
		ImageLoader.getInstance().init(config.build());
	}

	private static void loadPhoneHeader(final boolean autoSetRing) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				install(autoSetRing);
			}
		}).start();
	}

	/** 加载默认的铃声信息 */
	private static void loadDefaultRing() {
		// Builds curVideos from the stored default ring. Missing values fall back to the default
		// name, author "默认", time "23s", size "3.38M", id 0 and type 1. Any exception is printed
		// and init continues.
		try {
			// When first is set, calls n.a and turns the mode on through setLingganMode.
			if (first) {
				n.a(context);
				setLingganMode(true);
			}
			SharedPreferences prefs = context.getSharedPreferences("linggan",
					Context.MODE_MULTI_PROCESS);
			String defaultRingName = prefs.getString(
					LingGanSDK.defaultRingName, LingGanSDK.defaultRingNameValue);
			String defaultRingAu = prefs.getString(
					LingGanSDK.defaultRingAuthor, "默认");
			String defaultRingTime = prefs.getString(LingGanSDK.defaultRingTime,
					"23s");
			String defaultRingSize = prefs.getString(
					LingGanSDK.defaultRingSize, "3.38M");
			String defaultBigPic = prefs.getString(
					LingGanSDK.defaultRingBigPic, "");
			String defaultPic = prefs.getString(LingGanSDK.defaultRingPic, "");
			String defaultVedioURL = prefs.getString(
					LingGanSDK.defaultRingVedioURL, "");
			// The type defaults to 1, so with nothing stored the ring is treated as a DIY ring
			// backed by defaultring.mp4 under directory a.a.
			int type = prefs.getInt(LingGanSDK.defaultRingType, 1);
			int id = prefs.getInt(LingGanSDK.defaultRingId, 0);
			curVideos = new VideoInfos();
			curVideos.setId(id);
			curVideos.setVideoTime(defaultRingTime);
			curVideos.setVideoName(defaultRingName);
			curVideos.setVideoAuthor(defaultRingAu);
			curVideos.setVideoSize(defaultRingSize);
			curVideos.setPicurl(defaultPic);
			curVideos.setPicurlbig(defaultBigPic);
			curVideos.setNetUrl(defaultVedioURL);
			curVideos.setType(type);

			if (type == 1) {
				String diyPath = prefs.getString(LingGanSDK.defaultRingDiyVideoPath, 
						a.a + "defaultring.mp4");
				// With no stored picture path, the path is derived from the video path by
				// com.velrario.linggan.sdk.d.a.a.
				String picPath = prefs.getString(
						LingGanSDK.defaultRingDiyPicPath,
						com.velrario.linggan.sdk.d.a.a(diyPath));
				curVideos.setDiyPicPath(picPath);
				curVideos.setDiyVideoPath(diyPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the whole friend cache with the helper's list, discarding anything held in memory
	 * before.
	 */
	private static void loadFriendList() {
		com.velrario.linggan.sdk.b.b helper = new com.velrario.linggan.sdk.b.b(
				new d(context.getApplicationContext()));
		friendBeanList = helper.b();
		helper.a();
	}

	/**
	 * Writes userId, first, sessionKey and phoneNumber with commit, which blocks until written.
	 * When needSave is true it also stores callMode in LgConfig. Errors go to
	 * onInitListener.onInitError.
	 */
	static void saveLocalData(boolean needSave) {
		try {
			SharedPreferences prefs = context.getApplicationContext()
					.getSharedPreferences("linggan", Context.MODE_APPEND);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("userId", userId);
			editor.putBoolean("First", first);
			editor.putString("SessionKey", sessionKey);
			editor.putString("PhoneNumber", phoneNumber);
			editor.commit();

			if (needSave) {
				com.velrario.linggan.sdk.b.a helper = new com.velrario.linggan.sdk.b.a(
						new d(context));
				LgConfig config = helper.a();
				config.setRingStyle(callMode);
				helper.a(config);
				helper.b();
			}
		} catch (Exception e) {
			if (onInitListener != null) {
				onInitListener.onInitError(e.getMessage());
			}
		}
	}

	/**
	 * Missing preference values default to userId 0, first true and phoneNumber "".
	 */
	private static void readLocalData() {
		com.velrario.linggan.sdk.b.a helper = new com.velrario.linggan.sdk.b.a(
				new d(context));
		LgConfig config = helper.a();
		callMode = config.getRingStyle();
		helper.b();
		SharedPreferences prefs = context.getApplicationContext()
				.getSharedPreferences("linggan", Context.MODE_MULTI_PROCESS);
		userId = prefs.getInt("userId", 0);
		first = prefs.getBoolean("First", true);
		phoneNumber = prefs.getString("PhoneNumber", "");
	}

	/**
	 * Runs on init's background thread. On result 1 it adopts the server's userId and sessionKey
	 * and repeats auth's follow-up call with the new userId.
	 */
	static void countServer() {
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String subscriberId = tm.getSubscriberId();
			if (subscriberId == null) {
				subscriberId = "";
			}
			String deviceId = tm.getDeviceId();
			LoginResult result = com.velrario.linggan.sdk.face.a_2.a().a(
					deviceId, subscriberId, chanels, versionName);
			if (result.getResult() == 1) {
				userId = result.getData().getUserId();
				sessionKey = result.getData().getSessionKey();
				com.velrario.linggan.sdk.face.a_2.a().a(
						new StringBuilder().append(versionName).toString(),
						chanels, userId);
			} else {
				// Any code other than 1 is reported as "bad response!"; exceptions report their
				// message.
				if (onInitListener != null)
					onInitListener.onInitError("bad response!");

			}
		} catch (Exception e) {
			if (onInitListener != null) {
				onInitListener.onInitError(e.getMessage());
			}
		}
	}

	/**
	 * Clears the list first, so it stays empty when the request fails or returns null.
	 */
	static void loadDownloadList() {
		LingGanSDK.myDownloadList.clear();
		JSONObject response = com.velrario.linggan.sdk.face.a_2.a().a(
				LingGanSDK.userId, "TYPE_DOWNLOAD");
		if (response != null) {
			try {
				// Only "r" == 1 is accepted. The "d" array is parsed by b.a into SingData, each
				// wrapped as VideoInfos. On a JSONException the error is printed and the entries
				// added so far are kept.
				if (response.getInt("r") == 1) {
					JSONArray j = response.getJSONArray("d");
					List<SingData> list = b.a(j);
					VideoInfos bean;
					for (SingData data : list) {
						bean = new VideoInfos(data);
						LingGanSDK.myDownloadList.add(bean);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取呼入样式
	 */
	public static int getCallMode() {
		return callMode;
	}

	/**
	 * 设置呼入样式
	 * 
	 * @param callMode
	 *            呼入样式
	 */
	public static void setCallMode(int callMode) {
		// The field changes even if saveCallMode then fails, because saveCallMode only prints its
		// exception.
		LingGanSDK.callMode = callMode;
		saveCallMode();
	}

	private static void saveCallMode() {
		try {
			com.velrario.linggan.sdk.b.a helper = new com.velrario.linggan.sdk.b.a(
					new d(
							context));
			LgConfig config = helper.a();
			config.setRingStyle(callMode);
			helper.a(config);
			helper.b();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 设置默认铃声
	 * @param video
	 *            本机铃声信息
	 */
	public static void setDefaultRing(File video) {
		// Needs only auth. It writes id 0, the file's absolute path and chanels as the name into
		// LgConfig. It touches neither curVideos nor the preferences, so isDefaultRing does not
		// reflect this file.
		if (!isAuthed) {
			throw new RuntimeException("auth first!");
		}
		try {
			a.a(-1);
			com.velrario.linggan.sdk.b.a helper = new com.velrario.linggan.sdk.b.a(
					new d(context.getApplicationContext()));
			LgConfig config = helper.a();
			config.setDefaultRingId(0);
			config.setDefaultRingPath(video.getAbsolutePath());
			config.setDefaultRingName(LingGanSDK.chanels);
			helper.a(config);
			helper.b();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置ＳＤＫ铃声信息
	 * 
	 * @param infos
	 *            铃声信息
	 */
	public static void setDefaultRing(final VideoInfos infos) {
		// Reports the "SET" action on a separate thread without waiting for it. The local
		// preferences, curVideos and LgConfig are updated whatever the server answers.
		if (!isInit) {
			throw new RuntimeException("init first!");
		}
		try {
			new Thread(new Runnable() {
				@Override
				public void run() {
					com.velrario.linggan.sdk.face.a_2.a().c(LingGanSDK.userId,
							infos.getId(), "TYPE_RING", "SET");
				}
			}).start();

			a.a(infos.getId());
			// These keys mirror the ones loadDefaultRing reads, so the chosen ring is restored on
			// the next init. The DIY paths are written only for type 1.
			SharedPreferences prefs = context.getApplicationContext()
					.getSharedPreferences("linggan", Context.MODE_APPEND);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(LingGanSDK.defaultRingName, infos.getVideoName());
			editor.putString(LingGanSDK.defaultRingAuthor,
					infos.getVideoAuthor());
			editor.putString(LingGanSDK.defaultRingTime, infos.getVideoTime());
			editor.putString(defaultRingSize, infos.getVideoSize());
			editor.putString(LingGanSDK.defaultRingBigPic, infos.getPicurlbig());
			editor.putString(LingGanSDK.defaultRingPic, infos.getPicurl());
			editor.putInt(LingGanSDK.defaultRingId, infos.getId());
			editor.putString(LingGanSDK.defaultRingVedioURL, infos.getNetUrl());
			editor.putInt(defaultRingType, infos.getType());
			if (infos.getType() == 1) {
				editor.putString(defaultRingDiyPicPath, infos.getDiyPicPath());
				editor.putString(defaultRingDiyVideoPath,
						infos.getDiyVideoPath());
			}
			editor.commit();
			curVideos = infos;
			com.velrario.linggan.sdk.b.a helper = new com.velrario.linggan.sdk.b.a(
					new d(context.getApplicationContext()));
			LgConfig config = helper.a();
			config.setDefaultRingId(infos.getId());
			// The stored path comes from getLocalPath: the DIY file for type 1, otherwise a.a plus
			// the URL's file name.
			config.setDefaultRingPath(getLocalPath(infos));
			config.setDefaultRingName(infos.getVideoName());
			helper.a(config);
			helper.b();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 为好友设置铃声
	 * 
	 * @param friendName
	 *            好友的姓名 不建议为空 否则不会识别哪个好友
	 * @param video
	 *            视频
	 */
	public static void setFriendRing(final String friendName,
			final VideoInfos video) {
		// Updates the in-memory cache and then the database. In the database an existing row for
		// the friend is updated through b(bean); otherwise a new row is inserted with placeholder
		// call values (id 1, "name", "path").
		if (!isInit) {
			throw new RuntimeException("init first!");
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				com.velrario.linggan.sdk.face.a_2.a().c(LingGanSDK.userId,
						video.getId(), "TYPE_RING", "SET");
			}
		}).start();
		// Removing the old entry before adding the new one leaves at most one cached entry per
		// name from this path. A null old entry is passed to remove when the friend is new.
		LgFriendSetting old = getFriendBeanByName(friendName);
		friendBeanList.remove(old);
		LgFriendSetting fsb = new LgFriendSetting();
		fsb.setFriendName(friendName);
		fsb.setRingVideoId(video.getId());
		fsb.setRingVideoName(video.getVideoName());
		fsb.setRingVideoPath(getLocalPath(video));
		friendBeanList.add(fsb);
		// The friend name is passed as both the second and the third argument.
		a.a(video.getId(), fsb.getFriendName(), fsb.getFriendName());
		com.velrario.linggan.sdk.b.b helper = new com.velrario.linggan.sdk.b.b(
				new d(context.getApplicationContext()));
		LgFriendSetting bean = helper.a(friendName);
		if (bean != null) {
			bean.setRingVideoId(video.getId());
			bean.setRingVideoPath(getLocalPath(video));
			bean.setRingVideoName(video.getVideoName());
			helper.b(bean);
		} else {
			LgFriendSetting callBean = new LgFriendSetting();
			callBean.setRingVideoId(video.getId());
			callBean.setRingVideoPath(getLocalPath(video));
			callBean.setRingVideoName(video.getVideoName());
			callBean.setCallVideoId(1);
			callBean.setCallVideoName("name");
			callBean.setCallVideoPath("path");
			callBean.setFriendName(friendName);
			helper.a(callBean);
		}
		helper.a();
	}


	/**
	 * 为好友设置本机铃声
	 * 
	 * @param friendName
	 *            好友名称
	 * @param video
	 *            本机铃声信息
	 */
	public static void setFriendRing(final String friendName,String infoTag, File video) {
		// Needs only auth and writes ring id 1 with chanels as the name. It does not touch
		// friendBeanList, so getFriendBeanByName and isFriendRing see the setting only after a
		// later init reloads the list.
		if (!isAuthed) {
			throw new RuntimeException("auth first!");
		}
		a.a(-1, friendName, infoTag);
		com.velrario.linggan.sdk.b.b helper = new com.velrario.linggan.sdk.b.b(
				new d(context.getApplicationContext()));
		LgFriendSetting bean = helper.a(friendName);
		if (bean != null) {
			bean.setRingVideoId(1);
			bean.setRingVideoPath(video.getAbsolutePath());
			bean.setRingVideoName(LingGanSDK.chanels);
			helper.b(bean);
		} else {
			LgFriendSetting callBean = new LgFriendSetting();
			callBean.setRingVideoId(1);
			callBean.setRingVideoPath(video.getAbsolutePath());
			callBean.setRingVideoName(LingGanSDK.chanels);
			callBean.setCallVideoId(1);
			callBean.setCallVideoName(LingGanSDK.chanels);
			callBean.setCallVideoPath(video.getAbsolutePath());
			callBean.setFriendName(friendName);
			helper.a(callBean);
		}
		helper.a();
	}

	/** 获取好友信息 */
	public static LgFriendSetting getFriendBeanByName(String friendName) {
		// Linear search that returns the first exact name match, or null when none matches,
		// including when friendName is null.
		if (!isInit) {
			throw new RuntimeException("init first!");
		}
		for (int i = 0; i < friendBeanList.size(); i++) {
			LgFriendSetting tempBean = friendBeanList.get(i);
			if (tempBean.getFriendName().equals(friendName))
				return tempBean;
		}
		return null;
	}

	/**
	 * 判断视频是否已经下载到本地 不管是网络的还是自定义的
	 * 
	 * @return true 下载了 反之 无则
	 */
	public static boolean hasLocalVideo(VideoInfos infos) {
		// Returns false for a null info or a null local path; otherwise reports whether the file
		// from getLocalPath exists.
		if (!isInit) {
			throw new RuntimeException("init first!");
		}
		if (infos == null)
			return false;
		String path = getLocalPath(infos);
		if (path == null)
			return false;
		File f = new File(path);
		return f.exists();
	}

	/**
	 * 通过视频id获取视频信息
	 * 
	 * @param videoId
	 *            视频id
	 */
	public static void getVideoInfo(final String videoId,
			final OnGetVideoInfoListener onGetVideoInfoListener) {
		// With no listener, or before auth and init, it returns without any callback.
		if (onGetVideoInfoListener == null)
			return;
		if (!isAuthed || !isInit) {
			return;
		}
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					String url = "http://api.sdk.example/videos/video/info/" + userId + "/" + videoId;
					String response = LxHttpUtil.get(url).getCharsetContentResult();
					if (response != null) {
						JSONObject datas = new JSONObject(response);
						// Only the first parsed entry is delivered. A null body, an "r" other than
						// 1, an empty list or an exception all end in onError("bad response!").
						if (datas.getInt("r") == 1) {
							List<SingData> singDatas = b.a(datas
									.getJSONArray("d"));
							if (singDatas != null
									&& !singDatas.isEmpty()) {
								VideoInfos video = new VideoInfos(
										singDatas.get(0));
								if (onGetVideoInfoListener != null)
									onGetVideoInfoListener
											.onGetVideoInfo(video);
								return;
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (onGetVideoInfoListener != null)
					onGetVideoInfoListener.onError("bad response!");
			}
		}).start();
	}

	/** 添加到下载列表 */
	static boolean addDownloadList(VideoInfos info) {
		// Calls a.b first, then sends an "ADD" request on the caller's own thread. It returns true
		// only for "r" == 1 and then puts the video at the front, unless contains, which relies on
		// VideoInfos.equals, finds it.
		if (!isInit) {
			throw new RuntimeException("init first!");
		}
		a.b(info.getId());
		JSONObject response = com.velrario.linggan.sdk.face.a_2.a().c(
				LingGanSDK.userId, info.getId(), "TYPE_DOWNLOAD", "ADD");
		if (response != null) {
			try {
				if (response.getInt("r") == 1) {
					if (!myDownloadList.contains(info))
						myDownloadList.addFirst(info);
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * 是否设为手机默认铃声
	 * 
	 * @param info
	 *            视频
	 * @return true 是 反之 否
	 */
	public static boolean isDefaultRing(VideoInfos info) {
		// Type 1 compares DIY paths and is true only when they match and the current path is
		// non-empty, so two empty paths give false. Type 0 compares ids. Any other type gives
		// false.
		if (!isInit) {
			throw new RuntimeException("init first!");
		}
		if (info == null)
			return false;
		if (info.getType() == 1) {
			if (info.getDiyVideoPath().equals(curVideos.getDiyVideoPath())
					&& !curVideos.getDiyVideoPath().equals("")) {
				return true;
			}
			return false;
		}
		if (info.getType() == 0 && info.getId() == curVideos.getId()) {
			return true;
		}
		return false;
	}

	/**
	 * 是否设为为好友铃声
	 * 
	 * @param info
	 *            视频
	 * @return true 是 反之 否
	 */
	public static boolean isFriendRing(VideoInfos info) {
		// Type 1 videos match when their DIY path equals a cached friend's ring path; all other
		// types match on ring id.
		if (!isInit) {
			throw new RuntimeException("init first!");
		}
		if (info == null)
			return false;
		for (int i = 0; i < friendBeanList.size(); i++) {
			LgFriendSetting fsb = friendBeanList.get(i);
			if (info.getType() == 1) {
				if (info.getDiyVideoPath().equals(fsb.getRingVideoPath())) {
					return true;
				}
			} else {

				if (fsb.getRingVideoId() == info.getId()) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 获取下载列表
	 * 
	 * @return 下载列表
	 */
	public static LinkedList<VideoInfos> getUserDownloadedList() {

		// Returns the live list rather than a copy. It is filled asynchronously after init, so it
		// may still be empty just after init returns.
		return myDownloadList;
	}

	/**
	 * 获取下载列表
	 * 
	 * @param onDownloadedListener
	 *            回调
	 */
	public static void getUserDownloadedList(
			final OnDownloadedListener onDownloadedListener) {
		// Builds a fresh list for the callback and leaves myDownloadList unchanged. A
		// JSONException reports its message; a null response or an "r" other than 1 reports "bad
		// response!".
		if (!isInit) {
			throw new RuntimeException("init first!");
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject response = com.velrario.linggan.sdk.face.a_2.a().a(
						LingGanSDK.userId, "TYPE_DOWNLOAD");
				if (response != null) {
					try {
						if (response.getInt("r") == 1) {
							JSONArray j = response.getJSONArray("d");
							List<SingData> list = b.a(j);
							List<VideoInfos> glist = new LinkedList<VideoInfos>();
							for (SingData singData : list) {
								glist.add(new VideoInfos(singData));
							}
							if (onDownloadedListener != null)
								onDownloadedListener.onSuccess(glist);
							return;
						}
					} catch (JSONException e) {
						if (onDownloadedListener != null)
							onDownloadedListener.onError(e.getMessage());
						return;
					}
				}
				if (onDownloadedListener != null)
					onDownloadedListener.onError("bad response!");
			}
		}).start();
	}

	/**
	 * 判断视频是否能下载
	 * 
	 * @param videoId
	 *            视频id
	 * @param canDownloadListener
	 *            回调
	 */
	public static void canDownload(final int videoId,
			final OnCheckCanDownloadListener canDownloadListener) {
		// Has no init check and gives no callback when the listener is null. With "r" == 1, a
		// "download" of 1 reports true and any other value reports false.
		if (canDownloadListener == null)
			return;
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject response = com.velrario.linggan.sdk.face.a_2.a().b(
						LingGanSDK.userId, videoId);
				if (response != null) {
					try {
						if (response.getInt("r") == 1) {
							if (canDownloadListener != null)
								canDownloadListener
										.onCheckCanDownload(response.getInt("download") == 1);
							return;
						}
					} catch (JSONException e) {
						if (canDownloadListener != null)
							canDownloadListener.onError(e.getMessage());
						return;
					}
				}
				if (canDownloadListener != null)
					canDownloadListener.onError("bad response!");
			}
		}).start();
	}

	/**
	 * 视频关键字检索
	 * 
	 * @param keywords
	 *            关键字
	 * @param onSearchListener
	 *            返回的时结果
	 */
	public static void searchKeywords(final String keywords,
			final OnSearchListener onSearchListener) {
		if (!LingGanSDK.isInit) {
			throw new RuntimeException("init first!");
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The keywords are percent-encoded with Uri.encode, so "a b" becomes "a%20b" in
				// the path.
				String url = new StringBuilder()
						.append(ServerBean.SERVER_URL_SEARCH).append("/")
						.append(LingGanSDK.userId).append("/")
						.append(android.net.Uri.encode(keywords)).toString();
				try {
					LxHttpResult httpResult = LxHttpUtil.get(url);
					if (httpResult.getStatusCode() == 200) {
						JSONObject j = new JSONObject(
								httpResult.getCharsetContentResult());
						List<VideoInfos> videos = new LinkedList<VideoInfos>();
						// A status other than 200, a missing "d" or an "r" other than 1 each
						// report "bad response!"; parse or network exceptions report their
						// message.
						if (j.has("d") && j.getInt("r") == 1) {
							JSONArray ja = j.getJSONArray("d");
							for (int i = 0; i < ja.length(); i++) {
								VideoInfos vi = new VideoInfos(ja
										.getJSONObject(i));
								videos.add(vi);
							}
							if (onSearchListener != null)
								onSearchListener.onDataBack(videos);
						} else {
							if (onSearchListener != null)
								onSearchListener.onError("bad response!");
						}
					} else {
						if (onSearchListener != null)
							onSearchListener.onError("bad response!");
					}
				} catch (Exception e) {
					if (onSearchListener != null)
						onSearchListener.onError(e.getMessage());
				}
			}
		}).start();

	}

	/**
	 * 获取分组数据
	 * 
	 * @param pageSize
	 *            每页个数
	 * @param curage
	 *            页码
	 * @param type
	 *            OnGetGroupDataListener.TYPE_DAY 代表日期 OnGetGroupDataListener.
	 *            TYPE_USER 代表热门用户
	 * @param onGetGroupDataListener
	 *            返回的时结果
	 */
	public static void getGroupData(final int pageSize, final int curage,
			final int type, final OnGetGroupDataListener onGetGroupDataListener) {
		if (!LingGanSDK.isInit) {
			throw new RuntimeException("init first!");
		}
		// Pages start at 1; zero or negative values are rejected on the caller's thread before any
		// request is made.
		if (curage <= 0) {
			throw new RuntimeException("curPage must greater than 0");
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				String url;
				// Any type other than TYPE_DAY uses the user endpoint. No slash is added after the
				// base URL, so userId 7, size 20 and page 1 append "7/20/1".
				if (type == OnGetGroupDataListener.TYPE_DAY) {
					url = new StringBuilder().append(ServerBean.SERVER_URL_DAY)
							.append(LingGanSDK.userId).append("/")
							.append(pageSize).append("/").append(curage)
							.toString();
				} else {
					url = new StringBuilder()
							.append(ServerBean.SERVER_URL_USER)
							.append(LingGanSDK.userId).append("/")
							.append(pageSize).append("/").append(curage)
							.toString();
				}

				try {
					LxHttpResult httpResult = LxHttpUtil.get(url);
					if (httpResult.getStatusCode() == 200) {
						JSONObject j = new JSONObject(
								httpResult.getCharsetContentResult());
						List<GroupBean> groups = new LinkedList<GroupBean>();
						if (j.has("d") && j.getInt("r") == 1) {
							JSONArray ja = j.getJSONArray("d");
							for (int i = 0; i < ja.length(); i++) {
								GroupBean vi = new GroupBean(ja.getJSONObject(i));
								groups.add(vi);
							}
							if (onGetGroupDataListener != null)
								onGetGroupDataListener.onDataBack(groups);
						} else {
							if (onGetGroupDataListener != null)
								onGetGroupDataListener
										.onError("bad response!");
						}
					} else {
						if (onGetGroupDataListener != null)
							onGetGroupDataListener.onError("bad response!");
					}
				} catch (Exception e) {
					if (onGetGroupDataListener != null)
						onGetGroupDataListener.onError(e.getMessage());
				}
			}
		}).start();

	}

	/**
	 * 获取铃声组数据
	 */
	public static void getRingGroup(
			final OnGetRingGroupListener onGetRingGroupListener) {
		if (!LingGanSDK.isInit) {
			throw new RuntimeException("init first!");
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The path after the base is "/2/0/" plus the version and "/android", for example
				// "/2/0/1.1.2/android".
				String url = new StringBuilder()
						.append(ServerBean.SERVER_URL_RING_GROUP)
						.append("/2/0/").append(LingGanSDK.versionName)
						.append("/android").toString();
				try {
					LxHttpResult httpResult = LxHttpUtil.get(url);
					if (httpResult.getStatusCode() == 200) {
						System.out.println(httpResult
								.getCharsetContentResult());
						JSONObject j = new JSONObject(
								httpResult.getCharsetContentResult());
						// Server entries are parsed first, and the local DIY ring list comes from
						// getAlreadyDiyRing. A failure anywhere reports onError.
						if (j.has("d") && j.getInt("r") == 1) {
							JSONArray ja = j.getJSONArray("d");
							List<VideoInfos> videos = new LinkedList<VideoInfos>();
							for (int i = 0; i < ja.length(); i++) {
								VideoInfos vi = new VideoInfos(ja
										.getJSONObject(i));
								videos.add(vi);
							}
							List<VideoInfos> local = VideoListUtils
									.toVideoInfos(VideoInfosDownloadUtils
											.getAlreadyDiyRing(
													LingGanSDK.context, true));
							int size = videos.size();
							for (int i = size; i < local.size(); i++) {
								videos.add(local.get(i));
							}
							if (onGetRingGroupListener != null) {
								onGetRingGroupListener.onDataBack(videos);
							}
						} else {
							if (onGetRingGroupListener != null) {
								onGetRingGroupListener.onError("bad response!");
							}
						}
					} else {
						if (onGetRingGroupListener != null) {
							onGetRingGroupListener.onError("bad response!");
						}
					}
				} catch (Exception e) {
					if (onGetRingGroupListener != null) {
						onGetRingGroupListener.onError(e.getMessage());
					}
				}
			}
		}).start();
	}

	/**
	 * 获取最近使用了此视频的用户
	 */
	public static List<Recently> getRecentlyUser() {
		if (!LingGanSDK.isInit) {
			throw new RuntimeException("init first!");
		}
		// Runs synchronously on the caller's thread.
		return com.velrario.linggan.sdk.d.a.a(context);
	}

	/**
	 * 设置开启关闭铃感来电
	 * 
	 * @param enable
	 */
	public static void setLingganMode(boolean enable) {
		// Uses the static context, so it needs init to have run, or the call from loadDefaultRing
		// inside init. Enabling stores 1 and calls n.c; disabling stores 0 and calls n.b.
		com.velrario.linggan.sdk.b.a helper = new com.velrario.linggan.sdk.b.a(
				new d(context));
		LgConfig config = helper.a();
		if (enable) {
			config.setIsLingganMode(1);
			n.c(context);
		} else {
			config.setIsLingganMode(0);
			n.b(context);
		}
		helper.a(config);
		helper.b();
	}

	/**
	 * Takes its own context, so it also works before init. It returns true only when the stored
	 * flag is exactly 1.
	 */
	public static boolean getLingganMode(Context context) {
		com.velrario.linggan.sdk.b.a helper = new com.velrario.linggan.sdk.b.a(
				new d(context));
		boolean isLingGan = helper.a().getIsLingganMode() == 1;
		helper.b();
		return isLingGan;
	}

	public static DisplayImageOptions getOptions() {
		return options;
	}

	/**
	 * Type 1 returns the DIY path as stored, which may be null. Other types append the text after
	 * the URL's last "/" to a.a, so "videos/123.mp4" gives a.a + "123.mp4", and a URL with no "/"
	 * is used whole.
	 */
	public static String getLocalPath(VideoInfos info) {
		if (info == null)
			return null;
		String path;
		if (info.getType() == 1) {
			path = info.getDiyVideoPath();
		} else {
			String name = info.getNetUrl().substring(
					info.getNetUrl().lastIndexOf("/") + 1,
					info.getNetUrl().length());
			path = a.a + name;
		}
		return path;
	}
}
