/*
 * Caches the signed-in user's sign-in info response as a Gson JSON string in its own private
 * SharedPreferences file, keyed by a prefix ending in an underscore followed by the current user
 * id. Writing needs a response with a last day value; reading parses the stored string, giving
 * null when nothing was stored and an empty object when the JSON is malformed.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class UserSignInInfoSharedPreference {
    private static final String TAG = "UserSignDataSharedPreference";
    private static UserSignInInfoSharedPreference instance;
    public final static String USER_SIGN_IN_DATA = "user_sign_in_data";
    public final static String USER_SIGN_IN_DATA_PARAM = "user_sign_in_data_param_";

    private UserSignInInfoSharedPreference() {
    }

    /**
     * 获得单例</br>
     *
     * @Return UserSignInInfoSharedPreference
     */
    public static synchronized UserSignInInfoSharedPreference getInstance() {
        // Lazily creates the single instance; the synchronized method makes the check and creation
        // one step.
        if (instance == null) {
            {
                instance = new UserSignInInfoSharedPreference();
            }
        }
        return instance;
    }

    /**
     * 读取当前用户的签到信息</br>
     *
     * @Return UserSignInInfoResponse
     */
    public UserSignInInfoResponse getUserSignInInfoResponse(Context context) {
        SharedPreferences settings = context.getSharedPreferences(USER_SIGN_IN_DATA, Context.MODE_PRIVATE);
        // Because the user id is read on every call, switching accounts switches which cached
        // entry is read, and a missing key yields the default empty string.
        String userSignInJsonstr = settings.getString(USER_SIGN_IN_DATA_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>userSignInJsonstr ==" + userSignInJsonstr);
        if (userSignInJsonstr == null) {
            return null;
        }
        // Survives as the result when Gson throws JsonSyntaxException; for an empty string Gson
        // returns null instead, replacing this object.
        UserSignInInfoResponse userSignInInfoResponse = new UserSignInInfoResponse();
        try {
            Gson gson = new Gson();
            userSignInInfoResponse = gson.fromJson(userSignInJsonstr, UserSignInInfoResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======userSignInInfoResponse ==" + userSignInInfoResponse);
        return userSignInInfoResponse;
    }
    /**
     * 写入当前用户的签到信息</br>
     *
     * @Return void
     */
    public void setUserSignInInfoResponse(final Context context, final UserSignInInfoResponse userSignInInfoResponse) {
        // Responses without a last day are skipped entirely, so nothing is overwritten and the
        // older cached info remains.
        if (userSignInInfoResponse != null && userSignInInfoResponse.getLast_day()!= null) {
            SharedPreferences settings = context.getSharedPreferences(USER_SIGN_IN_DATA, Context.MODE_PRIVATE);
            Editor editor = settings.edit();
            Gson gson = new Gson();
            String userSignInResponseJsonstr = gson.toJson(userSignInInfoResponse);
            if (userSignInResponseJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====userSignInResponseJsonstr ==" + userSignInResponseJsonstr.toString());
                editor.putString(USER_SIGN_IN_DATA_PARAM + UserParamSharedPreference.getInstance().getUserId(context), userSignInResponseJsonstr);
                // commit writes to disk synchronously on the calling thread, and its result is not
                // checked.
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====userSignInResponseJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userSignInInfoResponse == null>>>>>>");
        }
    }
}
