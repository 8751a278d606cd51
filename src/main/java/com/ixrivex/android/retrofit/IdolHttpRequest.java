/*
 * Runs Retrofit calls as RxJava observables. setSubscribe is the shared step: it puts the request
 * and its cancellation on the io scheduler and the callbacks on the main thread. The topic methods
 * build the ApiService call, map the HttpData envelope to its list, pass it through setSubscribe
 * and return the Subscription. getInstance hands out one lazily created instance, guarded by the
 * class lock.
 */
package com.ixrivex.android.retrofit;

import com.ixrivex.android.apis.bean.Idolsubscribe;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 发出 Retrofit 请求：在 io 线程请求，在主线程回调 Observer
 */
public class IdolHttpRequest {

    /** 热门话题每页条数 */
    private static final int HOT_TOPIC_COUNT = 10;

    private static IdolHttpRequest instance;

    private IdolHttpRequest() {
    }

    public static synchronized IdolHttpRequest getInstance() {
        if (instance == null) {
            instance = new IdolHttpRequest();
        }
        return instance;
    }

    /**
     * 订阅请求，返回的 Subscription 可用来取消
     */
    public static <T> Subscription setSubscribe(Observable<T> observable, Observer<T> observer) {
        // subscribeOn sets where the call runs, while observeOn, placed last, moves only the
        // observer's callbacks to the main thread.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 热门话题：最近 days 天内的第 page 页
     */
    public Subscription getHotTopicList(int page, int days, Observer<List<Idolsubscribe>> observer) {
        // Only page and days vary here; the page size is always HOT_TOPIC_COUNT, which is 10.
        Observable<List<Idolsubscribe>> observable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .getHotTopicList(UrlUtil.GET_HOT_TOPIC, page, HOT_TOPIC_COUNT, days)
                .map(new Func1<HttpData<List<Idolsubscribe>>, List<Idolsubscribe>>() {
                    @Override
                    public List<Idolsubscribe> call(HttpData<List<Idolsubscribe>> httpData) {
                        // The observer gets the list alone; the rest of the HttpData is dropped
                        // here.
                        return httpData.getList();
                    }
                });
        return setSubscribe(observable, observer);
    }

    /**
     * 推荐话题：第 page 页，每页 count 条，type 为话题类型
     */
    public Subscription getRecommendTopicList(int page, int count, String type, Observer<List<Idolsubscribe>> observer) {
        Observable<List<Idolsubscribe>> observable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .getRecommendTopicList(UrlUtil.GET_RECOMMEND_TOPIC, page, count, type)
                .map(new Func1<HttpData<List<Idolsubscribe>>, List<Idolsubscribe>>() {
                    @Override
                    public List<Idolsubscribe> call(HttpData<List<Idolsubscribe>> httpData) {
                        return httpData.getList();
                    }
                });
        return setSubscribe(observable, observer);
    }
}
