/*
 * Serializable id and name of one user who liked a video, built by b.a(JSONObject) from each
 * object in the like array.
 */
package com.velrario.linggan.sdk.face.entity;

import java.io.Serializable;

/**
 * 点赞的用户
 */
public class Like implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
