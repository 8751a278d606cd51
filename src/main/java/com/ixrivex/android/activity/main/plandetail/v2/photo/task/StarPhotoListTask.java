/*
 * Fetches one page of photos tied to a plan entry through Retrofit and RxJava and passes each
 * observer event to a StarPhotoListCallback on a UI handler. getStarPhotoList builds the query,
 * starts the request and keeps the Subscription. destroy cancels it, which stops any remaining
 * events from reaching the callback.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.StarPlanPhotoHdListResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class StarPhotoListTask {
    /**
     * Only the latest request is tracked; a new getStarPhotoList call overwrites this reference.
     */
    private Subscription subscription;

    /**
     * 图片列表
     */
    public void getStarPhotoList(String xcid, int starId, int page, String offset, final StarPhotoListCallback starPhotoListCallback){

        Map<String, Object> params = new HashMap<>();
        // The entry id goes under the xcid key, and page is sent on every call.
        params.put("xcid",xcid);
        params.put("starid",starId);
        params.put("page",page);
        // When offset is null the key is omitted entirely, so the first page can be requested
        // without one.
        if(offset != null){
            params.put("offset",offset);
        }

        // A successful response calls onNext and then onCompleted, so success is delivered before
        // finish; an error calls only onError, so no finish follows it.
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getStarPhotoList("https://api.fanapp.example/api_mobile.php?action=star_xingcheng_gaoqingtu_list",params), new Observer<StarPlanPhotoHdListResponse>() {
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starPhotoListCallback.getStarPhotoListFinish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starPhotoListCallback.getStarPhotoListError();
                    }
                });
            }

            @Override
            public void onNext(final StarPlanPhotoHdListResponse starPlanPhotoHdListResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starPhotoListCallback.getStarPhotoListSuccess(starPlanPhotoHdListResponse);
                    }
                });
            }
        });
    }

    /**
     * Does nothing when no request has been made or the subscription is already cancelled.
     */
    public void destroy() {
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    /**
     * Returns the application's handler if it has one, else a fresh handler on the main looper.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
