/*
 * Requests a star rank list described by a StarRankListPresenter.RequestRankList and posts each
 * event from the observer to a UI handler for a StarRankListCallback. The request object is
 * flattened into the query map. getStarRankList keeps the resulting Subscription, and destroy
 * cancels it.
 */
package com.ixrivex.android.activity.main.ranklist.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.activity.main.ranklist.presenter.StarRankListPresenter;
import com.ixrivex.android.apis.StarRankListResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class StarRankListTask {

    /**
     * Refers to the latest request only; a second call overwrites it and leaves the earlier
     * request out of destroy's reach.
     */
    private Subscription subscription;

    public void getStarRankList(StarRankListPresenter.RequestRankList requestRankList, final StarRankListCallback starRankListCallback) {

        Map<String, Object> params = new HashMap<>();
        // A null request is not rejected: the call still goes out with an empty parameter map.
        if(null != requestRankList) {
            // Dates, star id, type and rank type go in as their field values, while the paging
            // fields and getLastChampion are converted with String.valueOf below.
            params.put("beginDate", requestRankList.beginDate);
            params.put("endDate", requestRankList.endDate);
            params.put("starid", requestRankList.starId);
            params.put("type", requestRankList.type);
            params.put("rank_type", requestRankList.rankType);
            // pageStart and pageNumber are sent as page and count; for example, pageStart 1 with
            // pageNumber 20 is sent as "1" and "20".
            params.put("page", String.valueOf(requestRankList.pageStart));
            params.put("count", String.valueOf(requestRankList.pageNumber));
            params.put("getLastChampion", String.valueOf(requestRankList.getLastChampion));
        }

        Observable<StarRankListResponse> coachesBanner = RetrofitUtil.getRetrofit()
                .create(ApiService.class)
                .getStarRankList("https://data.starboard.example/api_mobile_star_rank.php?action=get_star_ranklist", params);

        subscription = IdolHttpRequest
                .setSubscribe(coachesBanner, new Observer<StarRankListResponse>() {

                    @Override
                    public void onCompleted() {

                        getUIHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                starRankListCallback.getStarRankListFinish();
                            }

                        });

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only the error is posted; getStarRankListFinish comes from onCompleted
                        // alone, so after a failure the callback gets no finish call.
                        getUIHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                starRankListCallback.getStarRankListError();
                            }

                        });

                    }

                    @Override
                    public void onNext(final StarRankListResponse starRankListResponse) {

                        // The final response parameter lets this runnable capture it for the post.
                        getUIHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                starRankListCallback.getStarRankListSuccess(starRankListResponse);
                            }

                        });

                    }

                });
    }

    /**
     * Cancels a request that is still in flight; if none was started or it is already
     * unsubscribed, it does nothing.
     */
    public void destroy() {

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Prefers the application's shared UI handler and falls back to a new handler on the main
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
