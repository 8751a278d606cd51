/*
 * Sends a TouristsUserclearAllFollowRequest built from the tourists access token stored in
 * UserParamSharedPreference. It checks the network first, sends the request through RestHttpUtil,
 * and posts the outcome to TouristsDataClearCallback through its handler.
 */
package com.ixrivex.android.follow.task;

import android.os.Handler;

import com.ixrivex.android.apis.loginregister.TouristsUserclearAllFollowRequest;
import com.ixrivex.android.apis.loginregister.TouristsUserclearAllFollowResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.NetworkUtil;

public class TouristsDataClearTask {

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the task, so the
     * task must be created on a thread with a looper, and callbacks run on that thread.
     */
    private Handler handler = new Handler();

    public void clearTouristsData(final TouristsDataClearCallback callback) {
        // Without a network, clearError is called at once on the calling thread, not through the
        // handler, and no request is sent.
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            callback.clearError();
            return;
        }
        // The token is read at call time; whatever is stored, even empty, goes into the request
        // builder.
        String tourists_access_token = UserParamSharedPreference.getInstance().getTouristsAccessToken(IdolApplication.getContext());
        TouristsUserclearAllFollowRequest touristsUserclearAllFollowRequest = new TouristsUserclearAllFollowRequest.Builder(tourists_access_token).create();
        RestHttpUtil.getInstance(IdolApplication.getContext()).request(touristsUserclearAllFollowRequest, new ResponseListener<TouristsUserclearAllFollowResponse>() {
            @Override
            public void onComplete(TouristsUserclearAllFollowResponse response) {
                // A null response posts nothing, so neither callback fires; any non-null response
                // counts as success without further checks.
                if (response != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.clearSuccess();
                        }
                    });
                }
            }

            @Override
            public void onRestException(RestException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every RestException is reported the same way; the exception itself is
                        // not passed on.
                        callback.clearError();
                    }
                });
            }
        });
    }


    public interface TouristsDataClearCallback {
        void clearSuccess();

        void clearError();
    }
}
