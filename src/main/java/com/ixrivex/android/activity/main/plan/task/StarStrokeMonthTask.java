/*
 * Requests the month overview for a star and passes the outcome to a StarStrokeMonthCallback on
 * the main thread. requestMonthData posts only the star id, subscribes through IdolHttpRequest and
 * keeps the Subscription for destroy. Each Observer event is posted to the Handler from
 * getUIHandler. onNext gives requestMonthSuccess, onCompleted gives requestMonthFinish, and
 * onError gives requestMonthError followed by requestMonthFinish.
 */
package com.ixrivex.android.activity.main.plan.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.bean.StarStrokeMonthListResponse;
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
 * 请求明星的月份行程
 **/
public class StarStrokeMonthTask {

    /**
     * Replaced by each requestMonthData call, so destroy cancels only the latest request.
     */
    private Subscription subscription;

    public void requestMonthData(int starId, final StarStrokeMonthCallback starStrokeMonthCallback) {
        Map<String, Object> postDatas = new HashMap<String, Object>();
        // Unlike the month list request, starid is put as an Integer rather than as a string.
        postDatas.put("starid", starId);
        Observable<StarStrokeMonthListResponse> responseObservable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .getStrokeMonth("https://data.app.example/api.php?action=star_xingcheng_month", postDatas);
        Observer<StarStrokeMonthListResponse> observer =
                new Observer<StarStrokeMonthListResponse>() {
                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                starStrokeMonthCallback.requestMonthFinish();
                            }
                        });
                    }

                    @Override
                    public void onError(final Throwable e) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // In RxJava, onCompleted does not follow onError, so
                                // requestMonthFinish is called here as well to report the end on
                                // either path.
                                starStrokeMonthCallback.requestMonthError(e);
                                starStrokeMonthCallback.requestMonthFinish();
                            }
                        });
                    }

                    @Override
                    public void onNext(final StarStrokeMonthListResponse starStrokeMonthListResponse) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                starStrokeMonthCallback.requestMonthSuccess(starStrokeMonthListResponse);
                            }
                        });

                    }
                };
        subscription = IdolHttpRequest.setSubscribe(responseObservable, observer);
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Skips the call when no request was made or the subscription has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Prefers the application's shared UI handler. If that is null, a new main-looper Handler is
     * built on each call, so posted runnables still reach the main thread.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
