/*
 * Resolves resource ids by name and type in the package of the Context stored by a(Context), using
 * Resources.getIdentifier. Every lookup returns 0 before initialization or for a null name.
 */
package com.velrario.linggan.sdk.a;

import android.content.Context;

/**
 * 按名字查资源 id。SDK 不带 R 类，布局、控件、动画、图片、样式都按名字在宿主应用的资源里查找；
 * 使用前先调用 a(Context)。找不到（或未初始化）时返回 0。
 */
public class e {

	private static Context context;

	private e() {
	}

	/** 初始化：记住应用 Context 和包名 */
	public static void a(Context ctx) {
		if (ctx == null) {
			return;
		}
		Context app = ctx.getApplicationContext();
		// The application Context is kept so that the static field does not hold an Activity. The
		// passed Context is used only when the application Context is null.
		context = app != null ? app : ctx;
	}

	/** 控件 id */
	public static int a(String name) {
		return find(name, "id");
	}

	/** 动画 */
	public static int b(String name) {
		return find(name, "anim");
	}

	/** 布局 */
	public static int c(String name) {
		return find(name, "layout");
	}

	/** 图片（drawable，找不到时再查 mipmap） */
	public static int d(String name) {
		int id = find(name, "drawable");
		// Drawable is tried first, so a name that exists in both folders resolves to the drawable.
		return id != 0 ? id : find(name, "mipmap");
	}

	/** 样式 */
	public static int f(String name) {
		return find(name, "style");
	}

	private static int find(String name, String type) {
		Context ctx = context;
		if (ctx == null || name == null) {
			return 0;
		}
		return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
	}
}
