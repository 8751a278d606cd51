/*
 * Loads a user's rank-card index from the ranking API and reports it through a
 * GetUserIdolCardInfoCallback. The response envelope is mapped to its inner list, and a non-empty
 * list is wrapped in an IdolCardIndexResponse for the success callback. Every outcome is posted
 * through a UI handler. The Subscription is kept so destroy can cancel the request.
 */
package com.ixrivex.android.activity.main.idolcard.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.activity.main.idolcard.IdolCardIndex;
import com.ixrivex.android.activity.main.idolcard.IdolCardIndexResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;

public class GetUserIdolCardInfoTask {

    /**
     * Only the latest request; a repeat getDetailInfo call replaces it.
     */
    private Subscription subscription;

    public GetUserIdolCardInfoTask() {
    }

    public void getDetailInfo(String id, final GetUserIdolCardInfoCallback getUserIdolCardInfoCallback) {
        String detailUrl = "https://data.fanapp.example/api_app_rank.php?action=get_user_rankcard_index";
        Map<String, Object> extra = new HashMap<>();
        extra.put("userid", id);

        Observable<List<IdolCardIndex>> listOrderObservable = RetrofitUtil.getRetrofit().
                create(ApiService.class).getUserIdolCardInfo(detailUrl, extra).map(new Func1<HttpData<List<IdolCardIndex>>, List<IdolCardIndex>>() {
            @Override
            public List<IdolCardIndex> call(HttpData<List<IdolCardIndex>> response) {
                return response.getList();
            }
        });

        subscription = IdolHttpRequest.setSubscribe(listOrderObservable, new Observer<List<IdolCardIndex>>() {
            @Override
            public void onCompleted() {
                /*完成后的回调*/
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getUserIdolCardInfoCallback.getUserIdolCardInfoFinish();
                    }
                });
            }

            // Only the error text is logged; the callback receives no exception.
            @Override
            public void onError(Throwable e) {
                /*错误的回调*/
                Logs.i(">>>+++GetUserIdolCardInfoTask onError Throwable ==" + e.toString());
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getUserIdolCardInfoCallback.getUserIdolCardInfoError();
                    }
                });
            }

            @Override
            public void onNext(final List<IdolCardIndex> response) {//最后拿到的是什么，这里就是什么
                /*正确的回调*/
                Logs.i(">>>+++GetUserIdolCardInfoTask onNext IdolCardIndexResponse ==" + response);
                // A null or empty list is reported as an error, so error can mean no cards as well
                // as a failed request.
                if (null != response && response.size() > 0) {
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The wrapper is built inside the posted runnable, so it is created on
                            // the handler's thread.
                            getUserIdolCardInfoCallback.getUserIdolCardInfoSuccess(new IdolCardIndexResponse(response));
                        }
                    });
                } else {
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getUserIdolCardInfoCallback.getUserIdolCardInfoError();
                        }
                    });
                }
            }
        });
    }

    /**
     * Skips when nothing was requested or the request has already ended.
     */
    public void destroy() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Prefers the application's shared UI handler and otherwise creates one on the main looper;
     * all three callbacks go through it.
     */
    private Handler getUIHandler() {
        Handler handler = null;
        if (null != IdolApplication.getInstance().getUIHandler()) {
            handler = IdolApplication.getInstance().getUIHandler();
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
