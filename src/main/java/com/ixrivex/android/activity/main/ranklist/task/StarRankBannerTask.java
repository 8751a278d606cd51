/*
 * Fetches banner data for a rank list in a single request. Each event from the observer is posted
 * to a UI handler, so the StarRankBannerCallback runs on that handler's looper and not inside the
 * observer. getRankBanner starts the request and keeps its Subscription, and destroy cancels it.
 */
package com.ixrivex.android.activity.main.ranklist.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.StarRankBannerResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class StarRankBannerTask {

    /**
     * Holds only the most recent request; calling getRankBanner again replaces it, so destroy
     * cancels just the latest one.
     */
    private Subscription subscription;

    public void getRankBanner(String type, int rankType, final StarRankBannerCallback starRankBannerCallback) {

        Map<String, Object> params = new HashMap<>();
        // Both values go into the query map unconverted, so rank_type is an Integer here, while
        // StarRankDateTask sends it as a String.
        params.put("type", type);
        params.put("rank_type", rankType);

        Observable<StarRankBannerResponse> coachesBanner = RetrofitUtil.getRetrofit()
                .create(ApiService.class)
                .getStarRankBanner("https://data.starboard.example/api_moblie_idol_v2.php?action=get_wx_star_rank_lunbotu", params);

        subscription = IdolHttpRequest
                .setSubscribe(coachesBanner, new Observer<StarRankBannerResponse>() {

                    @Override
                    public void onCompleted() {

                        getUIHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                starRankBannerCallback.getStarRankBannerFinish();
                            }

                        });

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only the error callback is posted here; getStarRankBannerFinish comes
                        // from onCompleted alone, so a failed request gets no finish call.
                        getUIHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                starRankBannerCallback.getStarRankBannerError();
                            }

                        });

                    }

                    @Override
                    public void onNext(final StarRankBannerResponse starRankBannerResponse) {

                        // Each response is posted in its own runnable; the final parameter lets
                        // the anonymous class capture it.
                        getUIHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                starRankBannerCallback.getStarRankBannerSuccess(starRankBannerResponse);
                            }

                        });

                    }

                });
    }

    /**
     * Does nothing before the first request or once the subscription is already unsubscribed.
     */
    public void destroy() {

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Uses the application's shared handler when it exists; otherwise builds a new handler on the
     * main looper for this one post.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

}
