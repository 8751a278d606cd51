/*
 * Each instance owns one OkHttpClient with 15 s connect and read timeouts. report drops blank URLs
 * and URLs that cannot be parsed, then enqueues an asynchronous GET. Success and failure are only
 * logged.
 */
package com.ixrivex.android.ads.task;

import android.text.TextUtils;

import com.ixrivex.android.util.logger.Logs;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 上报广告监测地址：对每个已填好参数的监测url发一次GET，结果只记日志，不回调调用方。
 */
public class ReportAdTask {

    /**
     * Given in seconds and used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT = 15;

    private OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build();

    public ReportAdTask() {
    }

    /**
     * Empty URLs and the text "null" are skipped, as in the app's other tracking requests.
     */
    public void report(final String url) {
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            return;
        }
        Request request;
        try {
            // OkHttp's url() throws IllegalArgumentException for text it cannot parse, such as a
            // URL without an http or https scheme; the catch returns before anything is sent.
            request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
        } catch (IllegalArgumentException e) {
            Logs.i("上报url无效 = " + url);
            return;
        }
        // enqueue returns at once; these callbacks run on OkHttp's own threads.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logs.i("上报失败 url = " + url + ", " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Logs.i("上报完成 url = " + url + ", code = " + response.code());
                // The body is never read; closing the response releases its connection.
                response.close();
            }
        });
    }
}
