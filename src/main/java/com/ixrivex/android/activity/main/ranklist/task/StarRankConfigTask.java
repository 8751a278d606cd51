/*
 * Requests the full list of rank tab descriptions and posts each event from the observer to a UI
 * handler for a StarRankConfigCallback. Unlike the other tasks, a failure is reported as an error
 * followed by a finish. The callback therefore gets a finish call whether the request completes or
 * fails.
 */
package com.ixrivex.android.activity.main.ranklist.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.StarRankConfigResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class StarRankConfigTask {

    /**
     * Keeps only the latest request; a new getRankConfig call overwrites it before destroy can
     * cancel the earlier one.
     */
    private Subscription subscription;

    public void getRankConfig(final StarRankConfigCallback configCallback) {
        // The request carries no extra parameters, so the map is sent empty.
        Map<String, Object> params = new HashMap<String, Object>();

        Observable<StarRankConfigResponse> requestCallback = RetrofitUtil.getRetrofit()
                .create(ApiService.class)
                .getRankConfig("https://data.starboard.example/api_mobile_star_rank.php?action=get_all_rank_list_desc", params);
        subscription = IdolHttpRequest
                .setSubscribe(requestCallback, new Observer<StarRankConfigResponse>() {

                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                configCallback.getRankConfigFinish();
                            }

                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        getUIHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                // Error and finish run in one runnable and in this order, so
                                // StarRankPresenter handles the error before its finish handling
                                // runs.
                                configCallback.getRankConfigError();
                                configCallback.getRankConfigFinish();
                            }

                        });

                    }

                    @Override
                    public void onNext(final StarRankConfigResponse starRankConfigResponse) {
                        getUIHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                configCallback.getRankConfigSuccess(starRankConfigResponse);
                            }

                        });

                    }

                });
    }

    /**
     * Cancels the pending request if there is one; a repeated call, or a call before any request,
     * does nothing.
     */
    public void destroy() {

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Prefers the application's shared handler and falls back to a new handler on the main looper.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
