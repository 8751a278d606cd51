/*
 * Sends an unfollow request for one star through the del_user_follow action and reports the result
 * via UnFollowStarCallback. It resolves the id and platform the same way as the follow request,
 * keeps the Subscription for destroy, and posts every callback to the handler from getUIHandler so
 * receivers run on that handler's thread.
 */
package com.ixrivex.android.follow.task;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UnFollowStarResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class UnFollowStarTask {
    private Subscription subscription;

    public void unFollowStar(final StarInfoListItem starInfoListItem, final UnFollowStarCallback callback) {
        // Local here, so each call works from its own id and platform.
        String starId = null;
        String platform = null;
        // Case-insensitive: "weibo" sends the Sina uid, "ins" the ins id; an empty, null or other
        // platform sends the sid with platform "idolstar".
        if (!TextUtils.isEmpty(starInfoListItem.getPlatform()) && (starInfoListItem.getPlatform().equalsIgnoreCase("weibo"))) {
            starId = starInfoListItem.getSina_uid();
            platform = "weibo";
        } else if (!TextUtils.isEmpty(starInfoListItem.getPlatform()) && (starInfoListItem.getPlatform().equalsIgnoreCase("ins"))) {
            starId = starInfoListItem.getInsid();
            platform = "ins";
        } else {
            // The sid is turned into text by string concatenation; a sid of 7 goes out as "7".
            starId = "" + starInfoListItem.getSid();
            platform = "idolstar";
        }
        ApiService followApi = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable followObservable = followApi.setIdolUnFollow("https://update.starapp.example/api_moblie_idol_v2.php?action=del_user_follow", starId, platform);
        subscription = IdolHttpRequest.setSubscribe(followObservable, new Observer<UnFollowStarResponse>() {
            @Override
            public void onCompleted() {
                // Finish is posted on completion; onError posts its own, and a stream ends with
                // only one of the two, so finish arrives once.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.unFollowStarFinish(starInfoListItem);
                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Error then finish in a single runnable, so they reach the receiver back
                        // to back.
                        callback.unFollowStarError(starInfoListItem);
                        callback.unFollowStarFinish(starInfoListItem);
                    }
                });

            }

            @Override
            public void onNext(final UnFollowStarResponse response) {
                // Any response whose code is not the unlogged-in one, including other error codes,
                // goes to unFollowStarSuccess with the raw response.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // 10115: user is not logged in
                        if (response.getError_code() == 10115) {
                            callback.unFollowStarUnLogin(starInfoListItem);
                        } else {
                            callback.unFollowStarSuccess(starInfoListItem, response);
                        }
                    }
                });

            }
        });
    }

    /**
     * Cancels only the latest request; runnables already queued on the handler are not removed and
     * still run.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Falls back to a new main-looper handler only when the application handler is null; looked up
     * again for each event.
     */
    private Handler getUIHandler() {
        if (null != IdolApplication.getInstance().getUIHandler()) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
