/*
 * Requests a DiamondCountResponse through ApiService.getUserDiamond and passes the result to a
 * GetIdolSpriteCoinCallback. getDetailInfo issues the call and records its Subscription; destroy
 * cancels it. Each event is wrapped in a Runnable and posted to the UI handler before the callback
 * is invoked.
 */
package com.ixrivex.android.activity.main.sprite.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.DiamondCountResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class GetIdolSpriteCoinTask {
    /**
     * Only the last getDetailInfo call's subscription is kept here.
     */
    private Subscription mSubscription;

    public void getDetailInfo(final GetIdolSpriteCoinCallback getIdolSpriteCoinCallback) {

        // Sent empty; the request takes no parameters from this class.
        Map<String, Object> conditionMap = new HashMap<>();


        Observable<DiamondCountResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getUserDiamond("https://data.service.example/api_moblie_idol.php?action=get_user_diamond_prop", conditionMap);
        // Success then Finish on a normal run; on failure Error is called and Finish is skipped.
        mSubscription = IdolHttpRequest.setSubscribe(observable, new Observer<DiamondCountResponse>() {
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteCoinCallback.getUserCoinFinish();
                    }
                });
            }

            @Override
            public void onError(final Throwable e) {
                // The Throwable is only logged; the callback's Error method receives no details.
                Logs.i(">>>+++GetIdolSpriteCoinTask onError Throwable ==" + e.toString());
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteCoinCallback.getUserCoinError();
                    }
                });
            }

            @Override
            public void onNext(final DiamondCountResponse response) {
                Logs.i(">>>+++GetIdolSpriteCoinTask onNext DiamondCountResponse ==" + response.toString());
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteCoinCallback.getUserCoinSuccess(response);
                    }
                });
            }
        });

    }

    /**
     * Guarded so it can be called before any request or twice in a row; posted Runnables are not
     * withdrawn.
     */
    public void destroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Re-evaluated on every post, using the app-wide handler when present.
     */
    private Handler getUIHandler() {
        return IdolApplication.getInstance().getUIHandler() != null ? IdolApplication.getInstance().getUIHandler() : new Handler(Looper.getMainLooper());
    }
}
