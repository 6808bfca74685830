/*
 * Carries one song item as a plain mutable bean: text and URL fields, counters, price, sex, size
 * and year, plus lists of Like and Type entries. Each getter and setter reads or assigns its field
 * directly with no checks, so null, negative or conflicting values pass through unchanged. The
 * class is Serializable, and category_list Data groups lists of it under an id and a title.
 */
package com.velrario.linggan.sdk.face.entity;

import java.io.Serializable;
import java.util.List;

public class SingData implements Serializable {
	/**
	 * Fixed serial version id. Keep it unchanged while earlier serialized objects must stay
	 * readable, because a different value makes Java deserialization of them fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 5065239158619921610L;
	private String bigPicUrl;
	private int commentCount;
	private String content;// 简介
	private int cpid;
	private int downloadNum;// 下载量
	private String downloadUrl;// 下载地址
	/**
	 * The numeric file size is kept apart from the String size field below. Neither setter updates
	 * the other field, so the two can disagree.
	 */
	private long fileSize;// 文件大小
	private int id;
	private String key;
	/**
	 * Held by reference: setLike stores the caller's list itself, so later changes to that list
	 * show through getLike.
	 */
	private List<Like> like; // likes
	private String picUrl;// 图片地址
	private int praiseNum;// 赞
	private int previewNum;// 预览量
	private String previewUrl;
	private int price;// 价格
	private int sex;// 性别
	private int shareNum;// 分享量
	private String singer;// 歌手名
	/**
	 * The duration is kept as a plain String, so no format or unit is checked here.
	 */
	private String singTime;// 歌曲时长
	private String size;
	private String title;// 标题名
	private List<Type> type;
	private int year;// 年份
	/**
	 * This counter is separate from praiseNum and commentCount. Each one is set on its own and
	 * none is derived from another.
	 */
	private int zanCount;

	public String getBigPicUrl() {
		return bigPicUrl;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getContent() {
		return content;
	}

	public int getCpid() {
		return cpid;
	}

	public int getDownloadNum() {
		return downloadNum;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public long getFileSize() {
		return fileSize;
	}

	public int getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public List<Like> getLike() {
		return like;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public int getPraiseNum() {
		return praiseNum;
	}

	public int getPreviewNum() {
		return previewNum;
	}

	public String getPreviewUrl() {
		return previewUrl;
	}

	public int getPrice() {
		return price;
	}

	public int getSex() {
		return sex;
	}

	public int getShareNum() {
		return shareNum;
	}

	public String getSingTime() {
		return singTime;
	}

	public String getSinger() {
		return singer;
	}

	public String getSize() {
		return size;
	}

	public String getTitle() {
		return title;
	}

	public List<Type> getType() {
		return type;
	}

	public int getYear() {
		return year;
	}

	public int getZanCount() {
		return zanCount;
	}

	public void setBigPicUrl(String bigPicUrl) {
		this.bigPicUrl = bigPicUrl;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCpid(int cpid) {
		this.cpid = cpid;
	}

	public void setDownloadNum(int downloadNum) {
		this.downloadNum = downloadNum;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLike(List<Like> like) {
		this.like = like;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	public void setPreviewNum(int previewNum) {
		this.previewNum = previewNum;
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setShareNum(int shareNum) {
		this.shareNum = shareNum;
	}

	public void setSingTime(String singTime) {
		this.singTime = singTime;
	}

	public void setSinger(String singer) {
		this.singer = singer;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(List<Type> type) {
		this.type = type;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setZanCount(int zanCount) {
		this.zanCount = zanCount;
	}

}
