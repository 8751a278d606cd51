/*
 * Sends a like or unlike for a circle topic message and reports the reply through
 * CircleThemeLikeCallback. themeLike turns the boolean into an attitude string, puts it into a
 * parameter map with the circle and message ids, and subscribes to the attitude API through
 * IdolHttpRequest. Both outcomes are posted to a UI handler before the callback runs. destroy
 * cancels the latest subscription if it is still active.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.MainQuanziHuatiAttitudeResponse;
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
 * 圈子话题点赞任务
 */

public class CircleThemeLikeTask {
    private Subscription subscription;

    public void themeLike(String qzId, String messageId, boolean isLike, final CircleThemeLikeCallback circleThemeLikeCallback){
        // The server receives the choice as text: isLike true sends attitude "1", and false sends
        // "0".
        String attitude;
        if (isLike) {
            attitude = "1";
        } else {
            attitude = "0";
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("qzid",qzId);
        param.put("messageid",messageId);
        param.put("attitude",attitude);
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<MainQuanziHuatiAttitudeResponse> observable = apiService.themeAttitude("https://update.fanapp.example/api_moblie_idol_userquanzi.php?action=commit_message_attitude", param);
        // The stored subscription is overwritten on each call, so after two quick taps only the
        // second request can be cancelled.
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<MainQuanziHuatiAttitudeResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not forwarded, since starNewsLikeError takes no argument.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        circleThemeLikeCallback.starNewsLikeError();
                    }
                });

            }

            @Override
            public void onNext(final MainQuanziHuatiAttitudeResponse mainQuanziHuatiAttitudeResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        circleThemeLikeCallback.starNewsLikeSuccess(mainQuanziHuatiAttitudeResponse);
                    }
                });

            }
        });
    }

    public void destroy(){
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
    /**
     * Uses the application's UI handler when one exists, otherwise a new Handler on the main
     * looper.
     */
    private Handler getUIHandler() {
        if( null == IdolApplication.getInstance().getUIHandler()) {
            return new Handler(Looper.getMainLooper());
        }
        else {
            return IdolApplication.getInstance().getUIHandler();
        }
    }
}
