/*
 * Fetches a user's exclusive-card index from the ranking API and hands the outcome back through a
 * GetUserExclusiveCardIndexCallback. getDetailInfo builds the request, subscribes through
 * IdolHttpRequest and keeps the Subscription so destroy can cancel it. Every observer event is
 * re-posted to a UI handler before the callback runs. Call destroy when the caller goes away so a
 * late response does not reach it.
 */
package com.ixrivex.android.activity.main.idolcard.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndexResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class GetUserExclusiveCardIndexTask {

    /**
     * Holds only the latest request; a second getDetailInfo call replaces it, so destroy cancels
     * just that one.
     */
    private Subscription subscription;

    public GetUserExclusiveCardIndexTask() {
    }

    public void getDetailInfo(String id, final GetUserExclusiveCardIndexCallback callback) {

        String detailUrl = "https://data.fanapp.example/api_app_rank.php?action=get_user_exclusive_card_index";
        Map<String, Object> extra = new HashMap<>();
        // The user id is the only query parameter besides the action already in the URL.
        extra.put("userid", id);
        Observable<IdolCardExclusiveIndexResponse> cardObservable = RetrofitUtil.getRetrofit().
                create(ApiService.class).getIdolCardExclusivecardIndex(detailUrl, extra);
        subscription = IdolHttpRequest.setSubscribe(cardObservable, new Observer<IdolCardExclusiveIndexResponse>() {
            @Override
            public void onCompleted() {
                /*完成后的回调*/
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getUserExclusivecardIndexFinish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                /*错误的回调*/
                Logs.i(">>>+++onError Throwable =="+e.toString());
                // Errors are only logged here; the callback gets no exception details.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getUserExclusivecardIndexError();
                    }
                });
            }

            @Override
            public void onNext(final IdolCardExclusiveIndexResponse idolCardExclusiveIndexResponse) {//最后拿到的是什么，这里就是什么
                /*正确的回调*/
                Logs.i(">>>+++onNext IdolCardExclusiveIndexResponse =="+idolCardExclusiveIndexResponse.toString());
                // The response object is handed to the callback as received.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getUserExclusivecardIndexSuccess(idolCardExclusiveIndexResponse);
                    }
                });

            }
        });
    }

    public void destroy() {
        // Skips when nothing was requested yet or the request has already ended.
        if(null != subscription && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    private Handler getUIHandler(){
        Handler handler = null;
        // Prefers the application's shared UI handler and otherwise builds a Handler on the main
        // looper; every callback is posted through it.
        if(null != IdolApplication.getInstance().getUIHandler()){
            handler = IdolApplication.getInstance().getUIHandler();
        }else{
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
