/*
 * Asks the server to set a message as top, identified by its qzid and messageid, and hands the
 * reply to a SetTopCallback through a UI handler. setTop builds the parameter map, creates the
 * call via RetrofitUtil and ApiService, and subscribes through IdolHttpRequest. It stores the
 * Subscription that destroy later cancels.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.QuanziGetHuatiMessageTopResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class SetTopTask {
    /**
     * Only the most recent setTop request is tracked, because each call replaces this field.
     */
    private Subscription subscription;

    /**
     * Only the two ids are sent; unlike the essence request, no flag value goes with them.
     */
    public void setTop(String qzId, String messageId, SetTopCallback setTopCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("qzid", qzId);
        map.put("messageid", messageId);
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).setTop("https://update.fanclub.example/api_moblie_idol_userquanzi.php?action=set_message_top", map);
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<QuanziGetHuatiMessageTopResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The exception is discarded, so callers can only tell that the request failed,
                // not why.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        setTopCallback.setTopError();
                    }
                });
            }

            @Override
            public void onNext(QuanziGetHuatiMessageTopResponse quanziGetHuatiMessageTopResponse) {
                // The response is passed to the callback as received; its content is not checked
                // here.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        setTopCallback.setTopSuccess(quanziGetHuatiMessageTopResponse);
                    }
                });
            }
        });
    }

    public void destroy() {
        // Skips the call when no request was started or it already finished, so destroy can be
        // called at any time.
        if (subscription!= null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Falls back to a fresh main-looper Handler when the application has no UI handler.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

}
