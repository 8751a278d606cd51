/*
 * Sends one request with the open-protect action to the guard-angle endpoint and passes the
 * outcome to a caller's callback. getDetailInfo builds the call on the shared Retrofit ApiService,
 * hands it with an anonymous Observer to IdolHttpRequest.setSubscribe, and keeps the returned
 * Subscription so destroy can cancel it. Each Observer event is reposted through getUIHandler, so
 * the callback's methods run on that handler's thread.
 */
package com.ixrivex.android.activity.main.sprite.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;

public class GetIdolSpriteOpenProtectTask {
    /**
     * Only the latest request is kept: calling getDetailInfo again replaces it, and destroy then
     * cancels that one alone.
     */
    private Subscription subscription;

    public void getDetailInfo(final GetIdolSpriteOpenProtectCallback callback) {

        String idolSpriteUrl = "https://host.example/api_guard_angle.php?action=open_aixiaodou_protect";

        // The map is empty, so the action in the URL query is the only input sent.
        HashMap<String,Object> hashMap = new HashMap<>();
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).openIdolSpriteProtect(idolSpriteUrl,hashMap), new Observer<NormalResponse>() {
            // A successful run posts Success once per onNext and then Finish; a failed run posts
            // Error in place of Finish.
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getIdolSpriteConfigFinish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Logs.i(">>>+++ onError Throwable ==" + e.toString());
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getIdolSpriteConfigError();
                    }
                });
            }

            @Override
            public void onNext(final NormalResponse response) {
                Logs.i(">>>+++ onNext response ==" + response.toString());
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getIdolSpriteConfigSuccess(response);
                    }
                });
            }
        });
    }

    public void destroy() {
        // Runnables already posted stay queued, so a callback may still run just after destroy.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private Handler getUIHandler() {
        // When the application has no handler, a new main-looper Handler is built on every call.
        return (IdolApplication.getInstance().getUIHandler() != null) ? IdolApplication.getInstance().getUIHandler() : new Handler(Looper.getMainLooper());
    }

}
