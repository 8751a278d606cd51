/*
 * Loads a star's monthly honor list and hands it to a GuardRankListCallback on a UI handler. In
 * onNext, a list with at least one entry goes through handleResponse, which pads it to three items
 * in place, and then to getGuardRankListSuccess. An empty or missing list goes to
 * getGuardRankListError instead. Because onCompleted still follows, the callback then also gets
 * getGuardRankListFinish.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.GuardRankListResponse;
import com.ixrivex.android.apis.bean.GuardRankItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class GuardRankListTask {

    private Subscription subscription;

    public GuardRankListTask() {

    }


    public void getGuardRank(int starId, GuardRankListCallback callback) {
        String urlPath = "https://data.fanclub.example/api_moblie_idol.php?action=get_month_honor_list";
        Map<String, Object> data = new HashMap<String,Object>();
        // The int id is converted to a String, so 1024 is sent as "1024".
        data.put("starid", String.valueOf(starId));
        subscription = IdolHttpRequest.setSubscribe(
                RetrofitUtil
                        .getRetrofit()
                        .create(ApiService.class)
                        .getGuardRankList(urlPath, data),
                new Observer<GuardRankListResponse>() {
                    @Override
                    public void onCompleted() {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.getGuardRankListFinish();
                            }
                        });
                    }


                    @Override
                    public void onError(Throwable e) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // A failed stream reaches only the error hook, because Rx does not
                                // follow onError with onCompleted.
                                callback.getGuardRankListError();
                            }
                        });
                    }


                    @Override
                    public void onNext(final GuardRankListResponse response) {
                        getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Checked inside the runnable on the handler thread; a null
                                // response, a null list or zero entries all go to the error hook.
                                if (response != null && response.list != null && response.list.size() >= 1) {
                                    callback.getGuardRankListSuccess(handleResponse(response));
                                } else {
                                    callback.getGuardRankListError();
                                }
                            }
                        });
                    }
                });
    }

    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    // pads a list of one or two entries up to three with empty items
    private GuardRankListResponse handleResponse(GuardRankListResponse response){
        Logs.i("handleResponse response==" + response);
        // The list is changed in place and the same object is returned. A list of three or more
        // entries, or a null response, comes back unchanged. Example: a two-entry list gets one
        // blank GuardRankItem and returns with size three.
        if (response != null && response.list != null && response.list.size() == 1){
            Logs.i("handleResponse response.size==1");
            response.list.add(new GuardRankItem());
            response.list.add(new GuardRankItem());
        } else if (response != null && response.list != null && response.list.size() == 2){
            Logs.i("handleResponse response.size==2");
            response.list.add(new GuardRankItem());
        }
        return response;
    }

    /**
     * A handler is looked up per event, so a new main-looper handler is created each time the
     * application handler is null.
     */
    private android.os.Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

}
