/*
 * Builds a new Apache DefaultHttpClient on each call, set for HTTP/1.1 with a UTF-8 content
 * charset, 30-second connect and read timeouts, and plain http on port 80 and https on 443 through
 * a thread-safe connection manager. A proxy host from HttpProxy becomes the default route when one
 * is returned.
 */
package com.ixrivex.android.util.fullPoster;

import android.content.Context;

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
 * HTTP client for downloading posters, wallpapers and lock-screen pictures; it goes through the
 * system proxy when one is set.
 */
public class FullPosterDefaultHttpClient {

    /**
     * Milliseconds, used for both the connection timeout and the socket read timeout.
     */
    private static final int TIMEOUT = 30 * 1000;

    public static DefaultHttpClient getHttpClient(Context context) {
        HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT);

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        // ThreadSafeClientConnManager lets one client serve several threads at once, pooling
        // connections per route.
        ClientConnectionManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);

        DefaultHttpClient client = new DefaultHttpClient(manager, params);
        HttpHost proxy = HttpProxy.getProxyHttpHost(context);
        // With a null proxy the client connects directly.
        if (proxy != null) {
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
        return client;
    }
}
