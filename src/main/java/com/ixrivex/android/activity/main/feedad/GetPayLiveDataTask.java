/*
 * Fetches pay-live data with a request built only from the caller's imei, and reports the outcome
 * through PayLiveCallback. Results are posted to a Handler created with the task, so callbacks run
 * on that thread's Looper, usually the main thread.
 */
package com.ixrivex.android.activity.main.feedad;

import android.os.Handler;

import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;

public class GetPayLiveDataTask {
    /**
     * Created with the task, so the Handler uses the constructing thread's Looper for every
     * callback.
     */
    private Handler handler = new Handler();

    public GetPayLiveDataTask() {
    }

    public void getPayLiveData(String imei, final PayLiveCallback callback) {

        IdolUtil.getChanelId(IdolApplication.getContext());
        IdolUtil.getIMEI(IdolApplication.getContext());
        IdolUtil.getMac(IdolApplication.getContext());

        // Only the imei argument goes into the request.
        PayLiveSingleRequest request = new PayLiveSingleRequest.Builder(imei).create();

        RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<IdolLive>() {
            @Override
            public void onRestException(RestException e) {
                // With no callback, errors are dropped silently.
                if (callback == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getPayLiveError();
                    }
                });
            }

            @Override
            public void onComplete(final IdolLive response) {

                // Unlike GetLiveSingleTask, a null response is reported as an error, so every
                // completion produces exactly one callback when a callback is given.
                if (response == null) {

                    if (callback == null) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.getPayLiveError();
                        }
                    });

                } else {
                    if (callback == null) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.getPayLiveSuccess(response);
                        }
                    });
                }
            }
        });
    }

    /**
     * Package-private, so only classes in this package can implement it. Each method is called at
     * most once per request.
     */
    interface PayLiveCallback {
        void getPayLiveError();

        void getPayLiveSuccess(IdolLive live);
    }
}
