/*
 * Writes a multipart/form-data POST body to a caller-supplied HttpURLConnection, then waits for
 * the status. The body is one part per form field followed by the file part. The total length is
 * computed ahead of time, so the body streams without being buffered. The listener reports file
 * bytes only and ends with waitServerResponse and completed.
 */
package com.ixrivex.android.support.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * 以 multipart/form-data 上传一个文件及表单字段，并报告上传进度
 */
public class FileUploaderHttpHelper {

	private static final String LINE_END = "\r\n";
	private static final String TWO_HYPHENS = "--";

	/**
	 * 上传进度回调
	 */
	public interface ProgressListener {
		/**
		 * @param transferedData 本次写出的字节数
		 * @param totalTransferedData 已写出的总字节数
		 */
		public void transferred(long transferedData, long totalTransferedData);

		/** 请求体已写完，等待服务器返回 */
		public void waitServerResponse();

		/** 上传完成 */
		public void completed();
	}

	/**
	 * 把字段与文件写入连接的请求体（POST）。完成后连接可读取响应
	 */
	public static void upload(HttpURLConnection connection, Map<String, String> params, String filePath,
			String fileParamName, ProgressListener listener) throws IOException {
		File file = new File(filePath);
		// The boundary takes the current time in milliseconds, so it differs between uploads.
		String boundary = "----IdolFormBoundary" + System.currentTimeMillis();

		StringBuilder head = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				head.append(TWO_HYPHENS).append(boundary).append(LINE_END);
				head.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append('"')
						.append(LINE_END).append(LINE_END);
				// A null value is sent as an empty field.
				head.append(entry.getValue() == null ? "" : entry.getValue()).append(LINE_END);
			}
		}
		head.append(TWO_HYPHENS).append(boundary).append(LINE_END);
		head.append("Content-Disposition: form-data; name=\"").append(fileParamName)
				.append("\"; filename=\"").append(file.getName()).append('"').append(LINE_END);
		head.append("Content-Type: application/octet-stream").append(LINE_END).append(LINE_END);
		// The head and tail are encoded to bytes before the length is set, so non-ASCII field
		// names or file names are counted by their UTF-8 size.
		byte[] headBytes = head.toString().getBytes("UTF-8");
		// The closing delimiter adds a trailing "--" after the boundary.
		byte[] tailBytes = (LINE_END + TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END).getBytes("UTF-8");

		// The method and headers are set before getOutputStream, because HttpURLConnection refuses
		// changes once it is connected.
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		// The declared length is head + file + tail. The number of bytes written must match it
		// exactly, or the output stream throws.
		connection.setFixedLengthStreamingMode(headBytes.length + file.length() + tailBytes.length);

		OutputStream out = connection.getOutputStream();
		long total = 0;
		out.write(headBytes);
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				total += n;
				if (listener != null) {
					// The listener gets the chunk size and the running total. A 20000-byte file
					// reports 8192/8192, 8192/16384, then 3616/20000.
					listener.transferred(n, total);
				}
			}
		} finally {
			in.close();
		}
		out.write(tailBytes);
		out.flush();
		out.close();
		if (listener != null) {
			listener.waitServerResponse();
		}
		// This call blocks until the server replies. The response body is left unread for the
		// caller.
		connection.getResponseCode();
		if (listener != null) {
			listener.completed();
		}
	}
}
