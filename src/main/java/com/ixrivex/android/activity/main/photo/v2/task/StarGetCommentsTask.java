/*
 * Requests one page of comments for a star's message in a given sort type, then passes the Rx
 * observer events on to a StarGetCommentsCallback. Each event is posted to a UI handler rather
 * than run inside the observer. The callback therefore sees success, error and finish on that
 * handler's thread.
 */
package com.ixrivex.android.activity.main.photo.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.StarPlanNewsCommentListResponsev2;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class StarGetCommentsTask {
    /**
     * Each getComments call overwrites this field, so only the latest request can be cancelled
     * through destroy().
     */
    private Subscription subscription;
    public void getComments( int starId, String messageId, int page, String offsetCount, String type, final StarGetCommentsCallback starGetCommentsCallback) {

        String url = "https://data.api-host.example/api_moblie_idol.php?action=get_user_guangying_comment";
        Map<String, Object> map = new HashMap<>();
        map.put("starid", starId);
        map.put("messageid", messageId);
        map.put("page", page);
        // Offset is optional and is left out of the map entirely when null; the presenter always
        // passes null.
        if (offsetCount != null) {
            map.put("offset", offsetCount);
        }
        map.put("type", type);

        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getComments(url, map), new Observer<StarPlanNewsCommentListResponsev2>() {
            @Override
            public void onCompleted() {
                // getCommentsFinish is posted only on normal completion. Per the Rx contract, a
                // failed request yields getCommentsError and no finish.
                getUIHandler().post(
                        new Runnable() {
                            @Override
                            public void run() {
                                starGetCommentsCallback.getCommentsFinish();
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
                                starGetCommentsCallback.getCommentsError();
                            }
                        }
                );
            }

            @Override
            public void onNext(final StarPlanNewsCommentListResponsev2 response) {
                getUIHandler().post(
                        new Runnable() {
                            @Override
                            public void run() {
                                starGetCommentsCallback.getCommentsSuccess(response);

                            }
                        }
                );
            }
        });
    }

    /**
     * Cancels the latest request if it is still running; otherwise does nothing.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
    /**
     * Prefers the application's handler and falls back to a new Handler bound to the main Looper
     * when it is null.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }

    }
}
