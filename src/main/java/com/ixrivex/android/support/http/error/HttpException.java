/*
 * Carries an HTTP status code and description as a checked exception, with an optional cause.
 */
package com.ixrivex.android.support.http.error;

/**
 * HttpUtility 请求失败：code 为 Http 状态码（连接失败时为 0），description 为错误说明
 */
public class HttpException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * HttpUtility passes 0 when the request failed with an IOException and no status was
	 * available.
	 */
	private int code;
	private String description;

	public HttpException(int code, String description) {
		super(description);
		this.code = code;
		this.description = description;
	}

	/**
	 * Keeps the original IOException as the cause, so getCause and stack traces show the
	 * underlying failure.
	 */
	public HttpException(int code, String description, Throwable cause) {
		super(description, cause);
		this.code = code;
		this.description = description;
	}

	public int getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		// Replaces Throwable's text of class name plus message, and leaves out the cause.
		return "HttpException [code=" + code + ", description=" + description + "]";
	}
}
