/*
 * Login or authorization reply as parsed by a_2.login. It carries the inherited result and
 * errorCode, plus an optional nested Data with userId, sessionKey and channels.
 */
package com.velrario.linggan.sdk.entity.login;

import com.velrario.linggan.sdk.face.entity.Result;

/**
 * 授权/登录结果：{"result":1,"errorCode":"","data":{"userId":1,"sessionKey":"...","channels":"..."}}
 */
public class LoginResult extends Result {

	/**
	 * result 不为 1 时可能为 null
	 */
	private Data data;

	/**
	 * Also null when the reply had no data object, even if result is 1, because a_2 only sets Data
	 * when that object is present.
	 */
	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * 登录返回的用户数据
	 */
	public static class Data {
		/** SDK 服务器上的用户 id */
		private int userId;
		/** 会话 key */
		private String sessionKey;
		/** 渠道 */
		private String channels;

		public int getUserId() {
			return userId;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public String getSessionKey() {
			return sessionKey;
		}

		public void setSessionKey(String sessionKey) {
			this.sessionKey = sessionKey;
		}

		public String getChannels() {
			return channels;
		}

		public void setChannels(String channels) {
			this.channels = channels;
		}
	}
}
