/*
 * Requests a value for one user id through a Retrofit call subscribed via IdolHttpRequest, and
 * relays each Observer event to GetDiamondCountCallback on a UI handler. Success, error and
 * completion map to getGuardStarListSuccess, getGuardStarListError and getGuardStarListFinish, in
 * the usual RxJava order. The stored subscription lets destroy cancel the request.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.DiamondCountResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class GetDiamondCountTask {

    /**
     * Holds only the latest request's subscription; each getDiamondCount call overwrites it.
     */
    private Subscription subscription;

    /**
     * The parameter shares its name with the interface type; inside the Observer, that name refers
     * to this parameter, which is why it can be called like an instance.
     */
    public void getDiamondCount(String userId,final GetDiamondCountCallback GetDiamondCountCallback) {
        Map<String, Object> params = new HashMap<>();
        // userId is stored unchanged; a null id goes into the HashMap as null, because nothing
        // here checks it.
        params.put("userid", userId);
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getUserDiamond("https://data.fanapp.example/api_moblie_idol.php?action=get_user_diamond_prop", params),
                new Observer<DiamondCountResponse>() {
                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                GetDiamondCountCallback.getGuardStarListFinish();
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                GetDiamondCountCallback.getGuardStarListError();
                            }
                        });

                    }

                    @Override
                    public void onNext(final DiamondCountResponse diamondCountResponse) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                GetDiamondCountCallback.getGuardStarListSuccess(diamondCountResponse);
                            }
                        });
                    }
                });
    }

    /**
     * Stops further events; Runnables already posted to the handler still run.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Falls back to a Handler on the main looper, which can be created from any thread.
     */
    private Handler getUIHandler() {
        Handler handler;
        if (IdolApplication.getInstance().getUIHandler() != null) {
            handler = IdolApplication.getInstance().getUIHandler();
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
