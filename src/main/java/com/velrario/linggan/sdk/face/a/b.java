/*
 * Converts video JSON from the server into SingData objects field by field, and turns the nested
 * like and type arrays into Like and Type lists. The array overload calls the single-object
 * overload for each element that is an object. str handles text fields, while numeric fields use
 * optInt or optLong.
 */
package com.velrario.linggan.sdk.face.a;

import com.velrario.linggan.sdk.face.entity.Like;
import com.velrario.linggan.sdk.face.entity.SingData;
import com.velrario.linggan.sdk.face.entity.Type;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器视频 JSON 转 SingData。键名与 SingData 的属性名相同；缺少的字符串为空串，缺少的数字为 0。
 */
public class b {

	private b() {
	}

	/**
	 * 视频数组，跳过不是对象的元素
	 */
	public static List<SingData> a(JSONArray array) {
		List<SingData> list = new ArrayList<SingData>();
		// A null array yields an empty list, never null.
		if (array == null) {
			return list;
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.optJSONObject(i);
			if (json != null) {
				list.add(a(json));
			}
		}
		return list;
	}

	/**
	 * 单个视频
	 */
	public static SingData a(JSONObject json) {
		// json must be non-null; the list overload only passes objects returned by optJSONObject
		// that are not null.
		SingData data = new SingData();
		data.setId(json.optInt("id"));
		data.setTitle(str(json, "title"));
		data.setSinger(str(json, "singer"));
		data.setSingTime(str(json, "singTime"));
		data.setSize(str(json, "size"));
		// fileSize is the only field read as a long, so values above the int range are kept.
		data.setFileSize(json.optLong("fileSize"));
		data.setPicUrl(str(json, "picUrl"));
		data.setBigPicUrl(str(json, "bigPicUrl"));
		data.setPreviewUrl(str(json, "previewUrl"));
		data.setDownloadUrl(str(json, "downloadUrl"));
		data.setContent(str(json, "content"));
		data.setCpid(json.optInt("cpid"));
		data.setKey(str(json, "key"));
		data.setSex(json.optInt("sex"));
		data.setYear(json.optInt("year"));
		data.setPrice(json.optInt("price"));
		data.setPraiseNum(json.optInt("praiseNum"));
		data.setShareNum(json.optInt("shareNum"));
		data.setDownloadNum(json.optInt("downloadNum"));
		data.setZanCount(json.optInt("zanCount"));
		data.setCommentCount(json.optInt("commentCount"));
		data.setPreviewNum(json.optInt("previewNum"));
		// When like is missing or not an array, setLike is never called; an empty array gives an
		// empty list. The same holds for type below.
		JSONArray likes = json.optJSONArray("like");
		if (likes != null) {
			List<Like> list = new ArrayList<Like>();
			for (int i = 0; i < likes.length(); i++) {
				JSONObject o = likes.optJSONObject(i);
				if (o != null) {
					Like like = new Like();
					like.setId(o.optInt("id"));
					like.setName(str(o, "name"));
					list.add(like);
				}
			}
			data.setLike(list);
		}
		JSONArray types = json.optJSONArray("type");
		if (types != null) {
			List<Type> list = new ArrayList<Type>();
			for (int i = 0; i < types.length(); i++) {
				JSONObject o = types.optJSONObject(i);
				if (o != null) {
					Type type = new Type();
					type.setId(o.optInt("id"));
					type.setName(str(o, "name"));
					list.add(type);
				}
			}
			data.setType(list);
		}
		return data;
	}

	private static String str(JSONObject json, String key) {
		// isNull is true both for a missing key and for JSON null, so neither becomes the text
		// null. Any other value is turned into text by optString, so 12 becomes "12".
		return json.isNull(key) ? "" : json.optString(key, "");
	}
}
