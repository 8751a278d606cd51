/*
 * Requests one idol's exclusive cards for the current user and posts the result to a
 * GetUserExclusiveCardCallback on a UI handler. A single shared instance serves all callers.
 * getList sizes the request's limit from the index response through getLimit, so with no index or
 * no matching entry the limit becomes 0. GetUserExclusiveCardTask drives it once per id in its
 * chain.
 */
package com.ixrivex.android.activity.main.idolcard.task;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixrivex.android.activity.main.idolcard.IdolCardExclusive;
import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndex;
import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndexResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class GetUserExclusiveCardTaskSingle {
    /**
     * Shared by every caller through the singleton; each getList overwrites it, so destroy cancels
     * only the most recent request.
     */
    private Subscription subscription;

    private static GetUserExclusiveCardTaskSingle instance;

    private GetUserExclusiveCardTaskSingle() {
    }

    /**
     * Lazily creates the one instance, checking again inside the class lock so two threads passing
     * the first check together still build only one.
     */
    public static GetUserExclusiveCardTaskSingle getInstance() {
        if (instance == null) {
            synchronized (GetUserExclusiveCardTaskSingle.class) {
                if (instance == null) {
                    instance = new GetUserExclusiveCardTaskSingle();
                }
            }
        }
        return instance;
    }

    public void getList(int status, String starid, int page, int limit, IdolCardExclusiveIndexResponse index, final GetUserExclusiveCardCallback callback) {
        String url = "https://data.fanapp.example/api_app_rank.php?action=get_user_exclusive_card";
        Map<String, Object> extra = new HashMap<>();
        extra.put("status", status);

        extra.put("starid", starid);
        // The page value sent is fixed at 1.
        extra.put("page", 1);
        // For a non-empty star id the limit comes from the index counts; only an empty id uses the
        // caller's limit.
        if (null != starid && !TextUtils.isEmpty(starid)) {
            extra.put("limit", getLimit(status, starid, index));
        } else {
            extra.put("limit", limit);
        }

        // The user id is read from stored preferences rather than passed in by the caller.
        String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
        extra.put("userid", userId);

        Observable<IdolCardExclusive> listOrderObservable = RetrofitUtil.getRetrofit().
                create(ApiService.class).getIdolCardExclusive(url, extra);

        subscription = IdolHttpRequest.setSubscribe(listOrderObservable, new Observer<IdolCardExclusive>() {
            @Override
            public void onCompleted() {
                /*完成后的回调*/
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getUserExclusivecardFinish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                /*错误的回调*/
                Logs.i(">>>+++onError Throwable ==" + e.toString());
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getUserExclusivecardError();
                    }
                });
            }

            @Override
            public void onNext(final IdolCardExclusive idolCardExclusive) {//最后拿到的是什么，这里就是什么
                /*正确的回调*/
                Logs.i(">>>+++onNext IdolCardExclusive ==" + idolCardExclusive.toString());
                // Success, error and finish are each posted through getUIHandler before reaching
                // the callback.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getUserExclusivecardSuccess(idolCardExclusive);
                    }
                });
            }
        });
    }

    /**
     * Example: an entry with total 10 and has_exclusive_total 3 gives 3 for status 1 and 7 for any
     * other status. The sid match ignores case. A null or empty index, or no matching sid, gives
     * 0.
     */
    private int getLimit(int status, String currentCateId, IdolCardExclusiveIndexResponse index) {
        /*status为1时取已拥有的质感卡数量，否则取该偶像其余的卡牌数量*/
        if (null != index && null != index.list && index.list.size() > 0) {
            // The first matching entry wins; later entries with the same sid are ignored.
            for (int i = 0; i < index.list.size(); i++) {
                IdolCardExclusiveIndex cardIndex = index.list.get(i);
                if (null != cardIndex && null != cardIndex.sid && cardIndex.sid.equalsIgnoreCase(currentCateId)) {
                    Logs.i(">>>>++++GetUserExclusiveCardTaskSingle getLimit status==" + status);
                    Logs.i(">>>>++++GetUserExclusiveCardTaskSingle getLimit cardIndex.sid==" + cardIndex.sid);
                    Logs.i(">>>>++++GetUserExclusiveCardTaskSingle getLimit cardIndex.total==" + cardIndex.total);
                    Logs.i(">>>>++++GetUserExclusiveCardTaskSingle getLimit cardIndex.has_exclusive_total==" + cardIndex.has_exclusive_total);
                    if(status == 1){
                        return cardIndex.has_exclusive_total;
                    }else{
                        return (cardIndex.total - cardIndex.has_exclusive_total);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Skips when no request was made or it has already ended.
     */
    public void destroy() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Uses the application's shared UI handler when present, otherwise a new Handler on the main
     * looper.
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
