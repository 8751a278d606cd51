/*
 * Requests one month's schedule list for a star from a fixed endpoint and passes the result to a
 * StarStrokeMonthListCallback on the main thread. requestMonthList builds the form map, subscribes
 * through IdolHttpRequest and keeps the returned Subscription. Each Observer event is reposted
 * through a main-looper Handler, so every callback method runs on the main thread. destroy cancels
 * only the most recently stored subscription.
 */
package com.ixrivex.android.activity.main.plan.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.StarPlanMonthListResponse;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * 请求行程的列表
 **/
public class StarStrokeMonthListTask {

    /**
     * Overwritten by every requestMonthList call, so destroy can only cancel the latest request.
     */
    private Subscription subscription;

    /**
     * Bound to the main looper, so posted runnables run on the main thread whatever thread the
     * Observer is called on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public void requestMonthList(int starId, String entryId, String value, final StarStrokeMonthListCallback starStrokeMonthListCallback) {
        HashMap<String, Object> datas = new HashMap<String, Object>();
        // starId is sent as a string, e.g. 42 becomes "42"; entryId goes out as the year and value
        // as the month.
        datas.put("starid", starId + "");
        datas.put("year", entryId);
        datas.put("month", value);
        datas.put("getImageSize", "1");
        Observable<StarPlanMonthListResponse> responseObservable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .getStrokeMonthList("https://data.app.example/api.php?action=star_xingcheng_list_v2", datas);
        subscription = IdolHttpRequest.setSubscribe(responseObservable, new Observer<StarPlanMonthListResponse>() {
            @Override
            public void onCompleted() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        starStrokeMonthListCallback.requestMonthFinish();
                    }
                });
            }

            @Override
            public void onError(final Throwable e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An error reports requestMonthError and then requestMonthFinish, so
                        // finish arrives on both the error and the completion path.
                        starStrokeMonthListCallback.requestMonthError(e);
                        starStrokeMonthListCallback.requestMonthFinish();
                    }
                });
            }

            @Override
            public void onNext(final StarPlanMonthListResponse starPlanMonthListResponse) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        starStrokeMonthListCallback.requestMonthSuccess(starPlanMonthListResponse);
                    }
                });
            }
        });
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
}
