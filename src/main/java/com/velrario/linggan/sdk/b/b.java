/*
 * Reads and writes friend ring settings keyed by friend name in the friend table of helper d. read
 * maps a row to an LgFriendSetting and values maps one back, both covering the same seven columns.
 * db() opens the handle lazily and reopens it after a(), which closes both the handle and the
 * helper.
 */
package com.velrario.linggan.sdk.b;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrario.linggan.sdk.d.d;
import com.velrario.linggan.sdk.entity.LgFriendSetting;

import java.util.LinkedList;

/**
 * 好友铃声设置表读写：b() 全部，a(String) 按好友名查，a(LgFriendSetting) 新增，
 * b(LgFriendSetting) 更新，a() 关闭。
 */
public class b {

	private final d helper;
	private SQLiteDatabase db;

	public b(d helper) {
		this.helper = helper;
	}

	private SQLiteDatabase db() {
		if (db == null || !db.isOpen()) {
			db = helper.getWritableDatabase();
		}
		return db;
	}

	/**
	 * 全部好友设置
	 */
	public LinkedList<LgFriendSetting> b() {
		LinkedList<LgFriendSetting> list = new LinkedList<LgFriendSetting>();
		// Rows are returned in whatever order the table yields them, without sorting.
		Cursor c = db().query(d.TABLE_FRIEND, null, null, null, null, null, null);
		try {
			while (c.moveToNext()) {
				list.add(read(c));
			}
		} finally {
			c.close();
		}
		return list;
	}

	/**
	 * 按好友名查找，没有时返回 null
	 */
	public LgFriendSetting a(String friendName) {
		if (friendName == null) {
			return null;
		}
		Cursor c = db().query(d.TABLE_FRIEND, null, "friend_name = ?",
				new String[] { friendName }, null, null, null);
		try {
			// friend_name is the primary key, so at most one row can match.
			return c.moveToFirst() ? read(c) : null;
		} finally {
			c.close();
		}
	}

	/**
	 * 新增（同名的已有记录被替换）
	 */
	public void a(LgFriendSetting setting) {
		// CONFLICT_REPLACE removes any row with the same friend name and inserts the new one, so
		// every column is taken from setting.
		db().insertWithOnConflict(d.TABLE_FRIEND, null, values(setting),
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * 按好友名更新
	 */
	public void b(LgFriendSetting setting) {
		// String.valueOf keeps the bind argument non-null.
		int rows = db().update(d.TABLE_FRIEND, values(setting), "friend_name = ?",
				new String[] { String.valueOf(setting.getFriendName()) });
		// When no row has that name the setting is inserted instead, so this method also works for
		// a friend not yet stored.
		if (rows == 0) {
			a(setting);
		}
	}

	/**
	 * 关闭数据库
	 */
	public void a() {
		if (db != null && db.isOpen()) {
			db.close();
		}
		// Clearing the field makes db() open a fresh handle if this object is used again.
		db = null;
		helper.close();
	}

	private static ContentValues values(LgFriendSetting s) {
		ContentValues v = new ContentValues();
		v.put("friend_name", s.getFriendName());
		v.put("ring_video_path", s.getRingVideoPath());
		v.put("ring_video_name", s.getRingVideoName());
		v.put("ring_video_id", s.getRingVideoId());
		v.put("call_video_path", s.getCallVideoPath());
		v.put("call_video_name", s.getCallVideoName());
		v.put("call_video_id", s.getCallVideoId());
		return v;
	}

	private static LgFriendSetting read(Cursor c) {
		LgFriendSetting s = new LgFriendSetting();
		s.setFriendName(c.getString(c.getColumnIndex("friend_name")));
		s.setRingVideoPath(c.getString(c.getColumnIndex("ring_video_path")));
		s.setRingVideoName(c.getString(c.getColumnIndex("ring_video_name")));
		s.setRingVideoId(c.getInt(c.getColumnIndex("ring_video_id")));
		s.setCallVideoPath(c.getString(c.getColumnIndex("call_video_path")));
		s.setCallVideoName(c.getString(c.getColumnIndex("call_video_name")));
		s.setCallVideoId(c.getInt(c.getColumnIndex("call_video_id")));
		return s;
	}
}
