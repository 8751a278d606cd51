/*
 * Caches one GetStarSignInListResponse per user as JSON in the private file star_sign_in_list_chn,
 * keyed by a prefix plus the user id from UserParamSharedPreference. The setter serializes with
 * Gson and commits, and the getter reads the same key back and deserializes it.
 * StarSignInListPreviousAllSharedPreference uses this same file under different prefixes, so its
 * entries sit alongside these without overwriting them.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.GetStarSignInListResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class StarSignInListChnSharedPreference {

    public static final String STAR_SIGN_IN_LIST_CHN = "star_sign_in_list_chn";
    public static final String STAR_SIGN_IN_LIST_CHN_PARAM = "star_sign_in_list_chn_param_";

    private static StarSignInListChnSharedPreference instance;
    private static final String TAG = "StarSignInListKoreaSharedPreference";

    private StarSignInListChnSharedPreference()
    {

    }
    public static synchronized StarSignInListChnSharedPreference getInstance() {
        if (instance == null)
        {
            instance = new StarSignInListChnSharedPreference();
        }
        return instance;
    }

    public GetStarSignInListResponse getStarSignInListChnResponse(Context context){
        SharedPreferences preferences = context
                .getSharedPreferences(STAR_SIGN_IN_LIST_CHN,
                        Context.MODE_PRIVATE);
        // User 7 reads star_sign_in_list_chn_param_7; a user with no saved entry gets an empty
        // string here.
        String starSignInListChnJsonstr = preferences.getString(STAR_SIGN_IN_LIST_CHN_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>starSignInListChnJsonstr ==" + starSignInListChnJsonstr);
        if(starSignInListChnJsonstr==null){
            return null;
        }

        // Returned as-is when the stored text fails to parse, because the exception stops the
        // assignment below.
        GetStarSignInListResponse getStarSignInListResponse = new GetStarSignInListResponse();
        try {
            Gson gson = new Gson();
            getStarSignInListResponse = gson.fromJson(starSignInListChnJsonstr, GetStarSignInListResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======getStarSignInListResponse ==" + getStarSignInListResponse);
        return getStarSignInListResponse;
    }

    public void setStarSignInListChnResponse(Context context, GetStarSignInListResponse response){
        // Both the response and its list must be non-null; otherwise nothing is written and the
        // stored entry is left unchanged.
        if(response != null&&response.list != null){
            SharedPreferences preferences = context.getSharedPreferences(STAR_SIGN_IN_LIST_CHN, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            Gson gson = new Gson();
            String getStarSignInListResponseJsonstr = gson.toJson(response);
            if(getStarSignInListResponseJsonstr != null){
                Logger.LOG(TAG, ">>>>>=====getStarSignInListResponseJsonstr ==" + getStarSignInListResponseJsonstr.toString());
                // The user id is read again at write time, so the entry goes to whichever user is
                // current when this call runs, and commit writes it before returning.
                editor.putString(STAR_SIGN_IN_LIST_CHN_PARAM + UserParamSharedPreference.getInstance().getUserId(context), getStarSignInListResponseJsonstr);
                editor.commit();
            }else{
                Logger.LOG(TAG, ">>>>>=====getStarSignInListResponseJsonstr == null>>>>>>");
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====getStarSignInListResponseJsonstr == null>>>>>>");
        }
    }

}
