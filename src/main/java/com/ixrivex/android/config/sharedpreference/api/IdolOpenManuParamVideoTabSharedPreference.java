/*
 * Reads and writes two integer settings for the video tab in one multiprocess preference file. The
 * file is shared across users, because its keys carry no user id. Each getter opens the file,
 * reads its key with a fixed fallback and logs the value; each setter writes the value through an
 * editor and commits it. The two values are independent, so they may be set and read in any order.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivex.android.util.MultiprocessSharedPreferences;
import com.ixrivex.android.util.logger.Logger;

public class IdolOpenManuParamVideoTabSharedPreference {

    private static final String TAG ="IdolOpenManuParamVideoTabSharedPreference";


    /**
     * Name of the preference file holding both values; until a setter writes, the getters return
     * their fallbacks.
     */
    public static final String IDOL_OPEN_CONFIGURE_VIDEO_TAB ="idol_open_configure_new_video_tab_v_1014741";

    /*=========================================新的视频默认首页 start=========================================*/
    public static final String VIDEO_TAB_DEFAULT_PARAM_NEW="video_tab_default_param_new";
    public static final String VIDEO_TAB_TIMELINE_PARAM_NEW="video_tab_timeline_param_new";
    /*=========================================新的视频默认首页 end=========================================*/

    private static IdolOpenManuParamVideoTabSharedPreference instance=null;
    private  IdolOpenManuParamVideoTabSharedPreference(){

    }
    /**
     * Lazily creates the single, stateless instance under the class lock.
     */
    public static synchronized IdolOpenManuParamVideoTabSharedPreference getInstance(){

        if(instance ==null){
            instance =new IdolOpenManuParamVideoTabSharedPreference();
        }
        return instance;
    }

    /*=========================================新的视频默认首页 start=========================================*/
    public int getVideotabnewDefault(Context context){
        SharedPreferences idolOpenConfigureSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context,IDOL_OPEN_CONFIGURE_VIDEO_TAB, Context.MODE_PRIVATE);
        // Falls back to 1 when nothing has been stored, so the default-tab value reads as 1 before
        // the first set call.
        int video_tab_default = idolOpenConfigureSharedPreferences.getInt(VIDEO_TAB_DEFAULT_PARAM_NEW, 1);
        Logger.LOG(TAG, ">>>>>++++++"+"video_tab_default"+" =="+video_tab_default);
        return video_tab_default;
    }
    public void setVideotabnewDefault(Context context,int video_tab_default){
        SharedPreferences idolOpenConfigureSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context,IDOL_OPEN_CONFIGURE_VIDEO_TAB, Context.MODE_PRIVATE);
        SharedPreferences.Editor etidolOpenConfigureSharedPreferences = idolOpenConfigureSharedPreferences.edit();
        // Overwrites any earlier value; no range is checked, so any int is stored as given and
        // returned unchanged by the getter.
        etidolOpenConfigureSharedPreferences.putInt(VIDEO_TAB_DEFAULT_PARAM_NEW, video_tab_default);
        etidolOpenConfigureSharedPreferences.commit();
    }



    public int getVideotabTimelinenew(Context context){
        SharedPreferences idolOpenConfigureSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context,IDOL_OPEN_CONFIGURE_VIDEO_TAB, Context.MODE_PRIVATE);
        // Falls back to 0 when no timeline value has been stored, unlike the default-tab value,
        // which falls back to 1.
        int video_tab_timeline = idolOpenConfigureSharedPreferences.getInt(VIDEO_TAB_TIMELINE_PARAM_NEW, 0);
        Logger.LOG(TAG, ">>>>>++++++"+"video_tab_timeline"+" =="+video_tab_timeline);
        return video_tab_timeline;
    }
    public void setVideotabTimelinenew(Context context,int video_tab_timeline){
        SharedPreferences idolOpenConfigureSharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context,IDOL_OPEN_CONFIGURE_VIDEO_TAB, Context.MODE_PRIVATE);
        SharedPreferences.Editor etidolOpenConfigureSharedPreferences = idolOpenConfigureSharedPreferences.edit();
        // Writes only the timeline key; the default-tab value in the same file is left as it was.
        etidolOpenConfigureSharedPreferences.putInt(VIDEO_TAB_TIMELINE_PARAM_NEW, video_tab_timeline);
        etidolOpenConfigureSharedPreferences.commit();
    }



    /*=========================================新的视频默认首页 end=========================================*/


}
