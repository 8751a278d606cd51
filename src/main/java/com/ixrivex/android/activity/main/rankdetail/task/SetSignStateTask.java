/*
 * Sends a sign-in for one star and reports the reply through a SetSignStateCallback on a UI
 * handler. setSignState posts the star id, keeps the returned subscription for destroy, and maps
 * each Rx event to the matching hook. The reply has the same UserSignInInfoResponse type that
 * GetSignInfoTask delivers.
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

public class SetSignStateTask {

    /**
     * Only the latest request is kept; calling setSignState again before the first finishes leaves
     * the first beyond reach of destroy.
     */
    private Subscription subscription;

    public SetSignStateTask() {

    }


    public void setSignState(String starId, SetSignStateCallback setSignStateCallback) {
        String urlPath = "https://update.fanclub.example/api_moblie_idol.php?action=set_user_sign_in";
        Map<String, Object> data = new HashMap<String, Object> ();
        // The star id goes under starid, as in the sign-info lookup.
        data.put("starid", starId);
        subscription = IdolHttpRequest.setSubscribe(
                RetrofitUtil
                        .getRetrofit()
                        .create(ApiService.class).setSignState(urlPath, data),
                new Observer<UserSignInInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                setSignStateCallback.setSignStateFinish();
                            }
                        });
                    }


                    @Override
                    public void onError(Throwable e) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // A failure sends only setSignStateError, with no finish after it,
                                // since an Rx stream ends with either onError or onCompleted.
                                setSignStateCallback.setSignStateError();
                            }
                        });
                    }


                    @Override
                    public void onNext(final UserSignInInfoResponse response) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Posted before onCompleted's finish, so a successful call
                                // delivers success and then finish.
                                setSignStateCallback.setSignStateSuccess(response);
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
     * Falls back to a new main-looper handler each time the application's handler is null.
     */
    private android.os.Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

}
