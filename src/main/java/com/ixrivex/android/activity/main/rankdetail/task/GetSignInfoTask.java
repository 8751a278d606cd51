/*
 * Fetches a user's sign-in info for one star and hands the result back through a
 * GetSignInfoCallback. getSignInfo builds the request, subscribes through IdolHttpRequest and
 * keeps the returned Subscription. Each Rx event is posted to a UI handler, so the callback runs
 * on that handler's thread and not on the thread that delivered the event. destroy cancels the
 * stored subscription and belongs in the caller's teardown.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class GetSignInfoTask {

    /**
     * Holds only the latest request; a second getSignInfo call replaces it, so destroy cancels
     * that one alone.
     */
    private Subscription subscription;

    public GetSignInfoTask() {}


    public void getSignInfo(String starId, GetSignInfoCallback getSignInfoCallback) {
        String urlPath = "https://data.fanclub.example/api_moblie_idol.php?action=get_user_sign_in_info";
        Map<String, Object> data = new HashMap<String, Object> ();
        // The star id is sent under the key starid exactly as the caller passed it.
        data.put("starid", starId);
        subscription = IdolHttpRequest.setSubscribe(
            RetrofitUtil
                .getRetrofit()
                .create(ApiService.class)
                .getSignInfo(urlPath, data),
            new Observer<UserSignInInfoResponse> () {
                @Override
                public void onCompleted() {
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getSignInfoCallback.getSignInfoFinish();
                        }
                    });
                }


                @Override
                public void onError(Throwable e) {
                    // An error is reported with the same getSignInfoFinish call as completion, and
                    // the throwable is not passed on.
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getSignInfoCallback.getSignInfoFinish();
                        }
                    });
                }


                @Override
                public void onNext(final UserSignInInfoResponse response) {
                    // onNext is posted before onCompleted posts finish, so on one handler queue a
                    // successful call delivers success and then finish.
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getSignInfoCallback.getSignInfoSuccess(response);
                        }
                    });
                }
            });
    }


    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    /**
     * Uses the application's shared handler when it is set; when it is null, builds a new handler
     * on the main looper for this one post.
     */
    private android.os.Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

}
