/*
 * Asks the server for the collection status of one object and returns the status response to a
 * StarNewsCollectionCallback. requestCollectionData sends the object id and subscribes through
 * IdolHttpRequest. Each response or error is posted onto a UI handler before the callback is
 * called. The latest subscription is stored so that destroy can stop further delivery.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.UserEnshrineStatusResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class StarNewsCollectionTask {

    /**
     * Replaced on each requestCollectionData call, so earlier requests can no longer be reached
     * from destroy.
     */
    private Subscription subscription;

    public void requestCollectionData(String objid, final StarNewsCollectionCallback starNewsCollectionCallback){
        Map<String, Object> params = new HashMap<>();
        // objid is the only entry in the parameter map.
        params.put("objid", objid);

        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        String url =  "https://data.fanclub.example/api_moblie_idol_enshrine.php?action=get_user_enshrine_status";

        Observable<UserEnshrineStatusResponse> observable = apiService.getCollectionStatus(url, params);
        // onCompleted does nothing, so the callback is driven only by onNext and onError.
        subscription = IdolHttpRequest.<UserEnshrineStatusResponse>setSubscribe(observable, new Observer<UserEnshrineStatusResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starNewsCollectionCallback.getNewsCollectionError();
                    }
                });
            }

            @Override
            public void onNext(final UserEnshrineStatusResponse userEnshrineAddResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starNewsCollectionCallback.getNewsCollectionSuccess(userEnshrineAddResponse);
                    }
                });

            }
        });
    }



    /**
     * Returns the application handler if present, else a fresh Handler on the main looper.
     */
    private Handler getUIHandler(){
        if(IdolApplication.getInstance().getUIHandler() != null){
            return IdolApplication.getInstance().getUIHandler();
        }else{
            return new Handler(Looper.getMainLooper());
        }
    }

    public void destroy(){
        // Skips a null or already-ended subscription. Callbacks already posted to the handler
        // still run after this.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
