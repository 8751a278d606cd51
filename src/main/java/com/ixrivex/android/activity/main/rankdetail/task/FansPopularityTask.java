/*
 * Requests one page of a ranked list for a star, filtered by a caller-supplied type string, and
 * relays the Retrofit call's Observer events to FansPopularityCallback through a UI handler.
 * Parameters go into a HashMap that the ApiService call receives; the subscription returned by
 * IdolHttpRequest is stored so destroy can cancel it. Each call starts a new request and replaces
 * the stored subscription.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.FansRankListResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class FansPopularityTask {

    /**
     * Only the most recent request is tracked; destroy cannot reach earlier ones.
     */
    private Subscription subscription;

    public void getFansRank(int starId, String type, int page, int count, final FansPopularityCallback fansPopularityCallback) {
        Map<String, Object> params = new HashMap<>();
        // starId becomes a String while page and count stay boxed Integers; for example, starId 7,
        // page 2 and count 10 give starid "7", page 2 and count 10.
        params.put("starid", String.valueOf(starId));
        // type is stored as given; HashMap accepts null, and nothing here checks the value.
        params.put("type", type);
        params.put("page", page);
        params.put("count", count);
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getFansRankList("https://data.fanapp.example/api_mobile_star_rank.php?action=get_fans_rank_list", params),
                new Observer<FansRankListResponse>() {
                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                fansPopularityCallback.getFansRankListFinish();
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                fansPopularityCallback.getFansRankListError();
                            }
                        });

                    }

                    @Override
                    public void onNext(final FansRankListResponse fansRankListResponse) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                fansPopularityCallback.getFansRankListSuccess(fansRankListResponse);
                            }
                        });

                    }
                });
    }

    /**
     * Safe to call when no request was made, since subscription starts out null; already-posted
     * Runnables still run.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Chooses the application's handler when present, otherwise a new Handler tied to the main
     * looper.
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
