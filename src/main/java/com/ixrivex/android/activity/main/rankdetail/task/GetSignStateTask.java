/*
 * Loads the current user's sign-in detail and reports it through a GetSignStateCallback. The Rx
 * observer posts each event to a UI handler: onNext becomes getSignStateSuccess, onError becomes
 * getSignStateError and onCompleted becomes getSignStateFinish, all on that handler's thread. An
 * Rx stream ends with either onCompleted or onError, so a failed request brings error without
 * finish.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.SignState;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import rx.Observer;
import rx.Subscription;

public class GetSignStateTask {

    /**
     * Overwritten by each getSignState call, so destroy only cancels the most recent request.
     */
    private Subscription subscription;


    public GetSignStateTask() {}


    public void getSignState(GetSignStateCallback getSignStateCallback) {
        String urlPath = "https://data.fanclub.example/api_moblie_idol.php?action=get_user_sign_in_detail";
        subscription = IdolHttpRequest.setSubscribe(
            RetrofitUtil
                .getRetrofit()
                .create(ApiService.class)
                .getSignState(urlPath),
            new Observer<SignState> () {
                @Override
                public void onCompleted() {
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getSignStateCallback.getSignStateFinish();
                        }
                    });
                }


                @Override
                public void onError(Throwable e) {
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getSignStateCallback.getSignStateError();
                        }
                    });
                }


                @Override
                public void onNext(final SignState response) {
                    // The response is posted before onCompleted posts finish, so on one handler
                    // queue success runs first.
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getSignStateCallback.getSignStateSuccess(response);
                        }
                    });
                }
            });
    }


    /**
     * Does nothing when no request was started or it was already cancelled. After unsubscribe,
     * events not yet delivered are dropped, but runnables already posted still reach the callback.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    private android.os.Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

}
