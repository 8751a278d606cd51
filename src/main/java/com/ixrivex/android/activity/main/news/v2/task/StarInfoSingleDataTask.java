/*
 * Fetches one star's info record by star id and delivers it to a StarInfoSingleDataCallback.
 * getStarSingleData sends starid with getqz set to 1 and builds the request through an ApiService
 * from the shared Retrofit instance. It then subscribes through the IdolHttpRequest instance.
 * Results and errors are posted to a UI handler before the callback is called, and no check is
 * made on the response before success is reported.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class StarInfoSingleDataTask {


    public void getStarSingleData(final int starid, final StarInfoSingleDataCallback starInfoSingleDataCallback){
        Map<String, Object> params = new HashMap<>();
        params.put("starid", starid);
        // getqz is fixed at 1 for every request from this task.
        params.put("getqz", 1);

        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        String url = "https://data.fanclub.example/api_moblie_idol.php?action=star_info_single";
        Observable<StarInfoListItem> observable = apiService.getStarInfoListItem(url, params);
        // Unlike the other tasks, this goes through getInstance() and does not keep the return
        // value, so this class has no field or destroy method to stop delivery.
        IdolHttpRequest.getInstance().<StarInfoListItem>setSubscribe(observable, new Observer<StarInfoListItem>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starInfoSingleDataCallback.getStarSingleDataError();
                    }
                });
            }

            @Override
            public void onNext(final StarInfoListItem starInfoListItem) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starInfoSingleDataCallback.getStarSingleDataSuccess(starInfoListItem);
                    }
                });
            }
        });
    }

    /**
     * Uses the application's handler when it is set, otherwise a new Handler on the main looper
     * for each call.
     */
    private Handler getUIHandler(){
        if(IdolApplication.getInstance().getUIHandler() != null){
            return IdolApplication.getInstance().getUIHandler();
        }else{
            return new Handler(Looper.getMainLooper());
        }
    }
}
