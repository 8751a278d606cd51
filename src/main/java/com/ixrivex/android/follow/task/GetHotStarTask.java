/*
 * Requests the list of hot recommended stars and forwards the response, error or completion to
 * GetHotStarCallback as they arrive, without switching threads. The subscription is kept so
 * destroy can cancel a request that is still running; a second call replaces it.
 */
package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.bean.HotStarResponse;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class GetHotStarTask {
    private Subscription subscription;

    public void getHotStarList(final GetHotStarCallback getHotStarCallback) {
        // The request carries no extra parameters; the map is passed empty.
        HashMap<String, Object> mParamsMap = new HashMap<>();
        ApiService followApi = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable followObservable = followApi.getHotStar("https://data.starapp.example/api_moblie_idol_v2.php?action=get_recommend_hot_star_list", mParamsMap);
        IdolHttpRequest.getInstance();
        subscription = IdolHttpRequest.setSubscribe(followObservable, new Observer<HotStarResponse>() {
            @Override
            public void onCompleted() {
                // Called only on normal completion; an error ends the stream with getDataError
                // alone.
                getHotStarCallback.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                getHotStarCallback.getDataError();
            }

            @Override
            public void onNext(HotStarResponse hotStarResponse) {
                getHotStarCallback.getDataSuccess(hotStarResponse);
            }
        });
    }

    /**
     * Does nothing if no request was made or it already ended.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
