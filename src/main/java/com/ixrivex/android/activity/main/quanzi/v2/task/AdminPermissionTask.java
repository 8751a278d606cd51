/*
 * Requests a circle's admin authority from the server and hands the reply back through
 * AdminPermissionCallback. getPermission builds a parameter map holding the circle id, creates the
 * API service from the shared Retrofit instance and subscribes through IdolHttpRequest. The reply
 * and any error are both posted to a UI handler before the callback runs. The resulting
 * subscription is kept so destroy can cancel it.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.GetAdminAuthorityResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * <p/>
 * 请求圈子的管理权限
 */

public class AdminPermissionTask {
    /**
     * Holds only the latest request's subscription; a second getPermission call replaces it, so
     * destroy cancels that one alone.
     */
    private Subscription subscription;

    /**
     * 获取管理员权限
     * @param qzId
     * @param adminPermissionCallback
     */
    public void getPermission(String qzId, final AdminPermissionCallback adminPermissionCallback){
        final Map<String, Object> param = new HashMap<>();
        param.put("qzid", qzId);
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<GetAdminAuthorityResponse> observable = apiService.getAdminAuthority("https://data.fanapp.example/api_moblie_idol_userquanzi.php?action=get_admin_authority", param);
        subscription = IdolHttpRequest.setSubscribe(observable, new Observer<GetAdminAuthorityResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped here, because the callback's error method takes no
                // argument.
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        adminPermissionCallback.getPermissionError();
                    }
                });

            }

            @Override
            public void onNext(final GetAdminAuthorityResponse getAdminAuthorityResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        adminPermissionCallback.getPermissionSuccess(getAdminAuthorityResponse);
                    }
                });

            }
        });
    }
    public void destroy(){
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    /**
     * Prefers the application's shared UI handler and falls back to a fresh Handler on the main
     * looper when that is null.
     */
    private Handler getUIHandler() {
        if( null == IdolApplication.getInstance().getUIHandler()) {
            return new Handler(Looper.getMainLooper());
        }
        else {
            return IdolApplication.getInstance().getUIHandler();
        }
    }
}
