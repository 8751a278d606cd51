/*
 * Caches one StarLunbotuItemNew as Gson JSON, keyed by STAR_NOTIFICATION_PARAM, the current user
 * id and runcacheFlag, in its own preferences file. Reads give null for an empty slot and a blank
 * item for text that won't parse. Writes save only items with a non-null title, so a null or
 * untitled item keeps the earlier value, and nothing here removes it. The singleton stores nothing
 * itself; each call reopens the file from the given Context.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.bean.StarLunbotuItemNew;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class HomepageStarNotificationParamSharedPreference {
    private static final String TAG = "HomepageStarNotificationParamSharedPreference";

    public static final String HOME_PAGE_STAR_NOTIFICATION_PARAM = "home_page_star_notification_param_v_100418_v2";
    /**
     * With user id 42 and flag 0 the full key is star_notification_param_42_0.
     */
    public static final String STAR_NOTIFICATION_PARAM = "star_notification_param_";


    private static HomepageStarNotificationParamSharedPreference instance;

    public static synchronized HomepageStarNotificationParamSharedPreference getInstance() {
    if(instance == null) {
        instance = new HomepageStarNotificationParamSharedPreference();
        }
        return instance;
    }
    private HomepageStarNotificationParamSharedPreference() {
    }

    //    首页内容读取
    public com.ixrivex.android.apis.bean.StarLunbotuItemNew getHomePageNotification(Context context, int runcacheFlag){
        SharedPreferences mySharedPreferences = context
                .getSharedPreferences(HOME_PAGE_STAR_NOTIFICATION_PARAM,
                        Activity.MODE_PRIVATE);

        // The default "" for a missing key is parsed by Gson into null, so an empty slot returns
        // null.
        String  homePageNotificationJsonstr = mySharedPreferences.getString(STAR_NOTIFICATION_PARAM + UserParamSharedPreference.getInstance().getUserId(context)
                                                                                    + "_" + runcacheFlag,"");

        Logger.LOG(TAG, ">>>>>homePageNotificationJsonstr =="  + homePageNotificationJsonstr);
        if(homePageNotificationJsonstr == null){
            return null;
        }

        // This blank item is returned only if fromJson throws JsonSyntaxException.
        StarLunbotuItemNew starLunbotuItemNew = new StarLunbotuItemNew();
        Gson gson = new Gson();
        try {
            starLunbotuItemNew = gson.fromJson(homePageNotificationJsonstr, StarLunbotuItemNew.class);
        }catch(JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======homePageNotificationItem ==" + starLunbotuItemNew);
        return starLunbotuItemNew;
    }

    //    首页内容写入
    public void setHomePageNotification(Context context, int runcacheFlag, StarLunbotuItemNew starLunbotuItemNew){
        // Both the item and its title must be non-null before anything is written.
        if(starLunbotuItemNew !=null && starLunbotuItemNew.getTitle() != null){
            SharedPreferences mySharedPreferences = context
                    .getSharedPreferences(HOME_PAGE_STAR_NOTIFICATION_PARAM,
                            Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            Gson gson = new Gson();
            String homePageNotificationJsonstr = gson.toJson(starLunbotuItemNew);
            if(homePageNotificationJsonstr != null){
                Logger.LOG(TAG, ">>>>>=====homePageNotificationJsonstr ==" + homePageNotificationJsonstr.toString());
                // Same key format as the getter; the two must stay in step.
                editor.putString(STAR_NOTIFICATION_PARAM + UserParamSharedPreference.getInstance().getUserId(context) +
                                         "_" + runcacheFlag,homePageNotificationJsonstr);
                editor.commit();
            }else{
                Logger.LOG(TAG, ">>>>>=====homePageNotificationJsonstr == null>>>>>>");
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageNotification == null>>>>>>");
        }
    }


}
