/*
 * Requests the get_month_total_votetimes action from the guard-angle endpoint and hands the reply,
 * typed as IdolSpriteStar, to a GetIdolSpriteStarInfoCallback. getDetailInfo creates the call on
 * the shared Retrofit ApiService, subscribes an Observer through IdolHttpRequest.setSubscribe and
 * stores the Subscription for destroy. Every Observer event is reposted through getUIHandler
 * before the callback sees it.
 */
package com.ixrivex.android.activity.main.sprite.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.activity.main.idolcard.IdolSpriteStar;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;

public class GetIdolSpriteStarInfoTask {
    /**
     * Each getDetailInfo call replaces this, so destroy stops only the newest request.
     */
    private Subscription subscription;

    public void getDetailInfo(final GetIdolSpriteStarInfoCallback getIdolSpriteInfoCallback) {
        // No parameters are sent; the action travels in the URL query.
        HashMap<String, Object> hashMap = new HashMap<>();
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getIdolSpriteInfoMon("https://host.example/api_guard_angle.php?action=get_month_total_votetimes",hashMap), new Observer<IdolSpriteStar>() {
            // A good run posts Success for each onNext and then Finish; an error posts Error and
            // ends without Finish.
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getIdolSpriteInfoCallback.getIdolSpriteInfoFinish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Logs.i(">>>+++GetIdolSpriteStarInfoTask onError Throwable ==" + e.toString());
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getIdolSpriteInfoCallback.getIdolSpriteInfoError();
                    }
                });
            }

            @Override
            public void onNext(final IdolSpriteStar response) {
                Logs.i(">>>+++GetIdolSpriteStarInfoTask onNext IdolSpriteMon ==" + response.toString());
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getIdolSpriteInfoCallback.getIdolSpriteInfoSuccess(response);
                    }
                });
            }
        });
    }

    public void destroy() {
        // Cancelling does not withdraw Runnables that are already on the handler's queue.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private Handler getUIHandler() {
        // Without an application handler, a new Handler on the main looper is made on each call.
        return (IdolApplication.getInstance().getUIHandler() != null) ? IdolApplication.getInstance().getUIHandler() : new Handler(Looper.getMainLooper());
    }

}
