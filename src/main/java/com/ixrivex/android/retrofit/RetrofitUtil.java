/*
 * Builds, once and on first use, the shared Retrofit instance that service interfaces can be
 * created from.
 */
package com.ixrivex.android.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 共用的 Retrofit：OkHttp 客户端加 BaseInterceptor（公共参数、User-Agent、会话 Cookie），Gson 解析，RxJava 1 返回
 * Observable。接口多以 @Url 给出完整地址；相对路径按 UrlUtil.BASE_API_STATIC 解析。
 * OkHttp 用系统默认的 ProxySelector，所以系统代理（http.proxyHost / http.proxyPort）对它同样生效。
 */
public class RetrofitUtil {

	/**
	 * The value is in seconds and is applied separately to connect, read and write, so each phase
	 * of a call may take up to 15 s.
	 */
	private static final int TIMEOUT = 15;

	/**
	 * The field is volatile so that the double-checked locking below publishes a fully built
	 * instance to other threads.
	 */
	private static volatile Retrofit retrofit;

	public static Retrofit getRetrofit() {
		if (retrofit == null) {
			synchronized (RetrofitUtil.class) {
				// The second check inside the lock stops two threads that both saw null from each
				// building a client.
				if (retrofit == null) {
					OkHttpClient client = new OkHttpClient.Builder()
							.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
							.readTimeout(TIMEOUT, TimeUnit.SECONDS)
							.writeTimeout(TIMEOUT, TimeUnit.SECONDS)
							.addInterceptor(new BaseInterceptor())
							.build();
					retrofit = new Retrofit.Builder()
							.baseUrl(UrlUtil.BASE_API_STATIC)
							.client(client)
							.addConverterFactory(GsonConverterFactory.create())
							.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
							.build();
				}
			}
		}
		return retrofit;
	}
}
