/*
 * Reports one view of a social entry to a statistics endpoint and relays the outcome to a
 * callback. reportViews sends the message id as the only query parameter, subscribes through
 * IdolHttpRequest and stores the Subscription it returns. The response and the error are both
 * posted through getUIHandler, and the callback runs from that posted Runnable.
 */
package com.ixrivex.android.activity.main.social.detail.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.IdolsocialDetailViewsResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class SocialDetailViewsTask {

    /**
     * Overwritten on every reportViews call, so it refers only to the most recent report.
     */
    private Subscription subscription;

    public void reportViews(String messageId, final SocialDetailViewsCallback socialDetailViewsCallback){

        Map<String, Object> queries = new HashMap<>();
        queries.put("messageid", messageId);

        String xStarDongtaiLoadviews = "https://statistic.social.example/api_moblie_idol/?action=log_star_dongtai_views";
        ApiService api = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<IdolsocialDetailViewsResponse> observable = api.socialDetailViews(xStarDongtaiLoadviews, queries);
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<IdolsocialDetailViewsResponse>() {

            // Completion is ignored, so a stream that ends without a value or an error never
            // reaches the callback.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        socialDetailViewsCallback.reportViewsError();
                    }
                });
            }

            @Override
            public void onNext(final IdolsocialDetailViewsResponse idolsocialDetailViewsResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        socialDetailViewsCallback.reportViewsSuccess(idolsocialDetailViewsResponse);
                    }
                });
            }

        });
    }

    /**
     * Returns the application's handler when it exists and otherwise a new Handler bound to the
     * main looper, so posting works in both cases.
     */
    private Handler getUIHandler(){
        if (IdolApplication.getInstance().getUIHandler() != null){
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

}
