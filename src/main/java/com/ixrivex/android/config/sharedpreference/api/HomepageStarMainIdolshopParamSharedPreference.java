/*
 * Caches the home page idol shop data as Gson JSON in one SharedPreferences file, and a list
 * position as an int in a second file. The JSON key joins MAIN_IDOL_SHOP_PARAM, the user id from
 * UserParamSharedPreference and runcacheFlag, so each user and flag pair gets its own slot. The
 * position key uses only the flag, so it is shared across users. The singleton holds no data:
 * every call reopens the preferences through the Context passed in, so callers can use any Context
 * of the app.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.bean.HomePageMainIdolshop;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

//服务端提供首页 个人接口 idols信息统一数据
public class HomepageStarMainIdolshopParamSharedPreference {
    private static final String TAG = "HomepageStarMainIdolshopParamSharedPreference";

    /**
     * Preferences file for the idol shop JSON only; the position methods name a different file
     * inline, and both of them must keep using that same name.
     */
    public static final String HOME_PAGE_MAIN_IDOL_SHOP_PARAM = "home_page_main_idol_shop_param_v_100418_v2";
    /**
     * The position methods add another "_" before the flag, so flag 1 gives the key
     * main_idol_shop_position_param__1.
     */
    public static final String MAIN_IDOL_SHOP_POSITION_PARAM = "main_idol_shop_position_param_";
    public static final String MAIN_IDOL_SHOP_PARAM = "main_idol_shop_param_";


    private static HomepageStarMainIdolshopParamSharedPreference instance;

    /**
     * Synchronized so two threads can't both see null and build separate instances.
     */
    public static synchronized HomepageStarMainIdolshopParamSharedPreference getInstance() {
    if(instance == null) {
        instance = new HomepageStarMainIdolshopParamSharedPreference();
        }
        return instance;
    }
    private HomepageStarMainIdolshopParamSharedPreference() {
    }

    //    首页个人页面索引值的读取
    public int getHomePageMainIdolshopPosition(Context context, int runcacheFlag){
        // Reads from the feed-list file, not HOME_PAGE_MAIN_IDOL_SHOP_PARAM, and the key has no
        // user id; 3 is returned when nothing was stored for this flag.
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences("home_page_personal_star_feedlist_param_v_100418_v2",
                        Activity.MODE_PRIVATE);
        int homePageMainIdolshopPositon = mySharedPreferences.getInt(MAIN_IDOL_SHOP_POSITION_PARAM + "_" + runcacheFlag,3);
        Logger.LOG(TAG, ">>>>>position ==" + homePageMainIdolshopPositon);
        return homePageMainIdolshopPositon;
    }

    //    首页个人页面索引值的写入
    public void setHomePageMainIdolshopPosition(Context context, int runcacheFlag, int homePageMainIdolshopPositon){
        // File name and key format must match the getter exactly, or the saved index is never
        // found; commit() writes to disk on the calling thread and its boolean result is dropped.
        SharedPreferences mySharedPreferences = context.getSharedPreferences("home_page_personal_star_feedlist_param_v_100418_v2",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt(MAIN_IDOL_SHOP_POSITION_PARAM + "_" + runcacheFlag,homePageMainIdolshopPositon);
        editor.commit();
    }

    //    首页idolshop数据的读取
    public HomePageMainIdolshop getHomePageMainIdolshop(Context context, int runcacheFlag){
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(HOME_PAGE_MAIN_IDOL_SHOP_PARAM,
                        Activity.MODE_PRIVATE);

        // Key is prefix + user id + "_" + flag, e.g. user id 42 and flag 2 give
        // main_idol_shop_param_42_2. The id is read at call time, so another logged-in user reads
        // another slot; a missing key yields "".
        String  homePageMainIdolshopJsonstr = mySharedPreferences.getString(MAIN_IDOL_SHOP_PARAM + UserParamSharedPreference.getInstance().getUserId(context)
                                                                                                 + "_" + runcacheFlag,"");

        Logger.LOG(TAG, ">>>>>homePageMainIdolshopJsonstr =="  + homePageMainIdolshopJsonstr);
        if(homePageMainIdolshopJsonstr == null){
            return null;
        }

        // This fresh object survives only if parsing throws JsonSyntaxException, so unreadable
        // stored text returns an empty HomePageMainIdolshop instead of null.
        HomePageMainIdolshop homePageMainIdolshop = new HomePageMainIdolshop();
        Gson gson = new Gson();
        try {
            // Gson returns null for an empty string, so a slot never written for this user and
            // flag makes the method return null.
            homePageMainIdolshop = gson.fromJson(homePageMainIdolshopJsonstr, HomePageMainIdolshop.class);
        }catch(JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======homePageMainIdolshop ==" + homePageMainIdolshop);
        return homePageMainIdolshop;
    }

    //    首页idolshop数据的写入
    public void setHomePageMainIdolshop(Context context, int runcacheFlag, HomePageMainIdolshop homePageMainIdolshop){
        // A null argument writes nothing, so the earlier cached value stays; this class offers no
        // way to clear the slot.
        if(homePageMainIdolshop !=null ){
            SharedPreferences mySharedPreferences = context
                    .getSharedPreferences(HOME_PAGE_MAIN_IDOL_SHOP_PARAM,
                            Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            Gson gson = new Gson();
            String homePageMainIdolshopJsonstr = gson.toJson(homePageMainIdolshop);
            if(homePageMainIdolshopJsonstr != null){
                Logger.LOG(TAG, ">>>>>=====homePageMainIdolshopJsonstr ==" + homePageMainIdolshopJsonstr.toString());
                // Built the same way as the key in the getter; change both together.
                editor.putString(MAIN_IDOL_SHOP_PARAM + UserParamSharedPreference.getInstance().getUserId(context) +
                                         "_" + runcacheFlag,homePageMainIdolshopJsonstr);
                editor.commit();
            }else{
                Logger.LOG(TAG, ">>>>>=====homePageMainIdolshopJsonstr == null>>>>>>");
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainIdolshop == null>>>>>>");
        }
    }

}
