/*
 * Loads one star news item by star id and mxid and routes the outcome to one of three
 * StarNewsDetailCallback methods. requestNewsDetailData subscribes to the request through
 * IdolHttpRequest. An error from the stream goes to requestNewsDetailError, while a reply is
 * sorted into success or empty depending on whether it carries an id. Every callback is posted
 * onto a UI handler, and destroy stops delivery for the most recent request.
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

public class StarNewsDetailTask {

    /**
     * Holds only the latest request's subscription, because each call replaces it.
     */
    private Subscription subscription;

    public void requestNewsDetailData(int starid, String mxid, final StarNewsDetailCallback starNewsDetailCallback){
        Map<String, Object> params = new HashMap<>();
        params.put("starid", starid);
        params.put("mxid", mxid);

        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        String url =  "https://data.fanclub.example/api_moblie_idol.php?action=get_star_news_single";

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

                // A reply counts only when it is non-null and StringUtil does not report its _id
                // as empty. For example, a reply with an empty id goes to
                // requestNewsDetailDataEmpty, not to success. The null test comes first, so
                // get_id() is never called on a null reply.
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
     * Uses the application-wide handler when it exists, otherwise a new Handler on the main
     * looper.
     */
    private Handler getUIHandler(){
        if(IdolApplication.getInstance().getUIHandler() != null){
            return IdolApplication.getInstance().getUIHandler();
        }else{
            return new Handler(Looper.getMainLooper());
        }
    }

    public void destroy(){
        // Skips a null or finished subscription; runnables already posted to the handler still
        // run.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
