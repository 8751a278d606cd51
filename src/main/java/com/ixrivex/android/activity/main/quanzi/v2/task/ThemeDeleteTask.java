/*
 * Requests deletion of one message by qzid and messageid and reports back through a
 * ThemeDeleteCallback. delete builds the form map and creates the deleteMessage call from the
 * Retrofit ApiService. It subscribes through IdolHttpRequest and saves the Subscription for
 * destroy. Both observer paths post their callback onto the handler from getUIHandler, so the
 * caller is not called back directly from the observer.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.QuanziGetHuatiMessageDeleteResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class ThemeDeleteTask {
    /**
     * Overwritten by each delete call; destroy can cancel only the request stored last.
     */
    private Subscription subscription;

    public void delete(String qzId, String messageId, ThemeDeleteCallback themeDeleteCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("qzid", qzId);
        map.put("messageid", messageId);
        // The request goes to the message-delete action of the same server script that the essence
        // and top tasks use.
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).deleteMessage("https://update.fanclub.example/api_moblie_idol_userquanzi.php?action=delete_message", map);
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<QuanziGetHuatiMessageDeleteResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure reaches the callback as deleteError, with no error details.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        themeDeleteCallback.deleteError();
                    }
                });
            }

            @Override
            public void onNext(QuanziGetHuatiMessageDeleteResponse quanziGetHuatiMessageDeleteResponse) {
                // Success means only that a response arrived and was parsed; the callback must
                // read the response to learn the server's verdict.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        themeDeleteCallback.deleteSuccess(quanziGetHuatiMessageDeleteResponse);
                    }
                });
            }
        });
    }

    /**
     * After unsubscribing, no new result comes from this subscription, but runnables already
     * queued on the handler still run.
     */
    public void destroy() {
        if (subscription!= null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Uses the application's UI handler when present, otherwise a Handler bound to the main
     * looper.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
