/*
 * Holds the error fields of a server reply. There are no setters, so the values come only from the
 * annotated fields. A new instance has error_code 0 and null strings until the JSON layer fills
 * them.
 */
package com.ixrivex.android.beanrequest;

import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 服务器返回的错误：error_code 不为 0 时请求失败
 */
public class RestFailureResponse {

	@JsonProperty("error_code")
	private int error_code;

	@JsonProperty("error")
	private String error;

	@JsonProperty("error_description")
	private String error_description;

	public RestFailureResponse() {
	}

	public int getError_code() {
		return error_code;
	}

	public String getError() {
		return error;
	}

	public String getError_description() {
		return error_description;
	}

	@Override
	public String toString() {
		return "RestFailureResponse [error_code=" + error_code + ", error=" + error
				+ ", error_description=" + error_description + "]";
	}
}
