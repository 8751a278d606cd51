/*
 * OkHttp interceptor that adds request headers based on the download URL and replaces each
 * response body with a DownloadResponseBody, which reports progress to the listener under that
 * URL. URLs containing one fixed host name get a fixed User-Agent. Otherwise a urlHeader string
 * that is not empty and not the text "null" is parsed into headers. In the other cases the request
 * goes on with no extra headers, and every branch wraps the body the same way.
 */
package com.ixrivex.android.util.rxdownload.listener;

import com.ixrivex.android.util.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载拦截器
 */
public class DownloadInterceptor implements Interceptor {
    private static final String TAG = "DownloadInterceptor";

    private DownloadProgressListener listener;

    private String url;

    private String urlHeader;

    public DownloadInterceptor(DownloadProgressListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }


    /**
     * urlHeader holds one header per line, each written as name, colon, space, value.
     */
    public DownloadInterceptor(DownloadProgressListener listener, String url, String urlHeader) {
        this.listener = listener;
        this.url = url;
        this.urlHeader = urlHeader;

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Logger.LOG(TAG,">>>>>>++++++url ==" + url );
        Logger.LOG(TAG,">>>>>>++++++urlHeader ==" + urlHeader );
        if(url != null){
            // The match is a substring test on the whole URL, so the host name counts wherever it
            // appears.
            if(url.contains("tudou.com")){
                Response response = chain.proceed(chain.request().newBuilder()
                        .addHeader("User-Agent", "Retrofit-Idol")
                        .build());
                return response.newBuilder()
                        .body(new DownloadResponseBody(response.body(), this.url, listener))
                        .build();
            }else{
                // Empty text and the literal "null", in any case, are treated as no headers.
                if(urlHeader != null && !urlHeader.equalsIgnoreCase("") && !urlHeader.equalsIgnoreCase("null")){
                    // 每行一个 "名称: 值" 形式的请求头
                    String[] resArr = urlHeader.split("\n");
                    Request.Builder builder = chain.request().newBuilder();
                    if(resArr != null){
                        for (int i = 0; i < resArr.length; i++) {
                            if(resArr[i] != null){
                                // Lines without colon-space are skipped, and only the first two
                                // parts are used; for example, "Referer: a: b" adds Referer with
                                // the value "a".
                                String[] resSubArr = resArr[i].split(": ");
                                if(resSubArr != null && resSubArr.length > 1){
                                    String resKey = resSubArr[0];
                                    String resValue = resSubArr[1];
                                    Logger.LOG(TAG,">>>>>>++++++urlHeaderresKey ==" + resKey);
                                    Logger.LOG(TAG,">>>>>>++++++urlHeaderresValue ==" + resValue );
                                    if(resKey != null){
                                        // addHeader adds to any existing value of the same name
                                        // instead of replacing it.
                                        builder.addHeader(resKey,resValue);
                                    }
                                }
                            }
                        }
                    }

                    Response response = chain.proceed(builder.build());
                    return response.newBuilder()
                            .body(new DownloadResponseBody(response.body(), this.url, listener))
                            .build();
                }else{
                    Response response = chain.proceed(chain.request().newBuilder()
                            .build());
                    return response.newBuilder()
                            .body(new DownloadResponseBody(response.body(), this.url, listener))
                            .build();
                }
            }
        }else{
            // With no URL the request goes on unchanged, and progress is reported with a null url.
            Response response = chain.proceed(chain.request().newBuilder()
                    .build());
            return response.newBuilder()
                    .body(new DownloadResponseBody(response.body(), this.url, listener))
                    .build();
        }

    }
}
