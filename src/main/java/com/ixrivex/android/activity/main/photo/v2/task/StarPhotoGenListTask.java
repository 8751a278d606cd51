/*
 * Fetches one page of the photo gen list for an xcid and a star, then passes the Rx observer
 * events on to a StarPhotoGenListCallback. Each event is wrapped in a Runnable and posted to a UI
 * handler. The callback therefore never runs directly inside the observer.
 */
package com.ixrivex.android.activity.main.photo.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.StarPlanPhotoGenListResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class StarPhotoGenListTask {
    /**
     * Replaced on each getStarPhotoGenList call, so destroy() can reach only the latest request.
     */
    private Subscription subscription;
    public void getStarPhotoGenList( String xcid, int starId, int page, String offsetCount, final StarPhotoGenListCallback starPhotoGenListCallback) {

        String url = "https://data.api-host.example/api_moblie_idol.php?action=star_xingcheng_yulantu_list";
        Map<String, Object> map = new HashMap<>();
        map.put("xcid", xcid);
        map.put("starid", starId);
        map.put("page", page);
        // The offset entry appears in the request only when the caller supplies one.
        if (offsetCount != null) {
            map.put("offset", offsetCount);
        }

        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getStarPhotoGenList(url, map), new Observer<StarPlanPhotoGenListResponse>() {
            @Override
            public void onCompleted() {
                // Finish comes only after normal completion. Because onError and onCompleted
                // exclude each other under the Rx contract, a failure produces only the error
                // callback.
                getUIHandler().post(
                        new Runnable() {
                            @Override
                            public void run() {
                                starPhotoGenListCallback.getStarPhotoGenListFinish();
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
                                starPhotoGenListCallback.getStarPhotoGenListError();
                            }
                        }
                );
            }

            @Override
            public void onNext(final StarPlanPhotoGenListResponse starPlanPhotoGenListResponse) {
                getUIHandler().post(
                        new Runnable() {
                            @Override
                            public void run() {
                                starPhotoGenListCallback.getStarPhotoGenListSuccess(starPlanPhotoGenListResponse);
                            }
                        }
                );
            }
        });
    }

    /**
     * Unsubscribes the latest request only while it is still active; repeat calls do nothing.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
    /**
     * Falls back to a new main-Looper Handler when the application has no handler yet, so events
     * are still delivered.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }

    }
}
