/*
 * Carries a reply's code, msg and data; code and data have getters, while msg is seen only through
 * toString.
 */
package com.ixrivex.android.retrofit;

/**
 * 通用返回：code 为 200 表示成功，data 为返回的内容
 */
public class BaseResponse<T> {

	private int code;
	private String msg;
	private T data;

	public int getCode() {
		return code;
	}

	public T getData() {
		return data;
	}

	@Override
	public String toString() {
		return "BaseResponse{" +
				"code=" + code +
				", msg='" + msg + '\'' +
				", data=" + data +
				'}';
	}
}
