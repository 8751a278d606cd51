/*
 * Wraps the platform's default proxy, read through the deprecated android.net.Proxy getters, as an
 * Apache HttpHost; the result is null unless the host is non-empty and the port is positive.
 */
package com.ixrivex.android.defaultimpl.httpclient;

import android.content.Context;
import android.text.TextUtils;

import org.apache.http.HttpHost;

/**
 * 系统代理：android.net.Proxy 报告的默认代理主机与端口（即 http.proxyHost / http.proxyPort）
 */
public class HttpProxy {

	/**
	 * 设置了系统代理时返回其主机，否则 null（直连）
	 */
	@SuppressWarnings("deprecation")
	public static HttpHost getProxyHttpHost(Context context) {
		String host = android.net.Proxy.getDefaultHost();
		int port = android.net.Proxy.getDefaultPort();
		if (TextUtils.isEmpty(host) || port <= 0) {
			return null;
		}
		return new HttpHost(host, port);
	}
}
