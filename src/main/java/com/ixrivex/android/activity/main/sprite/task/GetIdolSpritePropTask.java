/*
 * Uses a sprite prop card by sending the card's type with the use-card action to the guard-angle
 * endpoint, then reports the outcome through a GetIdolSpritePropCallback. getDetailInfo builds the
 * call on the shared Retrofit ApiService and subscribes an Observer through
 * IdolHttpRequest.setSubscribe, keeping the Subscription for destroy. The Observer reposts each
 * event through getUIHandler, so the callback code runs on that handler's thread.
 */
package com.ixrivex.android.activity.main.sprite.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.activity.main.sprite.IdolSpriteCard;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class GetIdolSpritePropTask {
    /**
     * Each getDetailInfo call overwrites this, so destroy cancels only the request that was stored
     * last.
     */
    private Subscription subscription;

    public void getDetailInfo(IdolSpriteCard card, final GetIdolSpritePropCallback getIdolSpritePropCallback) {
        Map<String, Object> params = new HashMap<>();
        // card must be non-null, or this line throws before any request is made; its type is the
        // only parameter sent.
        params.put("type", card.type);
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getGuardAngleCard("https://host.example/api_guard_angle.php?action=use_card",params), new Observer<NormalResponse>() {
            // Finish follows the Success posts of a good run; a failed run posts Error and never
            // Finish.
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getIdolSpritePropCallback.getIdolSpriteGuardAnglePropFinish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Logs.i(">>>+++GetIdolSpritePropTask onError Throwable ==" + e.toString());
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getIdolSpritePropCallback.getIdolSpriteGuardAnglePropError();
                    }
                });
            }

            @Override
            public void onNext(final NormalResponse response) {
                Logs.i(">>>+++GetIdolSpritePropTask onNext NormalResponse ==" + response.toString());
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getIdolSpritePropCallback.getIdolSpriteGuardAnglePropSuccess(response);
                    }
                });
            }
        });
    }

    public void destroy() {
        // Unsubscribing does not remove Runnables that are already posted, so they may still reach
        // the callback.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private Handler getUIHandler() {
        // When the application has none, this falls back to a main-looper Handler that is created
        // anew on each call.
        return (IdolApplication.getInstance().getUIHandler() != null) ? IdolApplication.getInstance().getUIHandler() : new Handler(Looper.getMainLooper());
    }

}
