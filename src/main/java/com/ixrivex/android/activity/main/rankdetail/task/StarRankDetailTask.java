/*
 * Fetches one star's rank detail over the network and passes the outcome to a
 * StarRankDetailCallback on the UI thread. getRankDetail builds the request parameters, subscribes
 * through IdolHttpRequest and keeps the Subscription it returns. Each observer event is wrapped in
 * a Runnable and posted to the UI handler, so the callback never runs on the network thread.
 * destroy cancels that subscription and should be called when the caller goes away.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.bean.StarRankDetailResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class StarRankDetailTask {

    /**
     * Only the latest request's subscription is kept, so a second getRankDetail call replaces it
     * and destroy cancels just that one.
     */
    private Subscription subscription;

    public void getRankDetail(int starId, String urlType, final StarRankDetailCallback starRankDetailCallback) {
        // The map is typed to Object so string values sit beside the integer getwmmix flag; starId
        // 42 is sent as the string "42".
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("starid", String.valueOf(starId));
        hashMap.put("type", urlType);
        hashMap.put("getwmmix", 1);
        Observable<StarRankDetailResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getRankDetail("https://data.fanapp.example/api_mobile_star_rank.php?action=get_star_rank_num_info", hashMap);
        // Under the Observer contract a success brings onNext and then onCompleted, so the
        // callback sees Success followed by Finish; a failure brings only onError.
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<StarRankDetailResponse>() {
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starRankDetailCallback.getStarRankDetailFinish();
                    }
                });
            }

            @Override
            public void onError(final Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starRankDetailCallback.getStarRankDetailError();
                    }
                });
            }

            @Override
            public void onNext(final StarRankDetailResponse starRankDetailResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starRankDetailCallback.getStarRankDetailSuccess(starRankDetailResponse);
                    }
                });
            }
        });
    }

    /**
     * Runnables already posted to the handler are not removed, so a callback may still run once
     * after this.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null){
            return IdolApplication.getInstance().getUIHandler();
        }else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
