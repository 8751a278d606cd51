package com.ixrivex.android.support.http;

/**
 * 普通请求的 Http 方法
 */
public enum HttpMethod {
	Post, Get
}
