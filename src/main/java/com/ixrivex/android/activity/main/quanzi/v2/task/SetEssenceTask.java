/*
 * Sends one request that sets a message's essence flag and reports the result through a callback
 * posted to a UI handler. setEssence builds the form map, gets an Observable from the Retrofit
 * ApiService and subscribes it through IdolHttpRequest, keeping the returned Subscription. The
 * observer posts success or error through the handler from getUIHandler. destroy cancels that
 * stored subscription, so owners should call it when they go away.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.QuanziGetHuatiMessageEssenceResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class SetEssenceTask {
    /**
     * Holds only the latest request's subscription; a second setEssence call overwrites it, so
     * destroy then cancels only the later request.
     */
    private Subscription subscription;

    /**
     * isEssence is sent unchanged as "isessence"; neither it nor the ids are checked here, so
     * range and null handling are left to the server.
     */
    public void setEssence(String qzId, String messageId, int isEssence, SetEssenceCallback setEssenceCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("qzid", qzId);
        map.put("messageid", messageId);
        map.put("isessence", isEssence);
        // The Observable is raw, so the element type is fixed only by the observer below; a
        // response of another type would fail at delivery.
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).setEssence("https://update.fanclub.example/api_moblie_idol_userquanzi.php?action=set_message_essence", map);
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<QuanziGetHuatiMessageEssenceResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are posted rather than reported inline, so the callback runs on the
                // handler's thread; the Throwable itself is dropped.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        setEssenceCallback.setEssenceError();
                    }
                });
            }

            @Override
            public void onNext(QuanziGetHuatiMessageEssenceResponse quanziGetHuatiMessageEssenceResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        setEssenceCallback.setEssenceSuccess(quanziGetHuatiMessageEssenceResponse);
                    }
                });
            }
        });
    }

    /**
     * Does nothing if setEssence was never called or the subscription has already ended; runnables
     * already posted to the handler can still run afterwards.
     */
    public void destroy() {
        if (subscription!= null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Prefers the application's shared UI handler; if that is null, a new Handler on the main
     * looper is built on every call.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
