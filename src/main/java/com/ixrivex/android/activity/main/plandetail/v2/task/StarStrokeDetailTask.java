/*
 * Loads the detail of one plan entry for a star through Retrofit and RxJava and relays the
 * observer events to a StarStrokeDetailCallback on a UI handler. requestDetailData builds the
 * query, starts the request and keeps the Subscription. destroy cancels the request so no later
 * events are delivered.
 */
package com.ixrivex.android.activity.main.plandetail.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

//行程详情
public class StarStrokeDetailTask {
    /**
     * Holds only the subscription from the latest requestDetailData call.
     */
    private Subscription subscription;

    public void requestDetailData(int starId, String xcid, final StarStrokeDetailCallback starStrokeDetailCallback) {

        // Unlike the list tasks there is no page or offset here; the media counts are sent as
        // strings.
        Map<String, Object> params = new HashMap<>();
        params.put("starid", starId);
        params.put("xcid", xcid);
        params.put("getImage","6");// 抓取6张图片
        params.put("getVideo","3");// 抓取3个视频


        // On success the callback gets success and then finish; on failure it gets only error.
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getStrokeDetail("https://api.fanapp.example/api_mobile.php?action=star_xingcheng_single",params), new Observer<StarPlanSingleResponse>() {
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starStrokeDetailCallback.getStarStrokeDetailFinish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starStrokeDetailCallback.getStarStrokeDetailError();
                    }
                });
            }

            @Override
            public void onNext(final StarPlanSingleResponse starPlanSingleResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starStrokeDetailCallback.getStarStrokeDetailSuccess(starPlanSingleResponse);
                    }
                });
            }
        });
    }

    /**
     * Does nothing if no request has been made or the subscription is already cancelled.
     */
    public void destroy() {
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    /**
     * Uses the application's handler when it is non-null, otherwise a new handler on the main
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
