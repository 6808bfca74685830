/*
 * Opens linggan.db at version 1 and creates the config and friend tables. b.a and b.b take this
 * helper and run their queries on its writable database.
 */
package com.velrario.linggan.sdk.d;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SDK 的本地数据库 linggan.db：配置表（一行）和好友铃声设置表。
 */
public class d extends SQLiteOpenHelper {

	private static final String DB_NAME = "linggan.db";
	private static final int DB_VERSION = 1;

	/** 配置表，只有 id = 1 这一行 */
	public static final String TABLE_CONFIG = "lg_config";
	/** 好友设置表，以好友名为主键 */
	public static final String TABLE_FRIEND = "lg_friend_setting";

	public d(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Numeric columns default to 0, but text columns have no default, so they store NULL
		// unless given a value. b.a reads those NULLs back as empty strings.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CONFIG + " ("
				+ "id INTEGER PRIMARY KEY, "
				+ "is_linggan_mode INTEGER DEFAULT 0, "
				+ "ring_style INTEGER DEFAULT 0, "
				+ "call_style INTEGER DEFAULT 0, "
				+ "is_only_wifi INTEGER DEFAULT 0, "
				+ "is_auto_update INTEGER DEFAULT 0, "
				+ "default_ring_name TEXT, "
				+ "default_ring_path TEXT, "
				+ "default_ring_id INTEGER DEFAULT 0, "
				+ "default_call_name TEXT, "
				+ "default_call_path TEXT, "
				+ "default_call_id INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_FRIEND + " ("
				+ "friend_name TEXT PRIMARY KEY, "
				+ "ring_video_path TEXT, "
				+ "ring_video_name TEXT, "
				+ "ring_video_id INTEGER DEFAULT 0, "
				+ "call_video_path TEXT, "
				+ "call_video_name TEXT, "
				+ "call_video_id INTEGER DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading only adds missing tables through IF NOT EXISTS, and existing tables keep their
		// columns unchanged.
		onCreate(db);
	}
}
