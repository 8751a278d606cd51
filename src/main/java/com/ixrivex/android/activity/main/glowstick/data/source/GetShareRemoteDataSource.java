/*
 * Fetches share data over the network with Retrofit and RxJava and maps the stream's events onto
 * the callback. Each emitted response hands its share field to getDataSuccess, an error goes to
 * getDataError and completion goes to getDataFinish. The request's Subscription is kept so destroy
 * can cancel it. initShareData does nothing here.
 */
package com.ixrivex.android.activity.main.glowstick.data.source;

import com.ixrivex.android.apis.bean.GetGlowShareDataResponse;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class GetShareRemoteDataSource implements GetShareDataSource{

    /**
     * Holds only the latest request: each getShareData call overwrites it, so destroy cancels only
     * that one.
     */
    private Subscription subscription;

    @Override
    public void initShareData() {

    }

    @Override
    public void getShareData(final GetShareDataCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getGlowShareData(
                "https://data.example/api_moblie_idol_v2.php?action=get_share_detail", map);
        IdolHttpRequest.getInstance();
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<GetGlowShareDataResponse>() {

            @Override
            public void onCompleted() {
                callback.getDataFinish();
            }

            // In RxJava onError ends the stream without onCompleted, so on failure the caller gets
            // getDataError but no getDataFinish.
            @Override
            public void onError(Throwable e) {
                callback.getDataError();
            }

            @Override
            public void onNext(GetGlowShareDataResponse getGlowShareDataResponse) {
                callback.getDataSuccess(getGlowShareDataResponse.share);
            }
        });
    }

    @Override
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }
}
