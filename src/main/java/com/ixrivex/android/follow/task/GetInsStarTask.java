/*
 * Fetches a star list through ApiService.getInshotList, which takes no URL or parameters here, and
 * relays each event to GetInsStarCallback directly on the observer's thread.
 */
package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.StarInfoListTestResponse;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class GetInsStarTask {

    /**
     * Kept only so destroy can cancel the request; each getInsStar call overwrites it.
     */
    private Subscription followSubscription;

    public void getInsStar(final GetInsStarCallback getInsStarCallback) {
        ApiService followApi = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable followObservable = followApi.getInshotList();
        followSubscription = IdolHttpRequest.setSubscribe(followObservable, new Observer<StarInfoListTestResponse>() {
            @Override
            public void onCompleted() {
                getInsStarCallback.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream here, so getDataFinish is not called after
                // getDataError.
                getInsStarCallback.getDataError();
            }

            @Override
            public void onNext(StarInfoListTestResponse reponse) {
                getInsStarCallback.getDataSuccess(reponse);
            }
        });
    }

    public void destroy() {
        if (followSubscription != null && !followSubscription.isUnsubscribed()) {
            followSubscription.unsubscribe();
        }
    }
}
