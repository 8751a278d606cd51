/*
 * Reports a share of a news message and passes the reply to a StarNewsShareReportCallback.
 * shareReport fills a parameter map with starid, messageid, a blank qzid and a fixed type of
 * "news". It subscribes through IdolHttpRequest and posts each reply or error onto a UI handler
 * before calling the callback.
 */
package com.ixrivex.android.activity.main.news.v2.task;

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

public class StarNewsShareReportTask {

    /**
     * Replaced by each shareReport call with that request's subscription.
     */
    private Subscription subscription;

    public void shareReport(int starid, String messageid, final StarNewsShareReportCallback starNewsShareReportCallback){
        Map<String, Object> params = new HashMap<>();
        params.put("starid", starid);
        params.put("messageid", messageid);
        // Putting starid again replaces the earlier entry with the same value, so the map ends up
        // with four keys: starid, messageid, qzid and type.
        params.put("starid", starid);
        params.put("qzid", "");
        // type is fixed to "news" for every report from this task.
        params.put("type", "news");

        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        String url =  "https://statistic.fanclub.example/api_moblie_idol/?action=commit_user_news_sharenum";

        Observable<ShareNumStatisticsResponse> observable = apiService.newsShareNum(url, params);
        // onCompleted does nothing, so only onNext and onError reach the callback.
        subscription = IdolHttpRequest.<ShareNumStatisticsResponse>setSubscribe(observable, new Observer<ShareNumStatisticsResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starNewsShareReportCallback.shareReportError();
                    }
                });
            }

            @Override
            public void onNext(final ShareNumStatisticsResponse shareNumStatisticsResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starNewsShareReportCallback.shareReportSuccess(shareNumStatisticsResponse);
                    }
                });
            }
        });
    }

    /**
     * Uses the application handler when present, else a new Handler on the main looper.
     */
    private Handler getUIHandler(){
        if(IdolApplication.getInstance().getUIHandler() != null){
            return IdolApplication.getInstance().getUIHandler();
        }else{
            return new Handler(Looper.getMainLooper());
        }
    }

}
