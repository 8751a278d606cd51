/*
 * Fetches one page of a star's album list through Retrofit and RxJava and hands each observer
 * event to a StarPhotoAlbumListCallback on a UI handler. getStarPhotoList builds the query map,
 * starts the request and stores its Subscription. destroy cancels that subscription so later
 * events are not delivered.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.task;

import android.os.Handler;
import android.os.Looper;

import com.ixrivex.android.apis.StarPlanPhotoAlbumListResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class StarPhotoAlbumListTask {
    /**
     * Holds only the most recent request's subscription; calling getStarPhotoList again replaces
     * the stored one.
     */
    private Subscription subscription;

    /**
     * 相册列表
     */
    public void getStarPhotoList(String tjid, int starId, int page, String offset, final StarPhotoAlbumListCallback starPhotoAlbumListCallback){

        Map<String, Object> params = new HashMap<>();
        params.put("tjid",tjid);
        params.put("starid",starId);
        params.put("page",page);
        // A null offset leaves the key out of the query instead of sending it empty; page is
        // always sent.
        if(offset != null){
            params.put("offset",offset);
        }

        // Under the RxJava Observer contract a successful request gives onNext and then
        // onCompleted, so the callback sees success before finish; a failed one gives only
        // onError, so finish is not called.
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getStarPhotoAlbumList("https://api.fanapp.example/api_mobile.php?action=star_tuji_image_list",params), new Observer<StarPlanPhotoAlbumListResponse>() {
            @Override
            public void onCompleted() {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starPhotoAlbumListCallback.getStarPhotoListFinish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starPhotoAlbumListCallback.getStarPhotoListError();
                    }
                });
            }

            @Override
            public void onNext(final StarPlanPhotoAlbumListResponse starPlanPhotoAlbumListResponse) {
                getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        starPhotoAlbumListCallback.getStarPhotoListSuccess(starPlanPhotoAlbumListResponse);
                    }
                });
            }
        });
    }

    /**
     * Does nothing if no request has started yet or the subscription is already cancelled.
     */
    public void destroy() {
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    /**
     * Uses the application's shared handler when it is non-null, otherwise builds a new
     * main-looper handler on each call, so callbacks are posted rather than run on the observer's
     * thread.
     */
    private Handler getUIHandler() {
        if (IdolApplication.getInstance().getUIHandler() != null) {
            return IdolApplication.getInstance().getUIHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
