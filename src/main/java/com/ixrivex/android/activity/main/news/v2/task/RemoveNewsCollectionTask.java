/*
 * Removes one object from the collection on the server and reports back through a
 * RemoveNewsCollectionCallback. removeCollection sends only the object id and subscribes through
 * IdolHttpRequest. Each response or error is re-posted onto a UI handler before the callback is
 * called. The subscription from the latest call is stored so that destroy can stop delivery.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class RemoveNewsCollectionTask {

    /**
     * Overwritten on every removeCollection call, so destroy affects only the latest request.
     */
    private Subscription subscription;

    public void removeCollection(String objid, final RemoveNewsCollectionCallback removeNewsCollectionCallback){
        Map<String, Object> params = new HashMap<>();
        // objid is the only parameter; unlike the add request, no type, starid or qzid is sent.
        params.put("objid", objid);

        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        String url =  "https://update.fanclub.example/api_moblie_idol_enshrine.php?action=remove_user_enshrine";

        Observable<UserEnshrineRemoveResponse> observable = apiService.removeCollection(url, params);
        // removeCollectionError takes no arguments, so the Throwable received in onError is
        // dropped here.
        subscription = IdolHttpRequest.<UserEnshrineRemoveResponse>setSubscribe(observable, new Observer<UserEnshrineRemoveResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        removeNewsCollectionCallback.removeCollectionError();
                    }
                });
            }

            @Override
            public void onNext(final UserEnshrineRemoveResponse userEnshrineRemoveResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        removeNewsCollectionCallback.removeCollectionSuccess(userEnshrineRemoveResponse);
                    }
                });
            }
        });
    }



    /**
     * Falls back to a new Handler on the main looper whenever the application has no handler.
     */
    private Handler getUIHandler(){
        if(IdolApplication.getInstance().getUIHandler() != null){
            return IdolApplication.getInstance().getUIHandler();
        }else{
            return new Handler(Looper.getMainLooper());
        }
    }

    public void destroy(){
        // Guards against calling destroy before any request or after the stream has ended. Posts
        // already queued on the handler still run.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
