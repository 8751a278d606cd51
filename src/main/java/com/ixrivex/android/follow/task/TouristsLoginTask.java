/*
 * Logs in as a tourist user and stores the returned id and access token in
 * UserParamSharedPreference. After a network check it empties the saved cookie, sends a
 * TouristsUserLoginRequest through RestHttpUtil and posts the result to TouristsLoginCallback on
 * the main looper. Success depends only on receiving a non-empty access token; the user id is
 * saved whenever present.
 */
package com.ixrivex.android.follow.task;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixrivex.android.apis.loginregister.TouristsUserLoginRequest;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.NetworkUtil;

public class TouristsLoginTask {

    /**
     * Bound to the main looper, so loginSuccess and loginError run on the main thread whichever
     * thread delivers the response, and the task may be created on any thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public void startTouristsLogin(final TouristsLoginCallback callback) {
        // With no network, loginError runs at once on the calling thread and the stored cookie is
        // left as it was.
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            callback.loginError();
            return;
        }

        // The saved cookie is set to empty before the request is sent and stays empty if the login
        // then fails.
        UsercookieSharedPreference.getInstance().setCookie(IdolApplication.getContext(), "");
        TouristsUserLoginRequest touristsUserLoginRequest = new TouristsUserLoginRequest.Builder().create();
        RestHttpUtil.getInstance(IdolApplication.getContext()).request(touristsUserLoginRequest, new ResponseListener<TouristsUserLoginResponse>() {
            @Override
            public void onComplete(TouristsUserLoginResponse response) {
                // A null response posts nothing, leaving the caller without a callback.
                if (response != null) {
                    String userId = response.get_id();
                    String tourists_access_token = response.getTourists_access_token();
                    // The id is saved independently of the token, so a response with an id but no
                    // token still updates the stored id while reporting loginError.
                    if (!TextUtils.isEmpty(userId)) {
                        UserParamSharedPreference.getInstance().setTouristsUserId(IdolApplication.getContext(), userId);
                    }
                    // The token is written before the success post, so loginSuccess can read it
                    // from preferences.
                    if (!TextUtils.isEmpty(tourists_access_token)) {
                        UserParamSharedPreference.getInstance().setTouristsAccessToken(IdolApplication.getContext(), tourists_access_token);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.loginSuccess();
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.loginError();
                            }
                        });
                    }
                }
            }

            @Override
            public void onRestException(RestException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.loginError();
                    }
                });

            }
        });

    }

    public interface TouristsLoginCallback {
        void loginSuccess();

        void loginError();
    }
}
