/*
 * Caches a HomePageMainstarRank as Gson JSON in its own preferences file, keyed by
 * STAR_MAIN_PAGE_RANK_PARAM, the current user id and runcacheFlag. Writing null stores an empty
 * string, which the getter turns back into null through Gson, so null means no cached rank for
 * this user and flag. A stored string that fails to parse instead comes back as an empty
 * HomePageMainstarRank. The singleton has no fields of its own, and every call reopens the file
 * from the given Context.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.bean.HomePageMainstarRank;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

//HomepageStarMainPageRankParamSharedPreference
public class HomepageStarMainPageRankParamSharedPreference {
    private static final String TAG = "HomepageStarMainPageRankParamSharedPreference";

    public static final String HOME_PAGE_STAR_MAIN_PAGE_RANK_PARAM = "home_page_star_main_page_rank_param_v_100418_v2";
    /**
     * Key prefix; with user id 7 and flag 1 the full key is star_main_page_rank_param_7_1.
     */
    public static final String STAR_MAIN_PAGE_RANK_PARAM = "star_main_page_rank_param_";

    private static HomepageStarMainPageRankParamSharedPreference instance;

    public static synchronized HomepageStarMainPageRankParamSharedPreference getInstance() {
    if(instance == null) {
        instance = new HomepageStarMainPageRankParamSharedPreference();
        }
        return instance;
    }
    private HomepageStarMainPageRankParamSharedPreference() {
    }

    /**
     * Result is null for an empty slot, a blank rank object on a JsonSyntaxException, and the
     * parsed rank otherwise.
     */
    public HomePageMainstarRank getHomePageRankResponse(Context context, int runcacheFlag){
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(HOME_PAGE_STAR_MAIN_PAGE_RANK_PARAM,
                        Activity.MODE_PRIVATE);

        // The user id is fetched on each call, so switching users switches slots without any
        // clearing.
        String  homePageRankResponseJsonstr = mySharedPreferences.getString(STAR_MAIN_PAGE_RANK_PARAM + UserParamSharedPreference.getInstance().getUserId(context)
                                                                                    + "_" + runcacheFlag,"");
        Logger.LOG(TAG, ">>>>>homePageRankResponseJsonstr =="  + homePageRankResponseJsonstr);
        if(homePageRankResponseJsonstr == null){
            return null;
        }

        // Kept only when parsing throws; a successful parse, including the null Gson gives for "",
        // replaces it.
        HomePageMainstarRank homePageMainstarRank = new HomePageMainstarRank();
        Gson gson = new Gson();
        try {
            homePageMainstarRank = gson.fromJson(homePageRankResponseJsonstr, HomePageMainstarRank.class);
        }catch(JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======homePageMainstarRank ==" + homePageMainstarRank);
        return homePageMainstarRank;
    }

    /**
     * Non-null ranks are serialized and committed synchronously; null clears the slot by storing
     * "".
     */
    public void setHomePageRankResponse(Context context, int runcacheFlag, HomePageMainstarRank homePageMainstarRank){
        if(homePageMainstarRank != null){
            SharedPreferences mySharedPreferences = context
                    .getSharedPreferences(HOME_PAGE_STAR_MAIN_PAGE_RANK_PARAM,
                            Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            Gson gson = new Gson();
            String homePagestarRankResponseJsonstr = gson.toJson(homePageMainstarRank);
            if(homePagestarRankResponseJsonstr != null){
                Logger.LOG(TAG, ">>>>>=====homePagestarRankResponseJsonstr ==" + homePagestarRankResponseJsonstr.toString());
                editor.putString(STAR_MAIN_PAGE_RANK_PARAM + UserParamSharedPreference.getInstance().getUserId(context) +
                                         "_" + runcacheFlag,homePagestarRankResponseJsonstr);
                editor.commit();
            }else{
                Logger.LOG(TAG, ">>>>>=====homePagestarRankResponseJsonstr == null>>>>>>");
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainstarRank == null>>>>>>");
            // The empty string, not a removed key, is what marks the slot as cleared for the
            // getter.
            SharedPreferences mySharedPreferences = context
                    .getSharedPreferences(HOME_PAGE_STAR_MAIN_PAGE_RANK_PARAM,
                            Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            String homePagestarRankResponseJsonstr = "";
            editor.putString(STAR_MAIN_PAGE_RANK_PARAM + UserParamSharedPreference.getInstance().getUserId(context) +
                                     "_" + runcacheFlag,homePagestarRankResponseJsonstr);
            editor.commit();
        }
    }


}
