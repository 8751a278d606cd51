/*
 * Fetches an IdolSpriteAccResp for one user through the Retrofit ApiService and relays the RxJava
 * events to a GetIdolSpriteAccCallback. getDetailInfo starts the request and keeps its
 * Subscription for destroy to cancel. Each event is reposted as a Runnable on the UI handler, so
 * the callback runs on that handler's thread.
 */
package com.ixrivex.android.activity.main.sprite.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.activity.main.sprite.IdolSpriteAccResp;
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

public class GetIdolSpriteAccTask {
    /**
     * Only the latest getDetailInfo subscription is kept; calling it twice overwrites the first,
     * which destroy can then no longer cancel.
     */
    private Subscription mSubscription;

    public void getDetailInfo(String userId, final GetIdolSpriteAccCallback getIdolSpriteAccCallback) {

        Map<String, Object> conditionMap = new HashMap<>();
        conditionMap.put("userid", userId);


        Observable<IdolSpriteAccResp> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getIdolSpriteAcc("https://data.service.example/api_guard_angle.php?action=get_angle_accs", conditionMap);
        // On success RxJava delivers onNext then onCompleted, so the callback sees Success
        // followed by Finish; on failure only onError fires, so Error arrives and Finish does not.
        mSubscription = IdolHttpRequest.setSubscribe(observable, new Observer<IdolSpriteAccResp>() {
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteAccCallback.getIdolSpriteAccFinish();
                    }
                });
            }

            @Override
            public void onError(final Throwable e) {
                Logs.i(">>>+++GetIdolSpriteAccTask onError Throwable ==" + e.toString());
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteAccCallback.getIdolSpriteAccError();
                    }
                });
            }

            @Override
            public void onNext(final IdolSpriteAccResp response) {
                Logs.i(">>>+++GetIdolSpriteAccTask onNext IdolSpriteAcc ==" + response.toString());
                getUIHandler().post(new Runnable() {
                    public void run() {
                        getIdolSpriteAccCallback.getIdolSpriteAccSuccess(response);
                    }
                });
            }
        });

    }

    /**
     * Skips a null or already cancelled subscription; Runnables already posted stay queued, so a
     * callback can still run after this.
     */
    public void destroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Looked up per event: the application's shared handler when non-null, else a new Handler on
     * the main looper.
     */
    private Handler getUIHandler() {
        return IdolApplication.getInstance().getUIHandler() != null ? IdolApplication.getInstance().getUIHandler() : new Handler(Looper.getMainLooper());
    }
}
