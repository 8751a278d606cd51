/*
 * Sends a follow request for one theme id and reports the server's reply through
 * SubscribeThemeCallback. The id goes in the request body under themeid. The subscription returned
 * by IdolHttpRequest.setSubscribe is kept so that destroy can cancel it before it finishes.
 * Replies and errors are both posted to a UI-thread handler first, so the callback always runs on
 * the main thread.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowAddResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class SubscribeThemeTask {
    /**
     * Holds only the most recent request. Calling subscribeTheme again overwrites it, so destroy
     * can no longer cancel the earlier one.
     */
    private Subscription subscription;

    public void subscribeTheme(String themeId, SubscribeThemeCallback subscribeThemeCallback) {
        Map<String, Object> bodyMap = new HashMap<String, Object>();
        bodyMap.put("themeid", themeId);
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).subscribeTheme("https://update.fanapp.example/api_moblie_idol_theme.php?" +
                "action=add_theme_follow", bodyMap), new Observer<GetMainFragmentsubscribeFollowAddResponse>() {
            @Override
            public void onCompleted() {
            }

            // The error detail is dropped, and the caller gets only subscribeError.
            @Override
            public void onError(final Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        subscribeThemeCallback.subscribeError();
                    }
                });
            }

            @Override
            public void onNext(final GetMainFragmentsubscribeFollowAddResponse getMainFragmentsubscribeFollowAddResponse) {
                // The reply is passed on without checks. The presenter treats a null reply or a
                // null ok field as failure.
                getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                subscribeThemeCallback.subscribeSuccess(getMainFragmentsubscribeFollowAddResponse);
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

    private Handler getUIHandler() {
        // Uses the application's shared handler and builds a main-looper handler only when that
        // handler is null.
        return IdolApplication.getInstance().getUIHandler() != null ? IdolApplication.getInstance().getUIHandler() : new Handler(Looper.getMainLooper());
    }
}
