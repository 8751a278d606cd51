/*
 * Sends the get_coin_task_unaccalimed action with a user id to the wxapp list endpoint and
 * delivers the IdolSpriteTaskResp reply to a GetIdolSpriteUnacclaimedCallback. getDetailInfo
 * builds the call on the shared Retrofit ApiService, subscribes an Observer through
 * IdolHttpRequest.setSubscribe and keeps the Subscription so destroy can cancel it. The Observer
 * reposts every event through getUIHandler, so the callback runs on that handler's thread.
 */
package com.ixrivex.android.activity.main.sprite.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.activity.main.sprite.IdolSpriteTaskResp;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class GetIdolSpriteUnacclaimedTask {
    /**
     * Each getDetailInfo call overwrites this, so destroy reaches only the last request started.
     */
    private Subscription subscription;

    public void getDetailInfo(String userid, final GetIdolSpriteUnacclaimedCallback getIdolSpriteUnacclaimedCallback) {
        Map<String, Object> params = new HashMap<>();
        // type is fixed to once and userid comes straight from the caller; HashMap accepts a null
        // userid, and nothing here checks it.
        params.put("type", "once");
        params.put("userid", userid);
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getIdolSpriteTask("https://host.example/api_wxapp_list.php?action=get_coin_task_unaccalimed",params), new Observer<IdolSpriteTaskResp>() {
            // A good run posts Success for each onNext and then Finish; a failure posts Error and
            // no Finish.
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getIdolSpriteUnacclaimedCallback.getIdolSpriteUnacclaimedFinish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Logs.i(">>>+++GetIdolSpriteUnacclaimedTask onError Throwable ==" + e.toString());
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getIdolSpriteUnacclaimedCallback.getIdolSpriteUnacclaimedError();
                    }
                });
            }

            @Override
            public void onNext(final IdolSpriteTaskResp response) {
                Logs.i(">>>+++GetIdolSpriteUnacclaimedTask onNext IdolSpriteTaskResp ==" + response.toString());
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getIdolSpriteUnacclaimedCallback.getIdolSpriteUnacclaimedSuccess(response);
                    }
                });
            }
        });
    }

    public void destroy() {
        // Runnables that are already posted are not removed, so the callback can still fire after
        // this.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private Handler getUIHandler() {
        // When the application supplies no handler, a new main-looper Handler is created on every
        // call.
        return (IdolApplication.getInstance().getUIHandler() != null) ? IdolApplication.getInstance().getUIHandler() : new Handler(Looper.getMainLooper());
    }

}
