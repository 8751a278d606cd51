/*
 * Caches the whole GetHomePageIndexResponse as Gson JSON in its own preferences file, one entry
 * per user id and runcacheFlag. The setter serializes and commits, or writes an empty string when
 * given null. The getter parses the text back, and Gson turns that empty string into null, so a
 * cleared slot and a never-written one look the same to callers. The singleton carries no state;
 * each call opens the file again from the given Context.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.GetHomePageIndexResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

//首页接口首页接口GetHomePageIndexResponse的保存
public class HomepageStarMainPageIndexParamSharedPreference {
    private static final String TAG = "HomepageStarMainPageIndexParamSharedPreference";

    public static final String HOME_PAGE_STAR_MAIN_PAGE_INDEX_PARAM = "home_page_star_main_page_index_param_v_100418_v2";
    /**
     * Followed by the user id, "_" and the flag to form the entry key.
     */
    public static final String STAR_MAIN_PAGE_INDEX_PARAM = "star_main_page_index_param_";

    private static HomepageStarMainPageIndexParamSharedPreference instance;

    public static synchronized HomepageStarMainPageIndexParamSharedPreference getInstance() {
    if(instance == null) {
        instance = new HomepageStarMainPageIndexParamSharedPreference();
        }
        return instance;
    }
    private HomepageStarMainPageIndexParamSharedPreference() {
    }

    /**
     * Returns null for an empty or cleared slot, a blank response when the stored text fails to
     * parse, and the parsed response otherwise.
     */
    public GetHomePageIndexResponse getHomePageIndexResponse(Context context, int runcacheFlag){
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(HOME_PAGE_STAR_MAIN_PAGE_INDEX_PARAM,
                        Activity.MODE_PRIVATE);

        // For user id 42 and flag 0 the key is star_main_page_index_param_42_0; the setter must
        // build the same string.
        String  homePageIndexResponseJsonstr = mySharedPreferences.getString(STAR_MAIN_PAGE_INDEX_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_" + runcacheFlag,"");
        Logger.LOG(TAG, ">>>>>homePageIndexResponseJsonstr =="  + homePageIndexResponseJsonstr);
        if(homePageIndexResponseJsonstr == null){
            return null;
        }

        // Only returned when fromJson throws JsonSyntaxException, since a successful parse
        // replaces it.
        GetHomePageIndexResponse getHomePageIndexResponse = new GetHomePageIndexResponse();
        Gson gson = new Gson();
        try {
            getHomePageIndexResponse = gson.fromJson(homePageIndexResponseJsonstr, GetHomePageIndexResponse.class);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======getHomePageIndexResponse ==" + getHomePageIndexResponse);
        return getHomePageIndexResponse;
    }

    //    首页GetHomePageIndexResponse的写入，为null时清空
    public void setHomePageIndexResponse(Context context, int runcacheFlag, GetHomePageIndexResponse getHomePageIndexResponse){
        // Unlike the idol shop and banner setters, null here clears the entry instead of being
        // ignored.
        if(getHomePageIndexResponse != null){
            SharedPreferences mySharedPreferences = context
                    .getSharedPreferences(HOME_PAGE_STAR_MAIN_PAGE_INDEX_PARAM,
                            Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            Gson gson = new Gson();
            String homePageIndexResponseJsonstr = gson.toJson(getHomePageIndexResponse);
            if(homePageIndexResponseJsonstr != null){
                Logger.LOG(TAG, ">>>>>=====homePageIndexResponseJsonstr ==" + homePageIndexResponseJsonstr.toString());
                editor.putString(STAR_MAIN_PAGE_INDEX_PARAM + UserParamSharedPreference.getInstance().getUserId(context) +
                                         "_" + runcacheFlag,homePageIndexResponseJsonstr);
                editor.commit();
            }else{
                Logger.LOG(TAG, ">>>>>=====homePageIndexResponseJsonstr == null>>>>>>");
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====getHomePageIndexResponse == null>>>>>>");
            // Stores "" rather than removing the key; the getter reads it back as null through
            // Gson, so callers treat it as no cache.
            SharedPreferences mySharedPreferences = context
                    .getSharedPreferences(HOME_PAGE_STAR_MAIN_PAGE_INDEX_PARAM,
                            Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            String homePageIndexResponseJsonstr = "";
            editor.putString(STAR_MAIN_PAGE_INDEX_PARAM + UserParamSharedPreference.getInstance().getUserId(context) +
                                     "_" + runcacheFlag,homePageIndexResponseJsonstr);
            editor.commit();
        }
    }


}
