package com.ixrivex.android.framework.core.base;

import com.ixrivex.android.framework.core.exception.RestException;

/**
 * 异步请求的回调，在请求线程上回调
 */
public interface ResponseListener<T> {

	/**
	 * 请求完成，response 为解析后的返回实体
	 */
	public void onComplete(T response);

	/**
	 * 请求出错：网络错误、服务器错误或服务器返回的错误码
	 */
	public void onRestException(RestException e);
}
