/*
 * Builds a Retrofit call with an empty parameter map, subscribes to it through IdolHttpRequest and
 * relays each Observer event to AddStarVoteTimeCallback by posting a Runnable to a UI handler.
 * Callback code therefore runs later on that handler's thread, not on the thread that delivered
 * the event. The subscription is kept so that destroy can cancel it.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.VoteStarResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class AddStarVoteTimeTask {

    /**
     * Overwritten on each addStarVote call, so destroy can only cancel the latest request.
     */
    private Subscription subscription;

    public void addStarVote(final AddStarVoteTimeCallback addStarVoteTimeCallback) {
        Map<String, Object> params = new HashMap<>();
        // The endpoint is passed as a full URL, and the map stays empty, so this request carries
        // no fields of its own.
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).addStarVoteTime("https://update.fanapp.example/api_mobile_star_rank.php?action=add_star_vote_time", params),
                new Observer<VoteStarResponse>() {
                    // Under the RxJava contract, onCompleted follows onNext and never follows
                    // onError, so the callback sees success then finish, or error alone.
                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                addStarVoteTimeCallback.addStarVoteFinish();
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                addStarVoteTimeCallback.addStarVoteError();
                            }
                        });

                    }

                    @Override
                    public void onNext(final VoteStarResponse voteStarResponse) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                addStarVoteTimeCallback.addStarVoteSuccess(voteStarResponse);
                            }
                        });
                    }
                });
    }

    /**
     * Unsubscribing stops further Observer events, but Runnables already posted still run, so the
     * callback may fire once more after destroy.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Prefers the application's shared handler; the fallback is bound to the main looper
     * explicitly, so it can be built from any thread.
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
