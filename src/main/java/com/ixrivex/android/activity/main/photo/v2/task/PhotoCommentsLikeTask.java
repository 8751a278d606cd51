/*
 * Sends a like or unlike for one comment as a form map through the Retrofit ApiService, then
 * passes the Rx observer events on to a PhotoCommentsLikeCallback. Each event is posted as a
 * Runnable to a UI handler. The callback therefore runs on that handler's thread, not on the
 * thread that delivered the event.
 */
package com.ixrivex.android.activity.main.photo.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class PhotoCommentsLikeTask {
    /**
     * Holds only the most recent request's subscription. Each commentLike call overwrites it, and
     * destroy() cancels only that one.
     */
    private Subscription subscription;

    public void commentLike(String starId, String commentsId, boolean attitude, final PhotoCommentsLikeCallback photoCommentsLikeCallback) {

        Map<String, Object> map = new HashMap<>();
        map.put("starid", starId);
        map.put("commentid", commentsId);
        // The boolean attitude is sent as 1 for true and 0 for false.
        map.put("attitude", attitude ? 1 : 0);
        map.put("qzid", "569793ff7a117399398b46ab");
        String url = "https://update.api-host.example/api_moblie_idol_userquanzi.php?action=commit_comment_attitude";

        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).photoCommentLike(url, map), new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {
                // Under the Rx contract, onCompleted and onError are alternative ends of a stream.
                // So commentsLikeFinish follows a normal completion but never an error.
                getUIHandler().post(
                        new Runnable() {
                            @Override
                            public void run() {
                                photoCommentsLikeCallback.commentsLikeFinish();
                            }
                        }
                );
            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(
                        new Runnable() {
                            @Override
                            public void run() {
                                photoCommentsLikeCallback.commentsLikeError();
                            }
                        }
                );
            }

            @Override
            public void onNext(final NormalResponse normalResponse) {
                getUIHandler().post(
                        new Runnable() {
                            @Override
                            public void run() {
                                photoCommentsLikeCallback.commentsLikeSuccess(normalResponse);
                            }
                        }
                );
            }
        });
    }

    /**
     * Does nothing when no request was made or the last one has already ended or been cancelled.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
    /**
     * Uses the application's shared handler when it exists. When it is null, it falls back to a
     * new Handler on the main Looper, so events are still posted.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }

    }
}
