/*
 * Requests a user's rank cards through Retrofit and RxJava and posts each outcome to a main-looper
 * handler. A single lazily built instance serves the whole process. It keeps the Subscription of
 * the latest request so destroy can cancel it. A response counts as success only when its list has
 * at least one entry; a null or empty response goes to the error callback, the same as a failure.
 */
package com.ixrivex.android.activity.main.pageuser.usercard.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.activity.main.idolcard.IdolCardResponse;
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

public class UserCardViewListTask {
    private static UserCardViewListTask instance = null;

    /**
     * Holds only the most recent request, so destroy cancels just the request started last.
     */
    private Subscription subscription;

    private UserCardViewListTask() {
    }

    /**
     * Checks null both before and inside the class lock, so only the first caller constructs the
     * instance.
     */
    public static UserCardViewListTask getInstance() {
        if (instance == null) {
            synchronized (UserCardViewListTask.class) {
                if (instance == null) {
                    instance = new UserCardViewListTask();
                }
            }
        }
        return instance;
    }

    public void getList(String userid, final UserCardViewListCallback callback) {
        // The user id is sent as the request's only parameter.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userid);
        Observable<IdolCardResponse> mObservable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .getUserIdolCardListInfo("https://data.fanapp.example/api_app_rank.php?action=get_user_rank_card_all", map);
        subscription = IdolHttpRequest.setSubscribe(mObservable, new Observer<IdolCardResponse>() {
            @Override
            public void onCompleted() {
                // Runnables posted to the same looper run in order, so finish runs after the
                // success or error runnable already posted by onNext.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getDetailConfigFinish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Logs.i(">>>+++UserCardViewListTask onError Throwable ==" + e.toString());
                // Under the Rx Observer contract onCompleted does not follow onError, so on
                // failure the caller receives error but not finish.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getDetailConfigError();
                    }
                });
            }

            @Override
            public void onNext(final IdolCardResponse response) {
                Logs.i(">>>+++UserCardViewListTask onNext response ==" + response);
                // A response whose list has 0 entries fails this test and is reported through
                // getDetailConfigError.
                if (null != response && response.list != null && response.list.size() > 0) {
                    Logs.i(">>>+++UserCardViewListTask onNext getDetailConfigSuccess ==");
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.getDetailConfigSuccess(response);
                        }
                    });
                } else {
                    Logs.i(">>>+++UserCardViewListTask onNext getDetailConfigError ==");
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.getDetailConfigError();
                        }
                    });
                }
            }
        });
    }

    public void destroy() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Prefers the application's handler and otherwise builds a new handler on the main looper.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null)
            return IdolApplication.getInstance().getUIHandler();
        else
            return new Handler(Looper.getMainLooper());
    }
}
