/*
 * Sends an account-cancellation request for the stored user, with a phone number and verification
 * code, and reports the outcome through an IdolCancellationCallback. calcellation() builds the
 * form parameters, creates the Retrofit service, subscribes an RxJava Observer, and keeps the
 * Subscription so destroy() can cancel it. Each Observer event is reposted to a main-thread
 * Handler, so callbacks run on the UI thread and not on the thread that delivered the response.
 */
package com.ixrivex.android.activity.main.cancellation.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.BindPhoneResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class IdolCancallationTask {
    /**
     * Holds only the most recent request; each call to calcellation() overwrites it, so destroy()
     * can cancel only the last one.
     */
    private Subscription subscription;

    public void calcellation(String phone, String code, IdolCancellationCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The user id is read from shared preferences at call time, so the request goes out under
        // whichever user is stored when it is made.
        String userid = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
        params.put("userid", userid);
        params.put("phone", phone);
        params.put("code", code);
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        // The endpoint is passed as a full URL to the service method, not taken from the Retrofit
        // base URL.
        Observable<BindPhoneResponse> observable = apiService.getUserIdolCalcellation("https://user.app.example/login.php?action=clean_account", params);
        // Under the RxJava 1 contract a stream ends with either onCompleted or onError, so
        // getCancellationFinish is not posted when the request fails.
        Observer<BindPhoneResponse> observer = new Observer<BindPhoneResponse>() {

            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getCancellationFinish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Logs.i(">>>+++onError Throwable ==" + e.toString());
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getCancellationError(e);
                    }
                });
            }

            @Override
            public void onNext(BindPhoneResponse response) {
                Logs.i(">>>+++ onNext response ==" + response.toString());
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getCancellationSuccess(response);
                    }
                });
            }
        };
        // The subscribe helper's returned Subscription is stored for destroy().
        subscription = IdolHttpRequest.setSubscribe(observable, observer);
    }


    /**
     * Cancels the stored request if it is still active; if no request was made yet, or it already
     * ended, nothing happens.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    /**
     * Uses the application's shared UI handler when one exists, otherwise builds a fresh
     * main-looper Handler on each call.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

}
