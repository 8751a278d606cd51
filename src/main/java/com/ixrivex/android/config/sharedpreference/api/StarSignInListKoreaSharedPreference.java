/*
 * Caches one GetStarSignInListResponse per user as JSON in its own private file,
 * star_sign_in_list_korea. The key is a prefix plus the user id from UserParamSharedPreference.
 * The setter serializes with Gson and commits only when the response and its list are present, and
 * the getter reads the same key back and deserializes it into the response class.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.GetStarSignInListResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class StarSignInListKoreaSharedPreference {

    public static final String STAR_SIGN_IN_LIST_KOREA = "star_sign_in_list_korea";//韩国签到明星列表
    public static final String STAR_SIGN_IN_LIST_KOREA_PARAM = "star_sign_in_list_korea_param_";

    private static StarSignInListKoreaSharedPreference instance;
    private static final String TAG = "StarSignInListKoreaSharedPreference";

    private StarSignInListKoreaSharedPreference()
    {

    }
    public static synchronized StarSignInListKoreaSharedPreference getInstance() {
        if (instance == null)
        {
            instance = new StarSignInListKoreaSharedPreference();
        }
        return instance;
    }

    public GetStarSignInListResponse getStarSignInListKoreaResponse(Context context){
        SharedPreferences preferences = context
                .getSharedPreferences(STAR_SIGN_IN_LIST_KOREA,
                        Context.MODE_PRIVATE);
        // User 7 reads star_sign_in_list_korea_param_7; a user with no saved entry gets an empty
        // string here.
        String starSignInListKoreaJsonstr = preferences.getString(STAR_SIGN_IN_LIST_KOREA_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>starSignInListKoreaJsonstr ==" + starSignInListKoreaJsonstr);
        if(starSignInListKoreaJsonstr==null){
            return null;
        }

        // Returned as-is when the stored text fails to parse, because the exception stops the
        // assignment below.
        GetStarSignInListResponse getStarSignInListResponse = new GetStarSignInListResponse();
        try {
            Gson gson = new Gson();
            getStarSignInListResponse = gson.fromJson(starSignInListKoreaJsonstr, GetStarSignInListResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======getStarSignInListResponse ==" + getStarSignInListResponse);
        return getStarSignInListResponse;
    }

    public void setStarSignInListKoreaResponse(Context context, GetStarSignInListResponse response){
        // Both the response and its list must be non-null; otherwise nothing is written and the
        // stored entry is left unchanged.
        if(response != null&&response.list != null){
            SharedPreferences preferences = context.getSharedPreferences(STAR_SIGN_IN_LIST_KOREA, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            Gson gson = new Gson();
            String getStarSignInListResponseJsonstr = gson.toJson(response);
            if(getStarSignInListResponseJsonstr != null){
                Logger.LOG(TAG, ">>>>>=====getStarSignInListResponseJsonstr ==" + getStarSignInListResponseJsonstr.toString());
                // The user id is read again at write time, so the entry goes to whichever user is
                // current when this call runs.
                editor.putString(STAR_SIGN_IN_LIST_KOREA_PARAM + UserParamSharedPreference.getInstance().getUserId(context), getStarSignInListResponseJsonstr);
                editor.commit();
            }else{
                Logger.LOG(TAG, ">>>>>=====getStarSignInListResponseJsonstr == null>>>>>>");
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====getStarSignInListResponseJsonstr == null>>>>>>");
        }
    }

}
