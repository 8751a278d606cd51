/*
 * Asks the server to remove a message from the main listing, using its qzid and messageid, and
 * reports through an UnRecommendMainCallback. UnRecommend builds the parameter map, gets the
 * unRecommendMain Observable from ApiService and subscribes through IdolHttpRequest. The resulting
 * Subscription is stored so destroy can cancel it. Success and error are both posted to the
 * handler from getUIHandler.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageremoveResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class UnRecommendMainTask {
    /**
     * Replaced by each UnRecommend call, so destroy cancels only the most recent request.
     */
    private Subscription subscription;

    /**
     * The method name starts with a capital letter; callers must use UnRecommend exactly as
     * written.
     */
    public void UnRecommend(String qzId, String messageId, UnRecommendMainCallback unRecommendMainCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("qzid", qzId);
        map.put("messageid", messageId);
        // Uses the remove_main_userquan_message action of the same server script as the delete,
        // top and essence tasks.
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).unRecommendMain("https://update.fanclub.example/api_moblie_idol_userquanzi.php?action=remove_main_userquan_message", map);
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<QuanziGetHuatiMessageTopHomepageremoveResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Every failure, whether network, parsing or other, becomes a single
                // unRecommendError call with no cause attached.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        unRecommendMainCallback.unRecommendError();
                    }
                });
            }

            @Override
            public void onNext(QuanziGetHuatiMessageTopHomepageremoveResponse quanziGetHuatiMessageTopHomepageremoveResponse) {
                // The response object reaches the callback as parsed, with no check of a status
                // field here.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        unRecommendMainCallback.unRecommendSuccess(quanziGetHuatiMessageTopHomepageremoveResponse);
                    }
                });
            }
        });
    }


    /**
     * Cancels the stored subscription only while it is still active; runnables already posted to
     * the handler are not removed.
     */
    public void destroy() {
        if (subscription!= null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Prefers the application's UI handler and falls back to a main-looper Handler when it is
     * null.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
