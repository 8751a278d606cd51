/*
 * Loads the list of IdolSpriteCard entries from ApiService.getIdolSpriteCard and relays the
 * outcome to a GetIdolSpriteCardCallback. getDetailInfo starts the request and stores the
 * Subscription that destroy cancels. Each Observer event is reposted as a Runnable on the UI
 * handler, so the callback runs on that handler's thread.
 */
package com.ixrivex.android.activity.main.sprite.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.activity.main.sprite.IdolSpriteCard;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class GetIdolSpriteCardTask {
    /**
     * Holds the subscription of the latest request only.
     */
    private Subscription mSubscription;

    public void getDetailInfo(final GetIdolSpriteCardCallback getIdolSpriteCardCallback) {

        // No filter parameters are sent; the map stays empty.
        Map<String, Object> conditionMap = new HashMap<>();


        Observable<IdolSpriteCard[]> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getIdolSpriteCard("https://data.service.example/api_guard_angle.php?action=get_card_list", conditionMap);
        // A normal run gives Success, then Finish; a failure gives Error without Finish.
        mSubscription = IdolHttpRequest.setSubscribe(observable, new Observer<IdolSpriteCard[]>() {
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteCardCallback.getIdolSpriteCardFinish();
                    }
                });
            }

            @Override
            public void onError(final Throwable e) {
                Logs.i(">>>+++GetIdolSpriteCardTask onError Throwable ==" + e.toString());
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteCardCallback.getIdolSpriteCardError();
                    }
                });
            }

            @Override
            public void onNext(final IdolSpriteCard[] response) {
                // For an array, toString logs only its type and identity hash, not the cards
                // themselves.
                Logs.i(">>>+++GetIdolSpriteCardTask onNext IdolSpriteCard ==" + response.toString());
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteCardCallback.getIdolSpriteCardSuccess(response);
                    }
                });
            }
        });

    }

    /**
     * Cancels a live subscription only; Runnables already posted still run.
     */
    public void destroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Prefers the application's handler, falling back to a new main-looper Handler when it is
     * null.
     */
    private Handler getUIHandler() {
        return IdolApplication.getInstance().getUIHandler() != null ? IdolApplication.getInstance().getUIHandler() : new Handler(Looper.getMainLooper());
    }
}
