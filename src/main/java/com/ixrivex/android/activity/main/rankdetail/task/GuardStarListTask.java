/*
 * Requests the guard star list through NApiService rather than ApiService and passes the response,
 * unchecked, to a GuardStarListCallback on a UI handler. The only parameter sent is api_version
 * set to v2. Errors are logged on the observer's thread before the error hook is posted.
 * Completion posts the finish hook, and the latest subscription is kept so destroy can cancel it.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.GuardStarListResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class GuardStarListTask {

    private Subscription subscription;

    public GuardStarListTask() {

    }


    public void getGuardStar( GuardStarListCallback guardStarListCallback) {
        String urlPath = "https://data.fanclub.example/api_moblie_idol_pay.php?action=get_guardstar_list_v2";
        Map<String, Object> data = new HashMap<String, Object>();
        // This is the only key sent; no star or user id is added here.
        data.put("api_version", "v2");
        subscription = IdolHttpRequest.setSubscribe(
                RetrofitUtil
                        .getRetrofit()
                        .create(NApiService.class)
                        .getGuardStarList(urlPath, data),
                new Observer<GuardStarListResponse>() {
                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                guardStarListCallback.getGuardStarListFinish();
                            }
                        });
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Logged on the thread that delivers onError, before the error hook is
                        // posted.
                        Logs.i("onError:" + e.toString());
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                guardStarListCallback.getGuardStarListError();
                            }
                        });
                    }


                    @Override
                    public void onNext(final GuardStarListResponse response) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // The response goes through as is, so the callback must handle
                                // null or empty data itself.
                                guardStarListCallback.getGuardStarListSuccess(response);
                            }
                        });
                    }
                });
    }

    /**
     * After unsubscribe, runnables already queued still reach the callback.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Uses the application's handler when it is set, otherwise a new handler on the main looper.
     */
    private android.os.Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

}
