/*
 * Fetches one page of recommended stars, addressed by a cursor, and passes each event straight to
 * GetFollowStarsCallback. Callbacks are called directly from the observer, with no handler post,
 * so they run on whatever thread IdolHttpRequest delivers on. The subscription is kept so destroy
 * can cancel a request still in flight.
 */
package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.bean.GetRecommendStarResponse;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class GetFollowStarsTask {

    private Subscription subscription;
    private final String CURSOR = "cursor";

    public void getStarList(int cursor, final GetFollowStarsCallback getFollowStarsCallback) {
        final Map<String, Object> params = new HashMap<>();
        // The cursor is sent as a string under the key "cursor"; 20 becomes "20".
        params.put(CURSOR, "" + cursor);
        ApiService followApi = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable followObservable = followApi.getRecommendStar("https://data.starapp.example/api_moblie_idol_v2.php?action=get_recommend_star_list", params);
        IdolHttpRequest.getInstance();
        subscription = IdolHttpRequest.setSubscribe(followObservable, new Observer<GetRecommendStarResponse>() {
            @Override
            public void onCompleted() {
                // Not called after onError, so a receiver that hides a loading state must also do
                // so in getDataError.
                getFollowStarsCallback.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                getFollowStarsCallback.getDataError();
            }

            @Override
            public void onNext(GetRecommendStarResponse getRecommendStarsResponse) {
                getFollowStarsCallback.getDataSuccess(getRecommendStarsResponse);
            }
        });

    }

    /**
     * Does nothing if no request was made or it has already ended.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
