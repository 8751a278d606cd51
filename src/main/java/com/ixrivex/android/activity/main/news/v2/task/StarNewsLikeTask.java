/*
 * Submits an attitude of 1 or 0 for a news message and reports the reply to a
 * StarNewsLikeCallback. newsLike turns the boolean into an attitude string and puts it with starid
 * and messageid into the parameter map. It then subscribes through IdolHttpRequest. Each reply or
 * error is posted to a UI handler before the callback runs, and destroy stops delivery for the
 * latest request.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.StarPlanNewsAttitudeResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class StarNewsLikeTask {

    /**
     * Holds only the subscription of the most recent newsLike call.
     */
    private Subscription subscription;

    public void newsLike(int starid, String messageid, boolean isLike, final StarNewsLikeCallback starNewsLikeCallback){
        // Starts at "0" and switches to "1" only when isLike is true. For example, newsLike(5, id,
        // true, cb) sends attitude "1", and the same call with false sends "0".
        String attitude = "0";
        if(isLike){
            attitude = "1";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("starid", starid);
        params.put("messageid", messageid);
        params.put("attitude", attitude);

        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        String url =  "https://update.fanclub.example/api_moblie_idol.php?action=commit_user_news_attitude";

        Observable<StarPlanNewsAttitudeResponse> observable = apiService.newsAttitude(url, params);
        // onCompleted is empty, so only onNext and onError reach the callback.
        subscription = IdolHttpRequest.<StarPlanNewsAttitudeResponse>setSubscribe(observable, new Observer<StarPlanNewsAttitudeResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starNewsLikeCallback.starNewsLikeError();
                    }
                });
            }

            @Override
            public void onNext(final StarPlanNewsAttitudeResponse starPlanNewsAttitudeResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starNewsLikeCallback.starNewsLikeSuccess(starPlanNewsAttitudeResponse);
                    }
                });
            }
        });
    }



    /**
     * Uses the application handler if set, otherwise a fresh Handler on the main looper.
     */
    private Handler getUIHandler(){
        if(IdolApplication.getInstance().getUIHandler() != null){
            return IdolApplication.getInstance().getUIHandler();
        }else{
            return new Handler(Looper.getMainLooper());
        }
    }

    public void destroy(){
        // Skips a null or already-ended subscription; posts already queued on the handler are not
        // cancelled.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
