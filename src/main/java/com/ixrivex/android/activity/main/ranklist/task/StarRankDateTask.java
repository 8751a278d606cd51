/*
 * Fetches the date list for one rank type and posts each event from the observer to a UI handler
 * for a StarRankDateCallback. getStarRankDate starts the request and keeps its Subscription so
 * that destroy can cancel it.
 */
package com.ixrivex.android.activity.main.ranklist.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.StarRankDateResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class StarRankDateTask {

    /**
     * Only the most recent request is kept; starting another replaces it, and destroy then cancels
     * only that one.
     */
    private Subscription subscription;

    public void getStarRankDate(int rankType, final StarRankDateCallback starRankDateCallback) {

        Map<String, Object> params = new HashMap<>();
        // type is always "all" here, so the caller controls only rank_type.
        params.put("type", "all");
        // rank_type is converted to a String, so rankType 2 is sent as "2".
        params.put("rank_type", String.valueOf(rankType));

        Observable<StarRankDateResponse> coachesBanner = RetrofitUtil.getRetrofit()
                .create(ApiService.class)
                .getRankDate("https://data.starboard.example/api_mobile_star_rank.php?action=get_ranklist_datetime_list", params);

        subscription = IdolHttpRequest
                .setSubscribe(coachesBanner, new Observer<StarRankDateResponse>() {

                    @Override
                    public void onCompleted() {

                        getUIHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                starRankDateCallback.getStarRankDateFinish();
                            }

                        });

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Posts only the error; getStarRankDateFinish is posted from onCompleted
                        // alone, so a failed request ends without it.
                        getUIHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                starRankDateCallback.getStarRankDateError();
                            }

                        });

                    }

                    @Override
                    public void onNext(final StarRankDateResponse starRankDateResponse) {

                        // The final parameter lets this runnable capture the response for the
                        // post.
                        getUIHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                starRankDateCallback.getStarRankDateSuccess(starRankDateResponse);
                            }

                        });

                    }

                });
    }

    /**
     * Does nothing when no request was started or when it is already unsubscribed.
     */
    public void destroy() {

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Uses the application's UI handler if it is set, and otherwise a new handler on the main
     * looper.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

}
