/*
 * Fetches one message by qzid and messageid and delivers it to a UserFeedSingleMessageCallback on
 * a UI handler. getSingleMessage fills a map with the ids and three extra flags, builds the
 * getFeedSingleMessage call from ApiService and subscribes via IdolHttpRequest. It keeps the
 * Subscription for destroy. Unlike the other tasks in this package, it reads data instead of
 * changing a message, and it calls a different host.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.UserFeedGetHuatiMessageSingleResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class UserFeedSingleMessageTask {
    /**
     * Only the last getSingleMessage request is kept; calling again replaces it, so destroy cannot
     * cancel the earlier fetch.
     */
    private Subscription subscription;

    public void getSingleMessage(String qzId, String messageId, UserFeedSingleMessageCallback userFeedSingleMessageCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("qzid", qzId);
        map.put("messageid", messageId);
        // notype is stored as the Integer 1, while getadmin and getbanned below are stored as the
        // String "1". How each is encoded in the request depends on the ApiService method.
        map.put("notype", 1);
        map.put("getadmin", "1");
        map.put("getbanned", "1");
        // Targets the get_message_single action of a different script than the write tasks.
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getFeedSingleMessage("https://data.fanclub.example/api_moblie_idol_userdt.php?action=get_message_single", map);
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<UserFeedGetHuatiMessageSingleResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is reported without its Throwable, so the caller can only show a
                // generic failure.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        userFeedSingleMessageCallback.requestSingeMessageError();
                    }
                });
            }

            @Override
            public void onNext(UserFeedGetHuatiMessageSingleResponse userFeedGetHuatiMessageSingleResponse) {
                // The parsed message response is posted to the handler and passed to the callback
                // unchanged.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        userFeedSingleMessageCallback.requestSingeMessageSuccess(userFeedGetHuatiMessageSingleResponse);
                    }
                });
            }
        });
    }

    /**
     * Does nothing if no fetch was started or the subscription has already ended; results already
     * posted to the handler still arrive.
     */
    public void destroy() {
        if (subscription!= null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Uses the application's UI handler if one exists, otherwise a new Handler on the main looper.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
