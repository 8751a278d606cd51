/*
 * Sends blocking form requests and multipart uploads with HttpURLConnection. Every connection
 * comes from openConnection, which sets timeouts, gzip, redirects and the session cookie.
 * readResponse then turns a 200 into UTF-8 text and any other status into HttpException.
 * IOExceptions are wrapped as HttpException with code 0, and the connection is disconnected
 * afterwards in every case.
 */
package com.ixrivex.android.support.http;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.error.HttpException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 普通的表单请求与文件上传，经 HttpURLConnection 发送。连接走系统代理（http.proxyHost / http.proxyPort）。
 * 返回 200 时得到响应文本，其他状态码与连接错误抛出 HttpException。
 */
public class HttpUtility {

	/**
	 * The timeouts are in milliseconds, so connect and read each allow 15 s.
	 */
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 15000;

	private static HttpUtility instance;

	private HttpUtility() {
	}

	/**
	 * Created lazily. The class keeps no per-request state, so all callers share one instance.
	 */
	public static synchronized HttpUtility getInstance() {
		if (instance == null) {
			instance = new HttpUtility();
		}
		return instance;
	}

	/**
	 * GET 把参数拼接到 url 的查询串，POST 把参数作为 application/x-www-form-urlencoded 请求体
	 */
	public String executeNormalTask(HttpMethod httpMethod, String url, Map<String, String> param)
			throws HttpException {
		// The parameters are encoded once. GET uses them in the URL and POST uses them as the
		// body.
		String query = encodeParams(param);
		HttpURLConnection connection = null;
		try {
			if (httpMethod == HttpMethod.Get) {
				String fullUrl = url;
				if (query.length() > 0) {
					fullUrl = url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
				}
				connection = openConnection(fullUrl);
				connection.setRequestMethod("GET");
			} else {
				connection = openConnection(url);
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				byte[] body = query.getBytes("UTF-8");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				// A fixed length streams the body without buffering it and sends Content-Length.
				connection.setFixedLengthStreamingMode(body.length);
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			return readResponse(connection);
		} catch (IOException e) {
			// Only IOException is wrapped here with code 0. The HttpException thrown by
			// readResponse passes through with its real status.
			throw new HttpException(0, e.toString(), e);
		} finally {
			if (connection != null) {
				// Runs on success and on failure, after the body has been read completely.
				connection.disconnect();
			}
		}
	}

	/**
	 * multipart/form-data 上传：param 为表单字段，filePath 的文件放在名为 fileParamName 的部分
	 */
	public String executeUploadTask(String url, Map<String, String> param, String filePath,
			String fileParamName, FileUploaderHttpHelper.ProgressListener listener) throws HttpException {
		HttpURLConnection connection = null;
		try {
			connection = openConnection(url);
			// upload already waited for the status. readResponse reads the same code and then the
			// body.
			FileUploaderHttpHelper.upload(connection, param, filePath, fileParamName, listener);
			return readResponse(connection);
		} catch (IOException e) {
			throw new HttpException(0, e.toString(), e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static HttpURLConnection openConnection(String url) throws IOException {
		// no explicit Proxy: the default ProxySelector applies the system proxy
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(CONNECT_TIMEOUT);
		connection.setReadTimeout(READ_TIMEOUT);
		connection.setUseCaches(false);
		connection.setInstanceFollowRedirects(true);
		// Because Accept-Encoding is set explicitly, HttpURLConnection does not decompress the
		// body itself, so readAll checks Content-Encoding.
		connection.setRequestProperty("Accept-Encoding", "gzip");
		// the stored session goes along, as the app's other HTTP clients send it
		String session = UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext());
		// A null value, an empty string or the text "null" in any case means no session cookie is
		// sent.
		if (session != null && !session.equalsIgnoreCase("") && !session.equalsIgnoreCase("null")) {
			connection.setRequestProperty("Cookie", "PHPSESSID=" + session);
		}
		return connection;
	}

	private static String readResponse(HttpURLConnection connection) throws IOException, HttpException {
		int code = connection.getResponseCode();
		// Any status other than 200, including other 2xx codes, becomes an HttpException.
		if (code != HttpURLConnection.HTTP_OK) {
			String error = null;
			InputStream errorStream = connection.getErrorStream();
			if (errorStream != null) {
				error = readAll(errorStream, connection.getContentEncoding());
			}
			// The message is the error body when one exists and is non-empty, and otherwise the
			// status line's message.
			throw new HttpException(code, error != null && error.length() > 0 ? error
					: connection.getResponseMessage());
		}
		return readAll(connection.getInputStream(), connection.getContentEncoding());
	}

	private static String readAll(InputStream in, String contentEncoding) throws IOException {
		try {
			if (contentEncoding != null && contentEncoding.toLowerCase().contains("gzip")) {
				in = new GZIPInputStream(in);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// The bytes are decoded as UTF-8 whatever charset the response declares.
			return out.toString("UTF-8");
		} finally {
			// Closing the gzip wrapper also closes the stream it wraps.
			in.close();
		}
	}

	private static String encodeParams(Map<String, String> param) {
		StringBuilder sb = new StringBuilder();
		if (param == null) {
			return "";
		}
		try {
			for (Map.Entry<String, String> entry : param.entrySet()) {
				// Null keys are skipped and null values give "key=". For example, {a: "x y", b:
				// null} becomes "a=x+y&b=", in the map's iteration order.
				if (entry.getKey() == null) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
				if (entry.getValue() != null) {
					sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
				}
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this branch is not expected to run.
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
