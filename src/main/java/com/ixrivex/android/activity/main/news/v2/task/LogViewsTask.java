/*
 * Reports a view of a message and passes the reply to a LogViewsCallback. logViews puts messageid,
 * type and starid into a parameter map and issues the request through an ApiService built from the
 * shared Retrofit instance. IdolHttpRequest then subscribes to the request. Replies and errors are
 * re-posted onto a UI handler, so the callback runs on that handler's looper.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.LogNewsViewsResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class LogViewsTask {

    /**
     * Replaced by each logViews call with the subscription of the newest request.
     */
    private Subscription subscription;


    /**
     * Each argument is sent as given: starid goes into the map as a boxed Integer and the other
     * two as strings.
     */
    public void logViews(final String messageid, final String type, int starid, final LogViewsCallback logViewsCallback){
        Map<String, Object> params = new HashMap<>();
        params.put("messageid", messageid);
        params.put("type", type);
        params.put("starid", starid);

        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        String url =  "https://statistic.fanclub.example/api_moblie_idol/?action=log_views";

        Observable<LogNewsViewsResponse> observable = apiService.logViews(url, params);
        // onCompleted is left empty, so the callback hears only from onNext and onError.
        subscription = IdolHttpRequest.<LogNewsViewsResponse>setSubscribe(observable, new Observer<LogNewsViewsResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        logViewsCallback.logViewsError();
                    }
                });
            }

            @Override
            public void onNext(final LogNewsViewsResponse logNewsViewsResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        logViewsCallback.logViewsSuccess(logNewsViewsResponse);
                    }
                });
            }
        });
    }

    /**
     * Prefers the application's shared handler; if that is null, a fresh Handler on the main
     * looper is created for this post.
     */
    private Handler getUIHandler(){
        if(IdolApplication.getInstance().getUIHandler() != null){
            return IdolApplication.getInstance().getUIHandler();
        }else{
            return new Handler(Looper.getMainLooper());
        }
    }
}
