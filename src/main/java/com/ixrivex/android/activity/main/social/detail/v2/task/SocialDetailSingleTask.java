/*
 * Fetches one social detail entry over HTTP and hands the outcome to a caller's callback through a
 * UI handler. getSocialDetail builds the query map, creates an ApiService from the shared Retrofit
 * instance, subscribes through IdolHttpRequest and keeps the returned Subscription in a field. The
 * result and the error are always posted through getUIHandler rather than passed to the callback
 * inline. destroy cancels the stored subscription when the caller no longer wants the result.
 */
package com.ixrivex.android.activity.main.social.detail.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.IdolsocialDetailFeedsingleResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class SocialDetailSingleTask {

    /**
     * Holds only the latest request's subscription, because each getSocialDetail call overwrites
     * it, so destroy can cancel only that one.
     */
    private Subscription subscription;

    public void getSocialDetail(int starId, String messageId, String source,
                                final SocialDetailSingleCallback socialDetailSingleCallback){

        Map<String, Object> queries = new HashMap<>();
        queries.put("starid", 	starId);
        queries.put("objid", 	messageId);
        queries.put("type", 	source);
        String  xStarDongtai= "https://data.social.example/api_moblie_idol_star_dongtai.php?action=get_star_dongtai_single";
        ApiService api = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<IdolsocialDetailFeedsingleResponse> observable = api.getSingleSocial(xStarDongtai, queries);
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<IdolsocialDetailFeedsingleResponse>() {

            // Completion carries no data, so a stream that ends without onNext or onError never
            // reaches the callback.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        socialDetailSingleCallback.getDetailError();
                    }
                });
            }

            @Override
            public void onNext(final IdolsocialDetailFeedsingleResponse idolsocialDetailFeedsingleResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        socialDetailSingleCallback.getDetailSuccess(idolsocialDetailFeedsingleResponse);
                    }
                });


            }

        });
    }

    public void destroy(){
        // The check makes destroy harmless before any request and when it is called twice;
        // runnables already posted to the handler are not removed here.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Prefers the application-wide handler and falls back to a new Handler on the main looper when
     * that is null, so posting always has a target.
     */
    private Handler getUIHandler(){
        if (IdolApplication.getInstance().getUIHandler() != null){
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
