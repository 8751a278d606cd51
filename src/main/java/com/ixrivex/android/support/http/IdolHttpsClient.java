/*
 * Each call builds a new Apache HttpClient for HTTP/1.1 with UTF-8 content, a 15-second connect
 * and socket timeout, and the given User-Agent. It registers the http and https schemes on their
 * default ports over a thread-safe connection manager. When HttpProxy returns a host for the
 * application context, it is set as the default proxy.
 */
package com.ixrivex.android.support.http;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.defaultimpl.httpclient.HttpProxy;

import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 带指定 User-Agent 的 http/https 客户端（用于广告点击与上报），走系统代理
 */
public class IdolHttpsClient {

	private static final int TIMEOUT = 15000;

	/**
	 * The result shares no pool with earlier calls, because every call creates its own connection
	 * manager.
	 */
	public static DefaultHttpClient newHttpsClient(String userAgent) {
		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		// A null userAgent leaves the library's default User-Agent.
		if (userAgent != null) {
			HttpProtocolParams.setUserAgent(params, userAgent);
		}
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		// ThreadSafeClientConnManager lets one client carry requests from several threads at once.
		ClientConnectionManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);

		DefaultHttpClient client = new DefaultHttpClient(manager, params);
		HttpHost proxy = HttpProxy.getProxyHttpHost(IdolApplication.getContext());
		// A null host leaves the client connecting directly.
		if (proxy != null) {
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		return client;
	}
}
