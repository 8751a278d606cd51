/*
 * Sends a votetimes count to ApiService.getIdolSpriteStar and delivers the
 * IdolSpriteStarCollectResp to a GetIdolSpriteCollectStarCallback, whose methods carry Config
 * names. getDetailInfo starts the call and keeps the Subscription for destroy. Every Observer
 * event is posted as a Runnable to the UI handler, so the callback runs there.
 */
package com.ixrivex.android.activity.main.sprite.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.activity.main.sprite.IdolSpriteStarCollectResp;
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

public class GetIdolSpriteCollectStarTask {
    /**
     * Overwritten by each getDetailInfo; earlier requests cannot be cancelled through it.
     */
    private Subscription mSubscription;

    public void getDetailInfo(int votetimes, final GetIdolSpriteCollectStarCallback getIdolSpriteCollectStarCallback) {

        Map<String, Object> conditionMap = new HashMap<>();
        // The int is boxed into an Integer under key votetimes; no range check is made, so zero or
        // a negative count is sent as given.
        conditionMap.put("votetimes", votetimes);


        Observable<IdolSpriteStarCollectResp> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getIdolSpriteStar("https://data.service.example/api_guard_angle.php?action=collect_votetimes", conditionMap);
        // A normal run calls getIdolSpriteConfigSuccess then getIdolSpriteConfigFinish; a failure
        // calls only getIdolSpriteConfigError.
        mSubscription = IdolHttpRequest.setSubscribe(observable, new Observer<IdolSpriteStarCollectResp>() {
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteCollectStarCallback.getIdolSpriteConfigFinish();
                    }
                });
            }

            @Override
            public void onError(final Throwable e) {
                // The log text names GetIdolSpriteInfoTask, so this request's entries appear under
                // that name.
                Logs.i(">>>+++GetIdolSpriteInfoTask onError Throwable ==" + e.toString());
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteCollectStarCallback.getIdolSpriteConfigError();
                    }
                });
            }

            @Override
            public void onNext(final IdolSpriteStarCollectResp response) {
                Logs.i(">>>+++GetIdolSpriteInfoTask onNext IdolSprite ==" + response.toString());
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteCollectStarCallback.getIdolSpriteConfigSuccess(response);
                    }
                });
            }
        });

    }

    /**
     * No-op when nothing is subscribed; Runnables already queued still reach the callback.
     */
    public void destroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Returns the app's UI handler or, if null, a new main-looper Handler.
     */
    private Handler getUIHandler() {
        return IdolApplication.getInstance().getUIHandler() != null ? IdolApplication.getInstance().getUIHandler() : new Handler(Looper.getMainLooper());
    }
}
