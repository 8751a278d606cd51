/*
 * Loads the IdolSprite through ApiService.getIdolSpriteInfo and forwards it to a
 * GetIdolSpriteInfoCallback. getDetailInfo starts the request and keeps the Subscription that
 * destroy cancels. Each Observer event is reposted as a Runnable to the UI handler, so the
 * callback runs on that handler's thread.
 */
package com.ixrivex.android.activity.main.sprite.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.activity.main.sprite.IdolSprite;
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

public class GetIdolSpriteInfoTask {
    /**
     * Holds the latest request's subscription; repeated calls overwrite it.
     */
    private Subscription mSubscription;

    public void getDetailInfo(final GetIdolSpriteInfoCallback getIdolSpriteInfoCallback) {

        Map<String, Object> conditionMap = new HashMap<>();
        // Sends with_acc as the Integer 1; this is the only parameter in the map.
        conditionMap.put("with_acc", 1);


        Observable<IdolSprite> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getIdolSpriteInfo("https://data.service.example/api_guard_angle.php?action=get_guard_angle", conditionMap);
        // Normal runs give Success then Finish; a failure gives Error and no Finish.
        mSubscription = IdolHttpRequest.setSubscribe(observable, new Observer<IdolSprite>() {
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteInfoCallback.getIdolSpriteInfoFinish();
                    }
                });
            }

            @Override
            public void onError(final Throwable e) {
                Logs.i(">>>+++GetIdolSpriteInfoTask onError Throwable ==" + e.toString());
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteInfoCallback.getIdolSpriteInfoError();
                    }
                });
            }

            @Override
            public void onNext(final IdolSprite response) {
                // Logs the IdolSprite's toString before posting, outside the UI handler.
                Logs.i(">>>+++GetIdolSpriteInfoTask onNext IdolSprite ==" + response.toString());
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteInfoCallback.getIdolSpriteInfoSuccess(response);
                    }
                });
            }
        });

    }

    /**
     * Does nothing for a missing or cancelled subscription; already posted Runnables still run.
     */
    public void destroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * App-wide UI handler when non-null, otherwise a new main-looper Handler, fetched per event.
     */
    private Handler getUIHandler() {
        return IdolApplication.getInstance().getUIHandler() != null ? IdolApplication.getInstance().getUIHandler() : new Handler(Looper.getMainLooper());
    }
}
