/*
 * Builds a complete multipart/form-data body in memory at construction from a request's Bundle of
 * parameters, then serves those fixed bytes to the HTTP client. Null values are skipped and File
 * values are copied in as file parts. Byte arrays become file parts named after their key, and any
 * other value becomes a text field via String.valueOf.
 */
package com.ixrivex.android.beanrequest;

import android.os.Bundle;

import com.ixrivex.android.framework.core.base.RequestEntity;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 由请求实体的参数构造 multipart/form-data 请求体：字符串为表单字段，File 或 byte[] 为文件部分
 */
public class MultipartHttpEntity extends AbstractHttpEntity {

	private static final String LINE_END = "\r\n";

	private final byte[] content;

	public MultipartHttpEntity(RequestEntity entity) {
		// The boundary is the prefix plus the current time in milliseconds; each delimiter line
		// adds two more dashes in front of it.
		String boundary = "----IdolFormBoundary" + System.currentTimeMillis();
		setContentType("multipart/form-data; boundary=" + boundary);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			Bundle params = entity.getBasicParams();
			if (params != null) {
				for (String key : params.keySet()) {
					Object value = params.get(key);
					if (value == null) {
						continue;
					}
					// For key age with value 3, one pass writes the delimiter, the line
					// Content-Disposition: form-data; name="age", a blank line, then 3 and a
					// closing CRLF.
					out.write(("--" + boundary + LINE_END).getBytes("UTF-8"));
					if (value instanceof File) {
						File file = (File) value;
						writeFileHead(out, key, file.getName());
						// The whole file is read into the buffer here, so memory use grows with
						// the file size.
						InputStream in = new FileInputStream(file);
						try {
							byte[] buffer = new byte[8192];
							int n;
							while ((n = in.read(buffer)) != -1) {
								out.write(buffer, 0, n);
							}
						} finally {
							in.close();
						}
					} else if (value instanceof byte[]) {
						writeFileHead(out, key, key);
						out.write((byte[]) value);
					} else {
						out.write(("Content-Disposition: form-data; name=\"" + key + "\"" + LINE_END + LINE_END)
								.getBytes("UTF-8"));
						out.write(String.valueOf(value).getBytes("UTF-8"));
					}
					out.write(LINE_END.getBytes("UTF-8"));
				}
			}
			// Closing delimiter; with null or empty params the body is this line alone.
			out.write(("--" + boundary + "--" + LINE_END).getBytes("UTF-8"));
		} catch (IOException e) {
			// A missing or unreadable file surfaces here as an unchecked exception, so
			// construction fails instead of producing a partial body.
			throw new IllegalArgumentException("Unable to build multipart entity", e);
		}
		content = out.toByteArray();
	}

	private static void writeFileHead(OutputStream out, String name, String fileName) throws IOException {
		out.write(("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\""
				+ LINE_END + "Content-Type: application/octet-stream" + LINE_END + LINE_END).getBytes("UTF-8"));
	}

	@Override
	public boolean isRepeatable() {
		return true;
	}

	@Override
	public long getContentLength() {
		return content.length;
	}

	@Override
	public InputStream getContent() {
		// A fresh stream over the same bytes on each call is what lets isRepeatable return true.
		return new ByteArrayInputStream(content);
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		outstream.write(content);
		outstream.flush();
	}

	@Override
	public boolean isStreaming() {
		return false;
	}
}
