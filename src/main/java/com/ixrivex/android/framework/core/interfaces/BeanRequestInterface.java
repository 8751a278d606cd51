/*
 * The return type follows the request's type argument, so callers receive T without casting.
 */
package com.ixrivex.android.framework.core.interfaces;

import com.ixrivex.android.framework.core.base.RequestBase;
import com.ixrivex.android.framework.core.exception.RestException;

/**
 * Bean级别的请求：发出请求并把返回解析为请求声明的实体
 */
public interface BeanRequestInterface {

	public <T> T request(RequestBase<T> request) throws RestException;
}
