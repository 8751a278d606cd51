/*
 * Sends an unfollow request for one theme id and reports the reply through
 * UnSubscribeThemeCallback. It is the counterpart of SubscribeThemeTask, with a different action
 * on the same endpoint and a delete response type. The id goes in the body under themeid, and the
 * subscription is kept so that destroy can cancel an unfinished request. Both outcomes are posted
 * to a UI-thread handler before the callback runs.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDelResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class UnSubscribeThemeTask {
    /**
     * Holds only the most recent request. A new call overwrites it, so destroy reaches only that
     * one.
     */
    private Subscription subscription;

    public void unSubscribeTheme(String themeId, UnSubscribeThemeCallback unSubscribeThemeCallback) {
        Map<String, Object> bodyMap = new HashMap<String, Object>();
        bodyMap.put("themeid", themeId);
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).unSubscribeTheme("https://update.fanapp.example/api_moblie_idol_theme.php?" +
                "action=del_theme_follow", bodyMap), new Observer<GetMainFragmentsubscribeFollowDelResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable e) {
                // The Throwable is discarded, and the callback gets only unSubscribeError.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        unSubscribeThemeCallback.unSubscribeError();
                    }
                });
            }

            @Override
            public void onNext(final GetMainFragmentsubscribeFollowDelResponse getMainFragmentsubscribeFollowDelResponse) {
                // The reply is passed on unchecked. The presenter treats a null reply or a null ok
                // field as failure.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        unSubscribeThemeCallback.unSubscribeSuccess(getMainFragmentsubscribeFollowDelResponse);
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
