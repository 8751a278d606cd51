/*
 * The Class argument picks the result type, while URL, method string and Apache HttpEntity
 * describe the call; failures throw RestException.
 */
package com.ixrivex.android.framework.core.interfaces;

import com.ixrivex.android.framework.core.exception.RestException;

import org.apache.http.HttpEntity;

/**
 * Http 客户端：按地址与方法取回资源（byte[]、String 或 Bitmap）
 */
public interface HttpClientInterface {

	public <T> T getResource(Class<T> resourceType, String url, String method,
			HttpEntity entity) throws RestException;

	public boolean isNetworkAvailable();
}
