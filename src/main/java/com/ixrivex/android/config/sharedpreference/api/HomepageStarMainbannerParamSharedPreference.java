/*
 * Caches a HomePageMainbanner as Gson JSON, one entry per current user id and runcacheFlag, in its
 * own preferences file. The getter returns null when nothing is stored, since Gson yields null for
 * the empty default, and an empty banner when the text won't parse. The setter only saves banners
 * that have a title, so a banner without one leaves the earlier cached value in place. The
 * instance keeps no data between calls.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.bean.HomePageMainbanner;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class HomepageStarMainbannerParamSharedPreference {
    private static final String TAG = "HomepageStarMainbannerParamSharedPreference";

    public static final String HOME_PAGE_MAIN_BANNER_PARAM = "home_page_main_banner_param_v_100418_v2";
    /**
     * Key prefix joined with the user id, "_" and the flag, e.g. main_banner_param_42_3 for user
     * 42 and flag 3.
     */
    public static final String MAIN_BANNER_PARAM = "main_banner_param_";


    private static HomepageStarMainbannerParamSharedPreference instance;

    public static synchronized HomepageStarMainbannerParamSharedPreference getInstance() {
    if(instance == null) {
        instance = new HomepageStarMainbannerParamSharedPreference();
        }
        return instance;
    }
    private HomepageStarMainbannerParamSharedPreference() {
    }

    //    首页banner数据的读取
    public HomePageMainbanner getHomePageMainbanner(Context context, int runcacheFlag){
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(HOME_PAGE_MAIN_BANNER_PARAM,
                        Activity.MODE_PRIVATE);

        // A missing key gives "", which fromJson below turns into null.
        String  homePageMainbannerJsonstr = mySharedPreferences.getString(MAIN_BANNER_PARAM + UserParamSharedPreference.getInstance().getUserId(context) +
                                                                                  "_" + runcacheFlag,"");
        Logger.LOG(TAG, ">>>>>homePageMainbannerJsonstr =="  + homePageMainbannerJsonstr);
        if(homePageMainbannerJsonstr == null){
            return null;
        }

        // Returned as is only when fromJson throws JsonSyntaxException.
        HomePageMainbanner homePageMainbanner = new HomePageMainbanner();
        Gson gson = new Gson();
        try {
            homePageMainbanner = gson.fromJson(homePageMainbannerJsonstr, HomePageMainbanner.class);
        }catch(JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======homePageMainbanner ==" + homePageMainbanner);
        return homePageMainbanner;
    }

    //    首页banner数据的写入
    public void setHomePageMainbanner(Context context, int runcacheFlag, HomePageMainbanner homePageMainbanner){
        // A null banner or one whose getTitle() is null writes nothing, so the cached banner stays
        // and cannot be cleared from here.
        if(homePageMainbanner !=null && homePageMainbanner.getTitle() != null){
            SharedPreferences mySharedPreferences = context
                    .getSharedPreferences(HOME_PAGE_MAIN_BANNER_PARAM,
                            Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            Gson gson = new Gson();
            String homePageMainbannerJsonstr = gson.toJson(homePageMainbanner);
            if(homePageMainbannerJsonstr != null){
                Logger.LOG(TAG, ">>>>>=====homePageMainbannerJsonstr ==" + homePageMainbannerJsonstr.toString());
                // Must match the key built in the getter, or saved banners are never read back.
                editor.putString(MAIN_BANNER_PARAM + UserParamSharedPreference.getInstance().getUserId(context) +
                                         "_" + runcacheFlag,homePageMainbannerJsonstr);
                editor.commit();
            }else{
                Logger.LOG(TAG, ">>>>>=====homePageMainbannerJsonstr == null>>>>>>");
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainbanner == null>>>>>>");
        }
    }

}
