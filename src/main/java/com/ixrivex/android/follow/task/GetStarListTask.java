/*
 * Loads the sorted star list for one region and relays it to GetStarListCallback. getStarList
 * subscribes to the observable built by getObservable, which maps the StarType to a fixed JSON
 * file address and adds a time-based parameter. Callbacks run directly from the observer without a
 * handler post, and destroy cancels the latest request.
 */
package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.bean.StarListResponse;
import com.ixrivex.android.follow.entity.StarType;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class GetStarListTask {

    private Subscription subscription;

    public void getStarList(StarType starType, final GetStarListCallback getStarListCallback) {
        IdolHttpRequest.getInstance();
        subscription = IdolHttpRequest.setSubscribe(getObservable(starType), new Observer<StarListResponse>() {
            @Override
            public void onCompleted() {
                getStarListCallback.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                getStarListCallback.getDataError();
            }

            @Override
            public void onNext(final StarListResponse response) {
                getStarListCallback.getDataSuccess(response);
            }
        });
    }

    /**
     * Builds a new request on every call: the region picks one of the fixed file addresses and the
     * time value is added alongside.
     */
    private Observable getObservable(StarType mStarType) {
        Observable<StarListResponse> responseObservable = null;

        String url;
        // Only KOREA, CHINA, JAPAN and THAILAND map to a file; any other StarType leaves url null,
        // and a null starType throws NullPointerException at the switch.
        switch (mStarType) {
            case KOREA:
                url = "https://static.starapp.example/index/star_info_list_sorted_korea.json";
                break;
            case CHINA:
                url = "https://static.starapp.example/index/star_info_list_sorted_china.json";
                break;
            case JAPAN:
                url = "https://static.starapp.example/index/star_info_list_sorted_japan.json";
                break;
            case THAILAND:
                url = "https://static.starapp.example/index/star_info_list_sorted_thailand.json";
                break;
            default:
                url = null;
                break;
        }
        Map<String, Object> mParamsMap = new HashMap<>();
        // Changes with each millisecond, so repeated requests for the same region made at
        // different moments carry different parameter values.
        long rand = System.currentTimeMillis();
        mParamsMap.put("rand", rand); //毫秒数，随机数
        ApiService followApi = RetrofitUtil.getRetrofit().create(ApiService.class);
        responseObservable = followApi.getStarList(url, mParamsMap);
        return responseObservable;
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
