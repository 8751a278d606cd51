/*
 * Caches two per-user GetStarSignInListPreviousResponse values as Gson JSON, one for the Korea
 * list and one for the Chinese list. Both getter and setter pairs open the private file
 * star_sign_in_list_chn, which StarSignInListChnSharedPreference also uses. The three key prefixes
 * differ, so all of their entries sit side by side in one file. Each setter commits only when the
 * response and its list are non-null, and each getter parses the key its matching setter wrote.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.GetStarSignInListPreviousResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class StarSignInListPreviousAllSharedPreference {

    /**
     * Holds the same file name as STAR_SIGN_IN_LIST_PRE_CHN, so the Korea and Chinese entries are
     * kept apart only by the key prefixes.
     */
    public static final String STAR_SIGN_IN_LIST_PRE_KOREA = "star_sign_in_list_chn";//韩国签到明星列表
    /**
     * For user 7 this gives star_sign_in_list_pre_korea_param_7, which is distinct from
     * star_sign_in_list_chn_param_7 and star_sign_in_list_pre_chn_param_7 in the same file.
     */
    public static final String STAR_SIGN_IN_LIST_PRE_KOREA_PARAM = "star_sign_in_list_pre_korea_param_";
    public static final String STAR_SIGN_IN_LIST_PRE_CHN = "star_sign_in_list_chn";
    public static final String STAR_SIGN_IN_LIST_PRE_CHN_PARAM = "star_sign_in_list_pre_chn_param_";

    private static StarSignInListPreviousAllSharedPreference instance;
    private static final String TAG = "StarSignInListPreviousAllSharedPreference";

    private StarSignInListPreviousAllSharedPreference() {

    }

    public static synchronized StarSignInListPreviousAllSharedPreference getInstance() {
        if (instance == null) {
            instance = new StarSignInListPreviousAllSharedPreference();
        }
        return instance;
    }

    public GetStarSignInListPreviousResponse getStarSignInListPreviousKoreaResponse(Context context) {
        SharedPreferences preferences = context
                .getSharedPreferences(STAR_SIGN_IN_LIST_PRE_KOREA,
                        Context.MODE_PRIVATE);
        // A user with no saved Korea entry gets an empty string here.
        String jsonString = preferences.getString(STAR_SIGN_IN_LIST_PRE_KOREA_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>jsonString ==" + jsonString);
        if (jsonString == null) {
            return null;
        }

        // Returned as-is when the stored text fails to parse, because the exception stops the
        // assignment below.
        GetStarSignInListPreviousResponse getStarSignInListPreviousResponse = new GetStarSignInListPreviousResponse();
        try {
            Gson gson = new Gson();
            getStarSignInListPreviousResponse = gson.fromJson(jsonString, GetStarSignInListPreviousResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======getStarSignInListPreviousResponse ==" + getStarSignInListPreviousResponse);
        return getStarSignInListPreviousResponse;
    }

    public void setStarSignInListPreviousKoreaResponse(Context context, GetStarSignInListPreviousResponse response) {
        // Both the response and its list must be non-null; otherwise nothing is written and the
        // stored entry is left unchanged.
        if (response != null && response.list != null) {
            SharedPreferences preferences = context.getSharedPreferences(STAR_SIGN_IN_LIST_PRE_KOREA, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            Gson gson = new Gson();
            String jsonString = gson.toJson(response);
            if (jsonString != null) {
                Logger.LOG(TAG, ">>>>>=====jsonString ==" + jsonString.toString());
                // The user id is read again at write time, so the entry goes to whichever user is
                // current when this call runs, and commit writes it before returning.
                editor.putString(STAR_SIGN_IN_LIST_PRE_KOREA_PARAM + UserParamSharedPreference.getInstance().getUserId(context), jsonString);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====jsonString == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====jsonString == null>>>>>>");
        }
    }

    public GetStarSignInListPreviousResponse getStarSignInListPreviousChnResponse(Context context) {
        SharedPreferences preferences = context
                .getSharedPreferences(STAR_SIGN_IN_LIST_PRE_CHN,
                        Context.MODE_PRIVATE);
        // Uses the pre_chn prefix; because the Korea entries live in the same file, using the
        // Korea prefix here would return the other list instead of failing.
        String jsonString = preferences.getString(STAR_SIGN_IN_LIST_PRE_CHN_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>jsonString ==" + jsonString);
        if (jsonString == null) {
            return null;
        }

        // Returned as-is when the stored text fails to parse, because the exception stops the
        // assignment below.
        GetStarSignInListPreviousResponse getStarSignInListPreviousResponse = new GetStarSignInListPreviousResponse();
        try {
            Gson gson = new Gson();
            getStarSignInListPreviousResponse = gson.fromJson(jsonString, GetStarSignInListPreviousResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======getStarSignInListPreviousResponse ==" + getStarSignInListPreviousResponse);
        return getStarSignInListPreviousResponse;
    }

    public void setStarSignInListPreviousChnResponse(Context context, GetStarSignInListPreviousResponse response) {
        // Both the response and its list must be non-null; otherwise nothing is written and the
        // stored entry is left unchanged.
        if (response != null && response.list != null) {
            SharedPreferences preferences = context.getSharedPreferences(STAR_SIGN_IN_LIST_PRE_CHN, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            Gson gson = new Gson();
            String jsonString = gson.toJson(response);
            if (jsonString != null) {
                Logger.LOG(TAG, ">>>>>=====jsonString ==" + jsonString.toString());
                // The user id is read again at write time, and commit writes the entry to disk
                // before returning.
                editor.putString(STAR_SIGN_IN_LIST_PRE_CHN_PARAM + UserParamSharedPreference.getInstance().getUserId(context), jsonString);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====jsonString == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====jsonString == null>>>>>>");
        }
    }
}
