package com.velrario.linggan.sdk;

/**
 * 铃感 SDK 服务器地址表。
 * <p>
 * 所有接口都在 SDK 服务器 api.sdk.example 上，返回 JSON：列表类接口为 {"r":1,"d":[...]}，
 * 用户/统计类接口为 {"result":1,"errorCode":"...","data":{...}}。
 */
public class ServerBean {

	/** SDK 服务器 */
	public static final String SERVER_HOST = "http://api.sdk.example";

	/** 关键字搜索，调用方拼接 "/" + userId + "/" + keywords */
	public static final String SERVER_URL_SEARCH = SERVER_HOST + "/videos/video/search";

	/** 按日期分组，调用方直接拼接 userId + "/" + pageSize + "/" + page */
	public static final String SERVER_URL_DAY = SERVER_HOST + "/videos/group/day/";

	/** 按热门用户分组，调用方直接拼接 userId + "/" + pageSize + "/" + page */
	public static final String SERVER_URL_USER = SERVER_HOST + "/videos/group/user/";

	/** 铃声组，调用方拼接 "/2/0/" + versionName + "/android" */
	public static final String SERVER_URL_RING_GROUP = SERVER_HOST + "/videos/ring/group";

	/** 合作方授权 (face.a_2.auth) */
	public static final String SERVER_URL_AUTH = SERVER_HOST + "/coop/auth";

	/** 设备登录，换取 userId / sessionKey (face.a_2) */
	public static final String SERVER_URL_LOGIN = SERVER_HOST + "/user/login";

	/** 用户的视频列表 (下载列表等) */
	public static final String SERVER_URL_USER_VIDEOS = SERVER_HOST + "/user/videos";

	/** 用户对视频的操作 (添加下载、设为铃声) */
	public static final String SERVER_URL_USER_VIDEO_OP = SERVER_HOST + "/user/video/op";

	/** 能否下载，拼接 "/" + userId + "/" + videoId */
	public static final String SERVER_URL_CAN_DOWNLOAD = SERVER_HOST + "/videos/video/candownload";

	/** 启动统计 */
	public static final String SERVER_URL_STAT_START = SERVER_HOST + "/stat/start";

	/** 安装统计 */
	public static final String SERVER_URL_STAT_INSTALL = SERVER_HOST + "/stat/install";

	/** 来电视频播放时长统计 */
	public static final String SERVER_URL_STAT_PLAY = SERVER_HOST + "/stat/play";

	/** 日活统计 */
	public static final String SERVER_URL_STAT_LIVE = SERVER_HOST + "/stat/live";

	/** 号码归属地，拼接 "/" + 号段(手机号前 7 位) */
	public static final String SERVER_URL_PHONE_HEADER = SERVER_HOST + "/phone/header";

	private ServerBean() {
	}
}
