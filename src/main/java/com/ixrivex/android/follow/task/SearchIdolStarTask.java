/*
 * Runs a star search by keyword on one platform and relays the results to SearchIdolStarCallback.
 * The SearchType supplies the platform value and the word is sent as given, both in a map handed
 * to ApiService.NewSearchStar. Callbacks run directly on the observer's thread.
 */
package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.bean.SearchStarResponse;
import com.ixrivex.android.follow.entity.SearchType;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class SearchIdolStarTask {

    private Subscription subscription;

    /**
     * searchType must be non-null because getType is called on it; word goes into the map
     * unchanged, even if null or empty.
     */
    public void searchStar(SearchType searchType, String word, final SearchIdolStarCallback searchIdolStarCallback) {
        final Map<String, Object> mParamsMap = new HashMap<>();
        mParamsMap.put("platform", searchType.getType());
        mParamsMap.put("word", word);
        ApiService searchApi = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable searchObservable = searchApi.NewSearchStar("https://search.starapp.example/star_search_v2.php?", mParamsMap);
        IdolHttpRequest.getInstance();
        // Each call overwrites subscription, so destroy cancels only the last search; an earlier
        // one keeps running and still reaches its callback.
        subscription = IdolHttpRequest.setSubscribe(searchObservable, new Observer<SearchStarResponse>() {
            @Override
            public void onCompleted() {
                searchIdolStarCallback.searchFinish();
            }

            @Override
            public void onError(Throwable e) {
                // After an error searchFinish is not called.
                searchIdolStarCallback.searchError();
            }

            @Override
            public void onNext(SearchStarResponse searchStarResponse) {
                searchIdolStarCallback.searchSuccess(searchStarResponse);
            }
        });
    }

    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
