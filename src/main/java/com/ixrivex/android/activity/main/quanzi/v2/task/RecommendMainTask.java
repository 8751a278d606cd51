/*
 * Pushes a circle message into the main page recommendation and reports the reply through
 * RecommendMainCallback. recommend sends the circle and message ids and subscribes through
 * IdolHttpRequest. The reply or failure is posted to a UI handler before the callback runs.
 * destroy cancels the stored subscription when it is set and still active.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageResponse;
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
 * 推荐主页任务
 */

public class RecommendMainTask {
    /**
     * Set by each recommend call, so it always refers to the newest request.
     */
    private Subscription subscription;

    public void recommend(String qzId, String messageId, final RecommendMainCallback recommendMainCallback){
        Map<String, Object> param = new HashMap<>();
        param.put("qzid", qzId);
        param.put("messageid", messageId);
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);;
        Observable<QuanziGetHuatiMessageTopHomepageResponse> observable = apiService.recommendMain("https://update.fanapp.example/api_moblie_idol_userquanzi.php?action=push_main_userquan_message", param);
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<QuanziGetHuatiMessageTopHomepageResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is reduced to recommendError with no argument, so the cause is dropped
                // here.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        recommendMainCallback.recommendError();
                    }
                });

            }

            @Override
            public void onNext(final QuanziGetHuatiMessageTopHomepageResponse quanziGetHuatiMessageTopHomepageResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        recommendMainCallback.recommendSuccess(quanziGetHuatiMessageTopHomepageResponse);
                    }
                });
            }
        });
    }

    public void destroy() {
        if(subscription != null && ! subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Uses the application's UI handler when it is set, else a new Handler bound to the main
     * looper; either way, callback code runs through a Handler post rather than directly inside
     * the observer.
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
