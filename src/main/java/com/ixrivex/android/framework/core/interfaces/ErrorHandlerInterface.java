/*
 * Implemented by ErrorHandlerImpl, which returns null for unlisted codes.
 */
package com.ixrivex.android.framework.core.interfaces;

/**
 * 错误码到提示文字的转换
 */
public interface ErrorHandlerInterface {

	public String getErrorStringByCode(long errorCode);
}
