/*
 * Builds one group from a JSON object. It reads id and title, passes the singData array to
 * face.a.b.a, and wraps each SingData that call returns in a VideoInfos appended to the list.
 */
package com.velrario.linggan.sdk;

import com.velrario.linggan.sdk.entity.VideoInfos;
import com.velrario.linggan.sdk.face.entity.SingData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;
import java.util.List;

/**
 * 分组数据（按日期或按热门用户）：组 id、组标题和组内视频。
 * JSON 形如 {"id":1,"title":"...","singData":[SingData...]}，与 category_list.Data 相同。
 */
public class GroupBean {

	private int id;
	private String title;
	private List<VideoInfos> videos = new LinkedList<VideoInfos>();

	public GroupBean(JSONObject json) {
		// A null object leaves id at 0, title null and the video list empty.
		if (json == null) {
			return;
		}
		id = json.optInt("id");
		// A JSON null title becomes an empty string, because optString would return the text
		// "null" for it.
		title = json.isNull("title") ? "" : json.optString("title", "");
		JSONArray array = json.optJSONArray("singData");
		if (array != null) {
			for (SingData data : com.velrario.linggan.sdk.face.a.b.a(array)) {
				videos.add(new VideoInfos(data));
			}
		}
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Returns the group's own list, so changes made by a caller show up in this group.
	 */
	public List<VideoInfos> getVideos() {
		return videos;
	}
}
