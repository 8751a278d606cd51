/*
 * Fetches the signed-in user's profile and returns it as UserInfo through a GetUserInfoCallback.
 * The user id is not passed in; it is read from UserParamSharedPreference at call time, so the
 * request uses whatever id is stored then. Each Rx event is posted to a UI handler before the
 * callback runs, and the latest subscription is kept for destroy.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class GetUserInfoTask {

    private Subscription subscription;

    public GetUserInfoTask() {}


    public void getUserInfoDetail( GetUserInfoCallback getUserInfoCallback) {
        String urlPath = "https://data.fanclub.example/api_moblie_idol.php?action=get_user_info";
        Map<String, Object> data = new HashMap<String, Object> ();
        // Read on each call rather than cached, so a changed stored id is picked up on the next
        // request.
        String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
        data.put("userid", userId);
        subscription = IdolHttpRequest.setSubscribe(
            RetrofitUtil
                .getRetrofit()
                .create(ApiService.class)
                .getUserInfoDetail(urlPath, data),
            new Observer<UserInfo> () {
                @Override
                public void onCompleted() {
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getUserInfoCallback.getUserInfoFinish();
                        }
                    });
                }


                // Errors end in getUserInfoFinish, the same call as completion. getUserInfoError
                // is never called from this class, and the throwable is not passed on.
                @Override
                public void onError(Throwable e) {
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getUserInfoCallback.getUserInfoFinish();
                        }
                    });
                }


                // On success the callback gets success followed by finish, since onNext is posted
                // before onCompleted.
                @Override
                public void onNext(final UserInfo response) {
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getUserInfoCallback.getUserInfoSuccess(response);
                        }
                    });
                }
            });
    }


    /**
     * Runnables already posted to the handler still run after unsubscribing.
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
