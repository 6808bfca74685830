/*
 * Reads and writes whole UTF-8 text files. a(File, String, boolean, boolean) writes or appends,
 * b(File) returns the non-blank lines, and a(File) joins those lines with newlines and trims the
 * result.
 */
package com.velrario.linggan.sdk.d;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * 文本文件读写（UTF-8）。
 */
public class e {

	private e() {
	}

	/**
	 * 写文件，父目录不存在时创建。
	 *
	 * @param append
	 *            true 追加，false 覆盖
	 * @param newLine
	 *            true 时在内容后加换行
	 */
	public static void a(File file, String content, boolean append, boolean newLine) throws IOException {
		File dir = file.getParentFile();
		if (dir != null && !dir.exists()) {
			// If the folder still cannot be created, opening the stream throws
			// FileNotFoundException, which is an IOException.
			dir.mkdirs();
		}
		Writer w = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
		try {
			// Null content writes nothing but still adds the newline when one is requested.
			w.write(content == null ? "" : content);
			if (newLine) {
				w.write("\n");
			}
			w.flush();
		} finally {
			w.close();
		}
	}

	/**
	 * 读取整个文件（去掉首尾空白）；文件不存在时返回 null
	 */
	public static String a(File file) throws IOException {
		if (file == null || !file.isFile()) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (String line : b(file)) {
			if (sb.length() > 0) {
				sb.append('\n');
			}
			sb.append(line);
		}
		// Blank lines were already dropped by b, so the text can differ from the file; e.g.
		// "a\n\nb" comes back as "a\nb".
		return sb.toString().trim();
	}

	/**
	 * 按行读取，跳过空行；文件不存在时返回空列表
	 */
	public static List<String> b(File file) throws IOException {
		List<String> lines = new ArrayList<String>();
		if (file == null || !file.isFile()) {
			return lines;
		}
		BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		try {
			String line;
			while ((line = r.readLine()) != null) {
				// Lines made only of whitespace are skipped, but the kept lines are not trimmed.
				if (line.trim().length() > 0) {
					lines.add(line);
				}
			}
		} finally {
			r.close();
		}
		return lines;
	}
}
