/*
 * Casts a vote for a star and reports the outcome to a VoteByStarsCallback on the UI thread.
 * voteByStars reads the local teen-mode switch, sends it with the star id, and routes each
 * observer event through the UI handler. A response that refuses the vote because of the teen
 * limit becomes a showTeenModelDialog call instead of a success. destroy cancels the stored
 * subscription.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.VoteStarResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.teenmodel.TeenModelParam;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class VoteByStarsTask {

    private Subscription subscription;

    public void voteByStars(String starId, final VoteByStarsCallback voteByStarsCallback) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("starid", starId);
        // The local teen-mode state is read on every call and sent as the string "1" when on and
        // "0" when off.
        if (TeenModelParam.getInstance().getTeenModelStatus(IdolApplication.getContext())) {
            hashMap.put("younger_limit_open", "1");
        } else {
            hashMap.put("younger_limit_open", "0");
        }
        Observable<VoteStarResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).voteByStars("https://update.fanapp.example/api_app_rank.php?action=vote_star_wxapp", hashMap);
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<VoteStarResponse>() {
            // onCompleted still follows onNext, so Finish is called after either the dialog or the
            // success callback.
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        voteByStarsCallback.voteByStarsFinish();
                    }
                });
            }

            @Override
            public void onError(final Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        voteByStarsCallback.voteByStarsError();
                    }
                });
            }

            @Override
            public void onNext(final VoteStarResponse voteStarResponse) {
                // Only ok 0 together with younger_limit_open 1 opens the dialog; ok 0 with any
                // other younger_limit_open still goes to voteByStarsSuccess, which then receives
                // the refused response.
                if (voteStarResponse.ok == 0 && voteStarResponse.younger_limit_open == 1) {
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            voteByStarsCallback.showTeenModelDialog();
                        }
                    });
                } else {
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            voteByStarsCallback.voteByStarsSuccess(voteStarResponse);
                        }
                    });
                }
            }
        });
    }

    /**
     * Cancels only the last subscription; callbacks already posted to the handler still run.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
