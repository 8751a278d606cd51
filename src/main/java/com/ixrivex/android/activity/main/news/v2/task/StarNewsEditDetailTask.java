/*
 * Loads one news item by star id and an id parameter from a different endpoint than
 * StarNewsDetailTask, and reports through the same StarNewsDetailCallback. requestNewsDetailData
 * subscribes through IdolHttpRequest and sends stream errors to requestNewsDetailError. Each reply
 * is sorted into success or empty by whether it has a non-empty id. All callbacks are posted onto
 * a UI handler, and destroy stops delivery for the latest request.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class StarNewsEditDetailTask {

    private Subscription subscription;

    public void requestNewsDetailData(int starid, String id, final StarNewsDetailCallback starNewsDetailCallback){
        Map<String, Object> params = new HashMap<>();
        params.put("starid", starid);
        // The item is keyed by "id" here, where StarNewsDetailTask sends "mxid"; the rest of the
        // flow matches that task.
        params.put("id", id);

        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        String url =  "https://a.fanclub.example/api_mobile.php?action=get_admin_news_single";

        // Reuses getNewsDetail with another URL, so this endpoint's reply must also parse as a
        // StarPlanNews.
        Observable<StarPlanNews> observable = apiService.getNewsDetail(url, params);
        subscription = IdolHttpRequest.<StarPlanNews>setSubscribe(observable, new Observer<StarPlanNews>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starNewsDetailCallback.requestNewsDetailError();
                    }
                });
            }

            @Override
            public void onNext(final StarPlanNews starPlanNews) {

                // Null replies and empty-id replies both go to requestNewsDetailDataEmpty. Because
                // the null test comes first, get_id() is never called on null.
                if(starPlanNews != null && !StringUtil.stringIsEmpty(starPlanNews.get_id())){
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            starNewsDetailCallback.requestNewsDetailSuccess(starPlanNews);
                        }
                    });
                }else{
                    getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            starNewsDetailCallback.requestNewsDetailDataEmpty();
                        }
                    });
                }
            }
        });
    }



    /**
     * Uses the application handler when present, else a new Handler on the main looper.
     */
    private Handler getUIHandler(){
        if(IdolApplication.getInstance().getUIHandler() != null){
            return IdolApplication.getInstance().getUIHandler();
        }else{
            return new Handler(Looper.getMainLooper());
        }
    }

    public void destroy(){
        // Ignores a null or ended subscription; posts already on the handler queue still reach the
        // callback.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

}
