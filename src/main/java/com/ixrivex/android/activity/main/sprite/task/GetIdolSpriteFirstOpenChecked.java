/*
 * Calls ApiService.getIdolSpriteFirstOpenChecked once with an empty parameter map and logs the
 * NormalResponse or error; no callback exists, so the outcome stays inside this class. destroy
 * cancels the pending subscription.
 */
package com.ixrivex.android.activity.main.sprite.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class GetIdolSpriteFirstOpenChecked {
    /**
     * Only the most recent request's subscription is kept.
     */
    private Subscription mSubscription;

    public void getDetailInfo() {

        // No parameters go into this map.
        Map<String, Object> conditionMap = new HashMap<>();


        Observable<NormalResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getIdolSpriteFirstOpenChecked("https://data.service.example/api_guard_angle.php?action=first_open_checked", conditionMap);
        mSubscription = IdolHttpRequest.setSubscribe(observable, new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {
            }

            // Only logged; the error is not passed on or retried.
            @Override
            public void onError(final Throwable e) {
                Logs.i(">>>+++onError Throwable ==" + e.toString());
            }

            @Override
            public void onNext(final NormalResponse response) {
                Logs.i(">>>+++onNext response ==" + response.toString());
            }
        });

    }

    /**
     * Returns without effect when no request was started or it is already unsubscribed.
     */
    public void destroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Uses the application's UI handler, or a new main-looper Handler if that is null.
     */
    private Handler getUIHandler() {
        return IdolApplication.getInstance().getUIHandler() != null ? IdolApplication.getInstance().getUIHandler() : new Handler(Looper.getMainLooper());
    }
}
