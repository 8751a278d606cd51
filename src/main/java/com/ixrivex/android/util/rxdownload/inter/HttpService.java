/*
 * Retrofit GET declarations that take the full URL per call; the @Streaming ones pass the body on
 * without buffering, and one also sends a RANGE header for resuming.
 */
package com.ixrivex.android.util.rxdownload.inter;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface HttpService {

	/**
	 * 下载文件
	 */
	@Streaming
	@GET
	Observable<ResponseBody> download(@Url String url);

	@Streaming
	@GET
	Observable<ResponseBody> download(@Header("RANGE") String start, @Url String url);


	@GET
	Observable<ResponseBody> downloadType(@Url String url);

}
