/*
 * Sends one add-to-collection request for an object and hands the result back through an
 * AddNewsCollectionCallback. addCollection builds the form parameters, creates an ApiService from
 * the shared Retrofit instance and subscribes through IdolHttpRequest. The observer posts each
 * response or error onto a UI handler before calling the callback. The returned subscription is
 * kept so that destroy can stop further delivery.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.UserEnshrineAddResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class AddNewsCollectionTask {

    /**
     * Holds only the most recent request's subscription, because each addCollection call
     * overwrites it, so destroy affects only the latest request.
     */
    private Subscription subscription;

    public void addCollection(String objid, int type, int starid, final AddNewsCollectionCallback addNewsCollectionCallback){
        Map<String, Object> params = new HashMap<>();
        params.put("objid", objid);
        params.put("type", type);
        params.put("starid", starid);
        // qzid is sent with every request, always with a blank value.
        params.put("qzid", "");

        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        String url =  "https://update.fanclub.example/api_moblie_idol_enshrine.php?action=add_user_enshrine";

        Observable<UserEnshrineAddResponse> observable = apiService.addCollection(url, params);
        // onCompleted does nothing, so the callback hears only about emitted items and errors.
        subscription = IdolHttpRequest.<UserEnshrineAddResponse>setSubscribe(observable, new Observer<UserEnshrineAddResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Posting moves the callback onto the handler's looper thread instead of the
                // thread the error arrived on; the Throwable itself is not passed on.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        addNewsCollectionCallback.addCollectionError();
                    }
                });
            }

            @Override
            public void onNext(final UserEnshrineAddResponse userEnshrineAddResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        addNewsCollectionCallback.addCollectionSuccess(userEnshrineAddResponse);
                    }
                });

            }
        });
    }



    /**
     * Uses the application-wide handler when it exists and otherwise builds a new Handler on the
     * main looper, so callbacks run on whichever looper that handler serves.
     */
    private Handler getUIHandler(){
        if(IdolApplication.getInstance().getUIHandler() != null){
            return IdolApplication.getInstance().getUIHandler();
        }else{
            return new Handler(Looper.getMainLooper());
        }
    }

    public void destroy(){
        // Skips a null subscription (no request started yet) and one that has already ended.
        // Runnables already posted to the handler are not removed, so they can still reach the
        // callback after this.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
