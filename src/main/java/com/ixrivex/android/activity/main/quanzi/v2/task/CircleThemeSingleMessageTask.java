/*
 * Fetches the detail of one circle topic message and returns it through
 * CircleThemeSingleMessageCallback. getSingleMessage sends the circle and message ids plus three
 * fixed extra parameters, then subscribes through IdolHttpRequest. The reply or failure is posted
 * to a UI handler before the callback runs. destroy cancels the subscription of the most recent
 * request if it is still active.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.QuanziGetHuatiMessageSingleResponse;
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
 * 消息详情任务
 */

public class CircleThemeSingleMessageTask {
    private Subscription subscription;

    public void getSingleMessage(String qzId, String messageId, final CircleThemeSingleMessageCallback circleThemeSingleMessageCallback){
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("qzid",qzId);
        param.put("messageid",messageId);
        // notype is put as the Integer 1, while getadmin and getbanned are the String "1"; because
        // the map holds Object values, each is passed on as its own type.
        param.put("notype",1);
        param.put("getadmin","1");
        param.put("getbanned","1");
        ApiService apiService =  RetrofitUtil.getRetrofit().create(ApiService.class);;
        Observable<QuanziGetHuatiMessageSingleResponse> observable = apiService.getThemeSingleMessage("https://data.fanapp.example/api_moblie_idol_userquanzi.php?action=get_message_single", param);
        // Each call overwrites subscription, so destroy reaches only the latest detail request.
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<QuanziGetHuatiMessageSingleResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        circleThemeSingleMessageCallback.requestSingeMessageError();
                    }
                });

            }

            @Override
            public void onNext(final QuanziGetHuatiMessageSingleResponse quanziGetHuatiMessageSingleResponse) {
                // The response is posted as received, with no check on its content; judging
                // success is left to the callback.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        circleThemeSingleMessageCallback.requestSingeMessageSuccess(quanziGetHuatiMessageSingleResponse);
                    }
                });
            }
        });
    }

    public void destroy() {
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
