/*
 * Sends one coin amount as the "num" parameter through a Retrofit call subscribed via
 * IdolHttpRequest, and relays each Observer event to ExchangeCoinCallback by posting it to a UI
 * handler. Success and finish arrive in that order on the same queue, while a failure produces
 * only the error hook. The stored subscription lets destroy cancel the request.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.ExchangeCoinResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class ExchangeCoinTask {

    /**
     * Replaced on every exchangeCoin call; earlier requests can no longer be cancelled through
     * destroy.
     */
    private Subscription subscription;

    public void exchangeCoin(long coin,final ExchangeCoinCallback exchangeCoinCallback) {
        Map<String, Object> params = new HashMap<>();
        // The long is boxed as a Long. Nothing checks it, so zero or negative amounts are sent as
        // given.
        params.put("num", coin);
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).exchangeCoin("https://data.fanapp.example/api_mobile_star_rank.php?action=exchange_coin_to_guard_star", params),
                new Observer<ExchangeCoinResponse>() {
                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                exchangeCoinCallback.exchangeCoinFinish();
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped; the callback only learns that the request
                        // failed, not why.
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                exchangeCoinCallback.exchangeCoinError();
                            }
                        });

                    }

                    @Override
                    public void onNext(final ExchangeCoinResponse exchangeCoinResponse) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                exchangeCoinCallback.exchangeCoinSuccess(exchangeCoinResponse);
                            }
                        });
                    }
                });
    }

    /**
     * The null check covers destroy being called before any request; isUnsubscribed avoids
     * unsubscribing twice. Runnables already posted are not removed.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Uses the application's handler when one exists, otherwise a new Handler on the main looper.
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
