/*
 * Sends a coin-paid vote for a star and reports the result to a VoteByCoinCallback on the UI
 * thread. voteByCoin posts the star id and amount, subscribes through IdolHttpRequest and stores
 * the Subscription that destroy later cancels. Every observer event is wrapped in a Runnable and
 * posted to the UI handler, so the callbacks run in the order the observer received the events.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.VotePayResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class VoteByCoinTask {

    private Subscription subscription;

    public void voteByCoin(String starId, long votePrice, final VoteByCoinCallback voteByCoinCallback) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("starid", starId);
        // votePrice goes in as a Long under stars_num, unlike starid, which arrives already as a
        // string.
        hashMap.put("stars_num", votePrice);
        Observable<VotePayResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).voteByCoin("https://update.fanapp.example/api_mobile_star_rank.php?action=vote_star_wxapp_with_coin", hashMap);
        // A successful call yields Success and then Finish; a failed one yields only Error, and
        // the Throwable is not passed on.
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<VotePayResponse>() {
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        voteByCoinCallback.voteByCoinFinish();
                    }
                });
            }

            @Override
            public void onError(final Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        voteByCoinCallback.voteByCoinError();
                    }
                });
            }

            @Override
            public void onNext(final VotePayResponse votePayResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        voteByCoinCallback.voteByCoinSuccess(votePayResponse);
                    }
                });
            }
        });
    }

    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Prefers the application's shared handler and falls back to a new main-looper handler when
     * that is null, so events still reach the main thread before the application handler exists.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
