/*
 * Sends a master delete for one message and reports the outcome to a ThemeMasterDeleteCallback
 * through a UI handler. masterDelete puts qzid and messageid into a map and builds the
 * deleteMasterMessage call from ApiService. It subscribes via IdolHttpRequest and keeps the
 * Subscription. destroy cancels that subscription, and getUIHandler picks the handler that every
 * callback is posted to.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.QuanziGetHuatiMessageMasterDeleteResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class ThemeMasterDeleteTask {
    /**
     * Holds the last masterDelete request's subscription; earlier requests are no longer reachable
     * for cancelling.
     */
    private Subscription subscription;

    public void masterDelete(String qzId, String messageId, ThemeMasterDeleteCallback themeMasterDeleteCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("qzid", qzId);
        map.put("messageid", messageId);
        // Unlike ThemeDeleteTask, this targets a different server script and action, while sending
        // the same two parameters.
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).deleteMasterMessage("https://update.fanclub.example/api_moblie_idol_userdaren.php?action=del_daren_dongtai", map);
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<QuanziGetHuatiMessageMasterDeleteResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The callback is posted to the handler instead of being called in place; the
                // Throwable is not forwarded.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        themeMasterDeleteCallback.masterDeleteError();
                    }
                });
            }

            @Override
            public void onNext(QuanziGetHuatiMessageMasterDeleteResponse quanziGetHuatiMessageMasterDeleteResponse) {
                // The parsed response is passed on unchanged, and the callback decides whether the
                // deletion took effect.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        themeMasterDeleteCallback.masterDeleteSuccess(quanziGetHuatiMessageMasterDeleteResponse);
                    }
                });
            }
        });
    }

    /**
     * Does nothing when masterDelete was never called or the request has already ended or been
     * cancelled.
     */
    public void destroy() {
        if (subscription!= null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Returns the application's UI handler if set; otherwise it creates a new main-looper Handler
     * on each call.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
