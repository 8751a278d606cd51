/*
 * Reports one share of a circle topic message to the statistics endpoint and passes the reply to
 * CircleThemeShareReportCallback. shareReport sends the message id and circle id together with a
 * fixed type value and subscribes through IdolHttpRequest. The reply or failure is posted to a UI
 * handler before the callback is called.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.ShareNumStatisticsResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * <p/>
 * 圈子话题分享 上报任务
 */

public class CircleThemeShareReportTask {
    private Subscription subscription;

    public void shareReport(String qzId, String messageId, final CircleThemeShareReportCallback circleThemeShareReportCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("messageid", messageId);
        param.put("qzid", qzId);
        // The type field is the constant "quanzi" on every call, so this task only ever reports
        // shares of that one content type.
        param.put("type", "quanzi");
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<ShareNumStatisticsResponse> observable = apiService.circleThemeShareNum( "https://statistic.fanapp.example/api_moblie_idol/?action=commit_user_news_sharenum", param );
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<ShareNumStatisticsResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures reach the caller only as shareReportError, with no detail about the
                // cause.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        circleThemeShareReportCallback.shareReportError();
                    }
                });
            }
            @Override
            public void onNext(final ShareNumStatisticsResponse shareNumStatisticsResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        circleThemeShareReportCallback.shareReportSuccess(shareNumStatisticsResponse);
                    }
                });
            }
        });
    }

    /**
     * Falls back to a new Handler on the main looper when the application has no UI handler.
     */
    private Handler getUIHandler() {
        if( null == IdolApplication.getInstance().getUIHandler()) {
            return new Handler(Looper.getMainLooper());
        }
        else {
            return IdolApplication.getInstance().getUIHandler();
        }
    }
}
