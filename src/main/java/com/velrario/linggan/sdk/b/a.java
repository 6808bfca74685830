/*
 * Reads and writes the single configuration row (id 1) in the config table of helper d. db() opens
 * the database handle lazily and reopens it after it has been closed, so a() and a(LgConfig) still
 * work after b(). b() closes both the handle and the helper.
 */
package com.velrario.linggan.sdk.b;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrario.linggan.sdk.d.d;
import com.velrario.linggan.sdk.entity.LgConfig;

/**
 * 配置表读写：a() 读，a(LgConfig) 写，b() 关闭。
 */
public class a {

	/**
	 * Every query and write in this class targets the row with id 1.
	 */
	private static final String WHERE = "id = 1";

	private final d helper;
	private SQLiteDatabase db;

	public a(d helper) {
		this.helper = helper;
	}

	private SQLiteDatabase db() {
		if (db == null || !db.isOpen()) {
			db = helper.getWritableDatabase();
		}
		return db;
	}

	/**
	 * 读取配置；还没有保存过时返回默认值（开关为 0，路径为空串）
	 */
	public LgConfig a() {
		// String fields are preset to empty so that a missing row never yields null names or
		// paths. The numeric fields stay as LgConfig constructs them when no row exists.
		LgConfig config = new LgConfig();
		config.setDefaultRingName("");
		config.setDefaultRingPath("");
		config.setDefaultCallName("");
		config.setDefaultCallPath("");
		Cursor c = db().query(d.TABLE_CONFIG, null, WHERE, null, null, null, null);
		try {
			if (c.moveToFirst()) {
				config.setIsLingganMode(c.getInt(c.getColumnIndex("is_linggan_mode")));
				config.setRingStyle(c.getInt(c.getColumnIndex("ring_style")));
				config.setCallStyle(c.getInt(c.getColumnIndex("call_style")));
				config.setIsOnlyWifi(c.getInt(c.getColumnIndex("is_only_wifi")));
				config.setIsAutoUpdate(c.getInt(c.getColumnIndex("is_auto_update")));
				config.setDefaultRingName(str(c, "default_ring_name"));
				config.setDefaultRingPath(str(c, "default_ring_path"));
				config.setDefaultRingId(c.getInt(c.getColumnIndex("default_ring_id")));
				config.setDefaultCallName(str(c, "default_call_name"));
				config.setDefaultCallPath(str(c, "default_call_path"));
				config.setDefaultCallId(c.getInt(c.getColumnIndex("default_call_id")));
			}
		} finally {
			c.close();
		}
		return config;
	}

	/**
	 * 保存配置（覆盖唯一的一行）
	 */
	public void a(LgConfig config) {
		ContentValues v = new ContentValues();
		// Fixing id to 1 together with CONFLICT_REPLACE turns each save into an overwrite of the
		// one row, and creates that row on the first save.
		v.put("id", 1);
		v.put("is_linggan_mode", config.getIsLingganMode());
		v.put("ring_style", config.getRingStyle());
		v.put("call_style", config.getCallStyle());
		v.put("is_only_wifi", config.getIsOnlyWifi());
		v.put("is_auto_update", config.getIsAutoUpdate());
		v.put("default_ring_name", config.getDefaultRingName());
		v.put("default_ring_path", config.getDefaultRingPath());
		v.put("default_ring_id", config.getDefaultRingId());
		v.put("default_call_name", config.getDefaultCallName());
		v.put("default_call_path", config.getDefaultCallPath());
		v.put("default_call_id", config.getDefaultCallId());
		db().insertWithOnConflict(d.TABLE_CONFIG, null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * 关闭数据库
	 */
	public void b() {
		if (db != null && db.isOpen()) {
			db.close();
		}
		// Clearing the field makes db() open a fresh handle if this object is used again.
		db = null;
		helper.close();
	}

	private static String str(Cursor c, String column) {
		String s = c.getString(c.getColumnIndex(column));
		// NULL text columns, which the table allows, are returned as empty strings.
		return s == null ? "" : s;
	}
}
