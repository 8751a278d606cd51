/*
 * Caches the signed-in user's sign-in detail response as one Gson JSON string in a private
 * SharedPreferences file, keyed by a prefix plus the current user id from
 * UserParamSharedPreference. The setter writes only when the response has a last day value; the
 * getter parses whatever string is stored.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.UserSignInDetailSetResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class UserSignInDetailSetSharedPreference {
    private static final String TAG = "UserSignInDetailSetSharedPreference";
    private static UserSignInDetailSetSharedPreference instance;
    public final static String USER_SIGN_IN_DETAIL_SET = "user_sign_in_detail_set";
    public final static String USER_SIGN_IN_DETAIL_SET_PARAM = "user_sign_in_dtail_set_param_";

    private UserSignInDetailSetSharedPreference() {
    }

    /**
     * 获得单例</br>
     *
     * @Return UserSignInDetailSetSharedPreference
     */
    public static synchronized UserSignInDetailSetSharedPreference getInstance() {
        // The whole method is synchronized, so the inner braces add no further locking; every call
        // takes the class lock.
        if (instance == null) {
            {
                instance = new UserSignInDetailSetSharedPreference();
            }
        }
        return instance;
    }

    /**
     * 读取当前用户的签到详情</br>
     *
     * @Return UserSignInDetailSetResponse
     */
    public UserSignInDetailSetResponse getUserSignInInfoResponse(Context context) {
        SharedPreferences settings = context.getSharedPreferences(USER_SIGN_IN_DETAIL_SET, Context.MODE_PRIVATE);
        // The key prefix already ends in an underscore, so the user id is appended directly; a
        // missing key yields the default empty string.
        String jsonString = settings.getString(USER_SIGN_IN_DETAIL_SET_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>jsonString ==" + jsonString);
        if (jsonString == null) {
            return null;
        }
        // Returned as is when the JSON is malformed, so a parse failure gives a fresh empty
        // response object, while an empty stored string makes Gson return null.
        UserSignInDetailSetResponse userSignInDetailSetResponse = new UserSignInDetailSetResponse();
        try {
            Gson gson = new Gson();
            userSignInDetailSetResponse = gson.fromJson(jsonString, UserSignInDetailSetResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======response ==" + userSignInDetailSetResponse);
        return userSignInDetailSetResponse;
    }
    /**
     * 写入当前用户的签到详情</br>
     *
     * @Return void
     */
    public void setUserSignInInfoResponse(final Context context, final UserSignInDetailSetResponse userSignInDetailSetResponse) {
        // A null response, or one whose last day is null, is neither written nor cleared, so the
        // previously cached detail stays readable.
        if (userSignInDetailSetResponse != null && userSignInDetailSetResponse.getLast_day() != null) {
            SharedPreferences settings = context.getSharedPreferences(USER_SIGN_IN_DETAIL_SET, Context.MODE_PRIVATE);
            Editor editor = settings.edit();
            Gson gson = new Gson();
            String jsonString = gson.toJson(userSignInDetailSetResponse);
            if (jsonString != null) {
                Logger.LOG(TAG, ">>>>>=====jsonString ==" + jsonString.toString());
                editor.putString(USER_SIGN_IN_DETAIL_SET_PARAM + UserParamSharedPreference.getInstance().getUserId(context), jsonString);
                // Stored under the current user's key and committed synchronously; the commit
                // result is ignored.
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====jsonString == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====jsonString == null>>>>>>");
        }
    }
}
