/*
 * Performs a blocking GET. escape rewrites the URL, then get opens the connection with fixed
 * timeouts and picks the normal or error stream by status code. readAll reads that stream fully,
 * and charsetOf takes the charset from Content-Type before everything is wrapped in an
 * LxHttpResult. The connection is disconnected on every path, including exceptions.
 */
package com.velrario.linggan.sdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * SDK 自带的简单 HTTP 工具（HttpURLConnection），在调用线程上同步执行。
 */
public class LxHttpUtil {

	/**
	 * Timeouts in milliseconds: 15 s to connect and 20 s of silence while reading.
	 */
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 20000;

	private LxHttpUtil() {
	}

	/**
	 * GET 请求。非 2xx 的响应同样返回（读取错误流），由调用方检查状态码；连接失败时抛出 IOException。
	 */
	public static LxHttpResult get(String url) throws IOException {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(escape(url)).openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setUseCaches(false);
			conn.setRequestProperty("Accept-Charset", "UTF-8");
			int code = conn.getResponseCode();
			// For codes of 400 and above getInputStream throws, so the error stream is read
			// instead and the server's error text ends up in the result.
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			byte[] body = readAll(in);
			return new LxHttpResult(code, body, charsetOf(conn.getContentType()));
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		// getErrorStream can return null when there is no body, which gives an empty array.
		if (in == null) {
			return new byte[0];
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** 从 Content-Type 中取 charset，没有时为 UTF-8 */
	private static String charsetOf(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				// The key is matched case-insensitively and the value keeps its case with quotes
				// removed; e.g. text/json; Charset="gbk" gives gbk.
				if (part.toLowerCase().startsWith("charset=")) {
					String cs = part.substring("charset=".length()).trim().replace("\"", "");
					if (cs.length() > 0) {
						return cs;
					}
				}
			}
		}
		return "UTF-8";
	}

	/**
	 * 调用方把关键字等直接拼进路径，这里把空格和非 ASCII 字符按 UTF-8 转成 %XX，其它字符保持原样。
	 */
	private static String escape(String url) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < url.length(); i++) {
			char c = url.charAt(i);
			// Printable ASCII from '!' to '~' passes through unchanged, so '/', '?', '&' and
			// existing '%' are not escaped. Space, control characters and all non-ASCII are
			// percent-encoded; e.g. a space gives %20 and 中 gives %E4%B8%AD.
			if (c > 0x20 && c < 0x7f) {
				sb.append(c);
				continue;
			}
			int end = i + 1;
			// A high surrogate is encoded together with the next char so that the pair forms one
			// 4-byte UTF-8 sequence.
			if (Character.isHighSurrogate(c) && end < url.length()) {
				end++;
			}
			for (byte b : url.substring(i, end).getBytes("UTF-8")) {
				sb.append('%').append(String.format("%02X", b & 0xff));
			}
			// Moves past the low surrogate that was already encoded; the loop's i++ then steps to
			// the next unread char.
			i = end - 1;
		}
		return sb.toString();
	}
}
