/*
 * Maps each file to a local-video VideoInfos of type 1. Each entry gets its path, a thumbnail path
 * from d.a.a, the file name, the size in bytes and a size label in megabytes, while the author,
 * time and network URL are left empty.
 */
package com.velrario.linggan.sdk;

import com.velrario.linggan.sdk.entity.VideoInfos;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 把本机视频文件转成 VideoInfos（type 1：本地视频）。
 */
public class VideoListUtils {

	private VideoListUtils() {
	}

	public static List<VideoInfos> toVideoInfos(List<File> files) {
		List<VideoInfos> list = new LinkedList<VideoInfos>();
		if (files == null) {
			return list;
		}
		for (File f : files) {
			VideoInfos info = new VideoInfos();
			info.setType(1);
			info.setDiyVideoPath(f.getAbsolutePath());
			info.setDiyPicPath(com.velrario.linggan.sdk.d.a.a(f.getAbsolutePath()));
			info.setVideoName(f.getName());
			info.setVideoAuthor("");
			info.setFilesize(f.length());
			// Divides bytes by 1024*1024 and keeps two decimals, with Locale.US so the separator
			// is a dot; e.g. 5,242,880 bytes gives "5.00M".
			info.setVideoSize(String.format(Locale.US, "%.2fM", f.length() / 1024f / 1024f));
			info.setVideoTime("");
			info.setNetUrl("");
			list.add(info);
		}
		return list;
	}
}
