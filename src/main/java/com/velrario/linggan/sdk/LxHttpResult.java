/*
 * Holds a status code and the raw response body, and decodes the body again on each call to
 * getCharsetContentResult.
 */
package com.velrario.linggan.sdk;

import java.io.UnsupportedEncodingException;

/**
 * 一次 HTTP 请求的结果：状态码和按响应字符集解码的内容。
 */
public class LxHttpResult {

	private final int statusCode;
	private final byte[] content;
	private final String charset;

	public LxHttpResult(int statusCode, byte[] content, String charset) {
		this.statusCode = statusCode;
		// Null body and null charset are replaced by an empty array and UTF-8, so decoding never
		// sees null.
		this.content = content == null ? new byte[0] : content;
		this.charset = charset == null ? "UTF-8" : charset;
	}

	/**
	 * HTTP 状态码，例如 200
	 */
	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * 按响应头里的字符集（没有时按 UTF-8）解码的响应内容
	 */
	public String getCharsetContentResult() {
		try {
			return new String(content, charset);
		} catch (UnsupportedEncodingException e) {
			// An unknown charset name falls back to the platform default charset instead of
			// failing.
			return new String(content);
		}
	}
}
