/*
 * Asks the server to clear a message's pinned state in a circle and reports the result through
 * CancelTopCallback. cancelTop sends the circle id and message id as qzid and messageid and
 * subscribes via IdolHttpRequest. Both the reply and any error are posted to a UI handler before
 * the callback is invoked. destroy unsubscribes the stored subscription if it is still active.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.QuanziGetHuatiMessageunTopResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * <p/>
 * 取消置顶
 */

public class CancelTopTask {
    /**
     * Replaced on each cancelTop call, so destroy can cancel only the latest request.
     */
    private Subscription subscription;

    public void cancelTop(String qzId, String messageId, final CancelTopCallback cancelTopCallback){
        Map<String, Object> param = new HashMap<>();
        param.put("qzid", qzId);
        param.put("messageid", messageId);
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);;
        Observable<QuanziGetHuatiMessageunTopResponse> observable = apiService.cancelTop( "https://update.fanapp.example/api_moblie_idol_userquanzi.php?action=clear_message_top", param);
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<QuanziGetHuatiMessageunTopResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        cancelTopCallback.cancelTopError();
                    }
                });

            }

            @Override
            public void onNext(final QuanziGetHuatiMessageunTopResponse quanziGetHuatiMessageunTopResponse) {
                // The reply is handed over as received, including a null ok field; the caller
                // decides whether it counts as success.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        cancelTopCallback.cancelTopSuccess(quanziGetHuatiMessageunTopResponse);
                    }
                });
            }
        });
    }
    public void destroy() {
        // Skips a null subscription, which is the case when destroy runs before any request, and
        // one that is already unsubscribed.
        if(subscription != null && ! subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private Handler getUIHandler() {
        if( null == IdolApplication.getInstance().getUIHandler()) {
            return new Handler(Looper.getMainLooper());
        }
        else {
            return IdolApplication.getInstance().getUIHandler();
        }
    }
}
