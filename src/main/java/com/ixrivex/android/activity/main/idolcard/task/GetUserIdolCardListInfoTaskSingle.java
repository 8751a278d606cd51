/*
 * Runs one network request for a single star's idol cards and reports the outcome through a
 * callback on the UI thread. getList builds the query parameters, including a limit taken from the
 * matching entry in the card index, subscribes through IdolHttpRequest and keeps the subscription.
 * Each Observer event is re-posted to the UI handler, so success, error and finish callbacks run
 * there rather than on the request thread. One shared instance serves all callers, and destroy
 * cancels only the most recent request.
 */
package com.ixrivex.android.activity.main.idolcard.task;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixrivex.android.activity.main.idolcard.IdolCardIndex;
import com.ixrivex.android.activity.main.idolcard.IdolCardIndexResponse;
import com.ixrivex.android.activity.main.idolcard.IdolCardResponse;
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

public class GetUserIdolCardListInfoTaskSingle{

    private Subscription subscription;

    /**
     * Created lazily with double-checked locking; every caller shares this instance and its one
     * subscription field.
     */
    private static GetUserIdolCardListInfoTaskSingle instance;
    private GetUserIdolCardListInfoTaskSingle() {}
    public static GetUserIdolCardListInfoTaskSingle getInstance() {
        if(instance == null)
        {
            synchronized (GetUserIdolCardListInfoTaskSingle.class) {
                if(instance == null)
                    instance = new GetUserIdolCardListInfoTaskSingle();
            }
        }
        return instance;
    }


    /**
     * The page argument does not reach the request; the page sent is 1, and the limit decides how
     * many cards come back.
     */
    public void getList(int status, String starId, int page, int pageNumber, IdolCardIndexResponse index,
                        final GetUserIdolCardListInfoCallback callback){
        Observable<IdolCardResponse> observable = null;
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("starid", starId);
        params.put("page", 1);
        // A non-numeric starId makes Integer.parseInt throw NumberFormatException before any
        // request is made; pageNumber is used as the limit only when starId is null or empty.
        if(starId != null && !TextUtils.isEmpty(starId)) {
            params.put("limit", getLimit(status, Integer.parseInt(starId), index));
        }else {
            params.put("limit", pageNumber);
        }
        params.put("userid", UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
        observable = RetrofitUtil.getRetrofit().create(
                ApiService.class).getUserIdolCardListInfo("https://data.cardrank.example/api_app_rank.php?action=get_user_rank_card", params);

        // Each call overwrites the stored subscription, so starting a second request drops the
        // handle on the first.
        subscription = IdolHttpRequest.setSubscribe(observable,
                new Observer<IdolCardResponse>()
                {
                    @Override
                    public void onCompleted() {
                        // Posting to the UI handler means the callback runs later on that thread,
                        // after this observer method has returned.
                        Handler uiHandler = getUIHandler();
                        uiHandler.post(new Runnable() { @Override public void run() {
                            callback.getUserIdolCardInfoFinish();
                        }});
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Errors are only logged here; the caller sees just
                        // getUserIdolCardInfoError, with no detail.
                        Logs.i(">>>+++GetUserIdolCardListInfoTask onError Throwable ==" +e.toString());
                        Handler uiHandler = getUIHandler();
                        uiHandler.post(new Runnable() { @Override public void run() {
                            callback.getUserIdolCardInfoError();
                        }});
                    }

                    @Override
                    public void onNext(final IdolCardResponse response) {
                        Logs.i(">>>+++GetUserIdolCardListInfoTask onNext IdolCardResponse ==" +response.toString());
                        Handler uiHandler = getUIHandler();
                        uiHandler.post(new Runnable() { @Override public void run() {
                            callback.getUserIdolCardInfoSuccess(response);
                        }});
                    }
                });
    }

    /**
     * Returns 0 when the index is null or empty or has no entry for sid, and the first matching
     * entry wins. Example: total 30 and has_rank_total 12 give 12 for status 1 and 18 for any
     * other status.
     */
    private int getLimit(int status, int sid, IdolCardIndexResponse indexResponse){
        if(indexResponse == null || indexResponse.list == null || indexResponse.list.size() <= 0){
            return 0;
        }
        for(int i = 0; i < indexResponse.list.size(); i++){
            IdolCardIndex cardIndex = indexResponse.list.get(i);
            if(cardIndex != null && cardIndex.sid == sid){
                Logs.i(">>>>++++getLimit status==" +status);
                Logs.i(">>>>++++getLimit cardIndex.sid==" +cardIndex.sid);
                Logs.i(">>>>++++getLimit cardIndex.total==" +cardIndex.total);
                Logs.i(">>>>++++getLimit cardIndex.has_rank_total==" +cardIndex.has_rank_total);
                // Status 1 asks for the ranked cards, anything else for the remaining ones
                if(status == 1){
                    return cardIndex.has_rank_total;
                }else{
                    return cardIndex.total - cardIndex.has_rank_total;
                }
            }
        }
        return 0;
    }

    /**
     * Cancels only the request held in the shared subscription field; callbacks already posted to
     * the UI handler still run.
     */
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    /**
     * Prefers the application's UI handler and otherwise builds a new handler on the main looper,
     * so callbacks always reach the main thread.
     */
    private Handler getUIHandler() {
        if(IdolApplication.getInstance().getUIHandler() != null){
            return IdolApplication.getInstance().getUIHandler();
        }
        return new Handler(Looper.getMainLooper());
    }

}
