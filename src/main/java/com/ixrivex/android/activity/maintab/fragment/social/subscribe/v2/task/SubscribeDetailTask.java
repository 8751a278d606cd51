/*
 * Fetches one subscription detail item by message id and reports it through
 * SubscribeDetailCallback. The id is sent in the request body under messageid, and the request is
 * started through IdolHttpRequest.setSubscribe. The item and any error are both posted to a
 * UI-thread handler before the callback runs, so callers can update views directly. destroy
 * cancels the request while it is still running.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class SubscribeDetailTask {
    /**
     * Holds only the latest request. A second call replaces it, so destroy cancels only that one.
     */
    private Subscription subscription;

    public void getSubscribeDetail(String messageId, SubscribeDetailCallback subscribeDetailCallback) {
        Map<String, Object> bodyMap = new HashMap<String, Object>();
        bodyMap.put("messageid", messageId);
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getSubscribeSingleMessage("https://data.fanapp.example/api_moblie_idol_theme.php?" +
                "action=get_theme_message_single", bodyMap), new Observer<IdolsubscribeDetail>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable e) {
                // The Throwable is dropped, so the callback learns only that the request failed.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        subscribeDetailCallback.subscribeDetailError();
                    }
                });
            }

            @Override
            public void onNext(final IdolsubscribeDetail idolsubscribeDetail) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        subscribeDetailCallback.subscribeDetailSuccess(idolsubscribeDetail);
                    }
                });
            }
        });
    }

    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private Handler getUIHandler() {
        // Uses the application's shared handler and builds a main-looper handler only when that
        // handler is null.
        return IdolApplication.getInstance().getUIHandler() != null ? IdolApplication.getInstance().getUIHandler() : new Handler(Looper.getMainLooper());
    }
}
