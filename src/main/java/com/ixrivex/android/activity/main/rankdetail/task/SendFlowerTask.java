/*
 * Issues the ApiService.getSendFlower request for a given owner id and reports the reply through a
 * SendFlowerCallback on a UI handler. The class is a lazily created process-wide singleton, so all
 * callers share the one subscription field. Every call replaces that field, and any caller's
 * destroy cancels the latest request, whoever started it. Each Rx event becomes the matching
 * error, finish or success hook.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.bean.SendFlowerResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class SendFlowerTask {

    private Subscription subscription;

    /**
     * volatile makes the instance built under the lock visible to threads that skip the lock in
     * getInstance.
     */
    private volatile static SendFlowerTask singleton = null;

    private SendFlowerTask() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null. The second
     * check stops a thread that waited on the lock from building another instance.
     */
    public static SendFlowerTask getInstance()  {
        if (singleton == null)  {
            synchronized (SendFlowerTask.class) {
                if (singleton == null)  {
                    singleton = new SendFlowerTask();
                }
            }
        }
        return singleton;
    }

    /**
     * Sends only owner_id. Each call starts a new request even if one is still running, and the
     * earlier request can no longer be reached through destroy.
     */
    public void getGuardRank(String ownerId, SendFlowerCallback callback) {
        String urlPath = "https://data.fanclub.example/api_guard_angle.php?action=send_gather_flower";
        Map<String, Object> data = new HashMap<>();
        data.put("owner_id", ownerId);
        subscription = IdolHttpRequest.setSubscribe(
                RetrofitUtil
                        .getRetrofit()
                        .create(ApiService.class)
                        .getSendFlower(urlPath, data),
                new Observer<SendFlowerResponse>() {
                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.getSendFlowerFinish();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.getSendFlowerError();
                            }
                        });
                    }

                    @Override
                    public void onNext(final SendFlowerResponse normalResponse) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.getSendFlowerSuccess(normalResponse);
                            }
                        });
                    }
                });
    }

    /**
     * All callers share this instance, so calling this from one screen also stops a request begun
     * by another.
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
