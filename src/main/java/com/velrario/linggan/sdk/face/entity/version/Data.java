/*
 * Holds a version entry with a download URL, a time value, a type version and a version content
 * string.
 */
package com.velrario.linggan.sdk.face.entity.version;

/**
 * 映射List<Data> 中的data key
 */
public class Data{

	private String download_url;
	private String Versioncontent;
	private long time;
	private String typeVersion;

	public Data() {
	}

	public String getDownload_url() {
		return download_url;
	}

	/**
	 * The soft version accessors read and write the Versioncontent field, so the property name
	 * seen through the getters and setters differs from the field name.
	 */
	public String getSoftVersion() {
		return Versioncontent;
	}

	public long getTime() {
		return time;
	}

	public String getTypeVersion() {
		return typeVersion;
	}

	public void setDownload_url(String downloadUrl) {
		download_url = downloadUrl;
	}

	public void setSoftVersion(String softVersion) {
		Versioncontent = softVersion;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTypeVersion(String typeVersion) {
		this.typeVersion = typeVersion;
	}

}
