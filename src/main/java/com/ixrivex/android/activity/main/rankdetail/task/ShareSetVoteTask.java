/*
 * Sends the share-set-vote request with no parameters and reports the reply through a
 * ShareSetVoteCallback. addStarVote subscribes through IdolHttpRequest and stores the subscription
 * for destroy. Each Rx event is posted to a UI handler so the callback runs there: onNext as
 * success, onError as error, onCompleted as finish.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.ShareSetVoteResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;

public class ShareSetVoteTask {

    private Subscription subscription;

    public ShareSetVoteTask() {

    }


    public void addStarVote(ShareSetVoteCallback shareSetVoteCallback) {
        String urlPath = "https://update.fanclub.example/api_app_rank.php?action=share_set_vote";
        // Left empty; no star or user id is added here.
        HashMap<String, Object> data = new HashMap<String, Object>();
        subscription = IdolHttpRequest.setSubscribe(
                RetrofitUtil
                        .getRetrofit()
                        .create(ApiService.class).shareSetVote(urlPath, data),
                new Observer<ShareSetVoteResponse>() {
                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Reached only after a stream that did not fail; an error posts
                                // shareSetVoteError without this.
                                shareSetVoteCallback.shareSetVoteFinish();
                            }
                        });
                    }


                    @Override
                    public void onError(Throwable e) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                shareSetVoteCallback.shareSetVoteError();
                            }
                        });
                    }


                    @Override
                    public void onNext(final ShareSetVoteResponse response) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // The response is handed over unchecked, so the callback decides
                                // what counts as a successful vote.
                                shareSetVoteCallback.shareSetVoteSuccess(response);
                            }
                        });
                    }
                });
    }

    /**
     * Cancels only the subscription from the latest addStarVote call; runnables already posted
     * still run.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Uses the application's handler when it is set, otherwise a fresh handler bound to the main
     * looper.
     */
    private android.os.Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

}
