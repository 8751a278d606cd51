/*
 * Fetches one response for a star id through the ApiService getUserPersonalInfo call and relays
 * its Observer events to GetRankStarInfoCallback by posting Runnables to a UI handler. The request
 * parameters are a single entry map. The subscription from IdolHttpRequest is kept so destroy can
 * stop delivery when the caller goes away.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.RankStarInfoResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class GetRankStarInfoTask {

    /**
     * Replaced on every getRankUserInfo call, so only the newest request can be cancelled.
     */
    private Subscription subscription;

    /**
     * Sends the request as soon as it is called; nothing here blocks a second call while one is
     * pending.
     */
    public void getRankUserInfo(int starId, final GetRankStarInfoCallback getRankStarInfoCallback) {
        Map<String, Object> params = new HashMap<>();
        // Unlike the list tasks, starid goes in as a boxed Integer rather than a String; for
        // example, starId 5 is sent as the Integer 5.
        params.put("starid", starId);
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getUserPersonalInfo("https://data.fanapp.example/api_mobile_star_rank.php?action=get_user_personnal_info", params),
                new Observer<RankStarInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                getRankStarInfoCallback.getRankStarInfoFinish();
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                getRankStarInfoCallback.getRankStarInfoError();
                            }
                        });

                    }

                    @Override
                    public void onNext(final RankStarInfoResponse rankStarInfoResponse) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                getRankStarInfoCallback.getRankStarInfoSuccess(rankStarInfoResponse);
                            }
                        });
                    }
                });
    }

    /**
     * Unsubscribing stops new events, but anything already posted to the handler will still reach
     * the callback.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Uses the application's shared handler, or a new Handler bound to the main looper when that
     * is null.
     */
    private Handler getUIHandler() {
        Handler handler;
        if (IdolApplication.getInstance().getUIHandler() != null) {
            handler = IdolApplication.getInstance().getUIHandler();
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

}
