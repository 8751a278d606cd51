/*
 * Fetches detail for one sprite owner as an IdolSprite and reports it through a
 * GetSpriteOwnerCallback on a UI handler. getInstance returns one process-wide instance, so every
 * caller shares its single subscription field. Each getDetail call replaces that field, and
 * destroy from any caller cancels whichever request was started last. Events map onNext to
 * getSignStateSuccess, onError to getSignStateError and onCompleted to getSignStateFinish.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class GetSpriteOwnerDetail {

    private Subscription subscription;

    /**
     * volatile lets the double-checked getInstance publish a fully built object to other threads.
     */
    private volatile static GetSpriteOwnerDetail singleton = null;

    private GetSpriteOwnerDetail() {
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, under the
     * class lock, stops two racing threads from each creating one.
     */
    public static GetSpriteOwnerDetail getInstance()  {
        if (singleton == null)  {
            synchronized (GetSpriteOwnerDetail.class) {
                if (singleton == null)  {
                    singleton = new GetSpriteOwnerDetail();
                }
            }
        }
        return singleton;
    }

    public void getDetail(String ownerId, GetSpriteOwnerCallback callback) {
        String urlPath = "https://data.fanclub.example/api_guard_angle.php?action=get_angle_owner_info";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("owner_id", ownerId);
        // with_acc is sent as the integer 1 alongside the owner id.
        params.put("with_acc", 1);
        subscription = IdolHttpRequest.setSubscribe(
                RetrofitUtil.getRetrofit().create(ApiService.class).getAngleOwnerDetail(urlPath, params),
                new Observer<IdolSprite>() {
                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.getSignStateFinish();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.getSignStateError();
                            }
                        });
                    }

                    @Override
                    public void onNext(final IdolSprite response) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.getSignStateSuccess(response);
                            }
                        });
                    }
                });
    }

    /**
     * Because the instance is shared, calling this when one screen closes also cancels a request
     * that another screen started afterwards.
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
