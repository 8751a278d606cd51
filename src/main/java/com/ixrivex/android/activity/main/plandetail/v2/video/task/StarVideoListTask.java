/*
 * Builds the query for one page of a star's video list, sends it through Retrofit with an RxJava
 * observable, and relays each observer event to the caller's callback. Every event is posted
 * through a UI handler rather than called directly. Only the subscription from the latest request
 * is kept, and destroy cancels it.
 */
package com.ixrivex.android.activity.main.plandetail.v2.video.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.StarPlanVideoListResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class StarVideoListTask {

    private Subscription subscription;

    public StarVideoListTask() {
    }

    public void getStarVideoList(String star_stroke_id,int starid,int page,String offset, final StarVideoListCallback starVideoListCallback) {

        // The stroke id goes under the key "xcid". The offset is added only when it is non-null,
        // so first loads and refreshes omit it.
        Map<String, Object> params = new HashMap<>();
        params.put("xcid", star_stroke_id);
        params.put("starid", starid);
        params.put("page", page);
        if (null!=offset){
            params.put("offset", offset);
        }

        String url = "https://data.example/api_moblie_idol.php?action=star_xingcheng_video_list";
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<StarPlanVideoListResponse> observable = apiService.getStarVideoList(url, params);

        // Each call overwrites subscription, so destroy can cancel only the most recent request.
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<StarPlanVideoListResponse>() {
            @Override
            public void onCompleted() {

                // Posting through the handler means the callback runs on that handler's looper
                // instead of the thread delivering the observer event.
                getUIHandler().post(new Runnable() {
                    public void run() {
                        starVideoListCallback.getStarVideoListFinish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

                getUIHandler().post(new Runnable() {
                    public void run() {
                        starVideoListCallback.getStarVideoListError();
                    }
                });
            }

            @Override
            public void onNext(final StarPlanVideoListResponse starPlanVideoListResponse) {
                getUIHandler().post(new Runnable() {
                    public void run() {
                        starVideoListCallback.getStarVideoListSuccess(starPlanVideoListResponse);
                    }
                });
            }
        });
    }

    public void destroy() {

        // The check skips a request that was never started or has already been cancelled.
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private Handler getUIHandler() {

        Handler UIHandler;
        // The application's shared handler is preferred; a new main-looper handler is created only
        // when that one is null.
        if (IdolApplication.getInstance().getUIHandler() != null) {
            UIHandler = IdolApplication.getInstance().getUIHandler();
        } else {
            UIHandler = new Handler(Looper.getMainLooper());
        }
        return UIHandler;
    }
}
