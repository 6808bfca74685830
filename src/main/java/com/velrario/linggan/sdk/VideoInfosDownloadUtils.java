/*
 * Lists the video files in the diy folder under the base path held in a.a.a, newest first by
 * last-modified time. When asked, it also puts defaultring.mp4 from the base folder at the front
 * if that file exists.
 */
package com.velrario.linggan.sdk;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 本机已有的视频文件（自定义铃声）。
 */
public class VideoInfosDownloadUtils {

	/** 默认铃声文件名，位于视频目录 a.a.a 下 */
	static final String DEFAULT_RING_FILE = "defaultring.mp4";
	/** 自定义铃声目录 */
	static final String DIY_FOLDER = com.velrario.linggan.sdk.a.a.a + "diy/";

	private VideoInfosDownloadUtils() {
	}

	/**
	 * 本机已有的自定义铃声视频文件，最新修改的在前。
	 *
	 * @param withDefault
	 *            true 时把已存在的默认铃声（defaultring.mp4）放在最前
	 */
	public static List<File> getAlreadyDiyRing(Context context, boolean withDefault) {
		List<File> files = new ArrayList<File>();
		// listFiles returns null when the folder is missing or unreadable, which leaves the list
		// empty. Only regular files with one of the listed video extensions are kept.
		File[] found = new File(DIY_FOLDER).listFiles(new FileFilter() {
			@Override
			public boolean accept(File f) {
				return f.isFile() && isVideo(f.getName());
			}
		});
		if (found != null) {
			files.addAll(Arrays.asList(found));
			Collections.sort(files, new Comparator<File>() {
				@Override
				public int compare(File l, File r) {
					// Compares by the sign of the difference rather than casting the long to int,
					// which could overflow. Using r minus l gives descending order.
					long d = r.lastModified() - l.lastModified();
					return d > 0 ? 1 : (d < 0 ? -1 : 0);
				}
			});
		}
		if (withDefault) {
			File def = new File(com.velrario.linggan.sdk.a.a.a + DEFAULT_RING_FILE);
			if (def.isFile()) {
				// The default file is inserted after sorting so that it stays at index 0.
				files.add(0, def);
			}
		}
		return files;
	}

	private static boolean isVideo(String name) {
		String n = name.toLowerCase();
		return n.endsWith(".mp4") || n.endsWith(".3gp") || n.endsWith(".mkv")
				|| n.endsWith(".webm") || n.endsWith(".mov");
	}
}
