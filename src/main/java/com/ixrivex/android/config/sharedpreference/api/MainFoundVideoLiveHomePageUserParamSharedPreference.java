/*
 * Keeps two values per topic for the live video list in the private preferences file
 * "main_found_homepage_video_live_user": a Gson JSON list of IdolLive items and a time string.
 * Each accessor opens the file, builds its key from a fixed prefix, an underscore and the topic,
 * and reads or commits one string. The list setter serializes a non-empty list or blanks the
 * entry, and the list getter parses the text back. The list and the time are saved by separate
 * calls, so nothing keeps them in step. The singleton holds no data.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 功能描述文件名：MainFoundVideoLiveHomePageUserParamSharedPreference.java<br>
 * 用于保存Fragment的参数，采用单例模式
 */
public class MainFoundVideoLiveHomePageUserParamSharedPreference {
    /**
     * Preferences file name shared by all four accessors.
     */
    public final static String MAIN_FOUND_HOMEPAGE_VIDEO_LIVE_USER = "main_found_homepage_video_live_user";
    /**
     * Key prefix for the live list; topic "hot" gives
     * "main_found_homepage_video_live_user_param_hot".
     */
    public final static String MAIN_FOUND_HOMEPAGE_VIDEO_LIVE_USER_PARAM = "main_found_homepage_video_live_user_param";
    /**
     * Key prefix for the time string; it differs from the list prefix, so both entries for one
     * topic can exist side by side in the same file.
     */
    public final static String MAIN_FOUND_HOMEPAGE_VIDEO_LIVE_SYS_TIME_PARAM = "main_found_homepage_video_live_sys_time_param";
    private static final String TAG = "MainFoundVideoLiveHomePageUserParamSharedPreference";
    private static MainFoundVideoLiveHomePageUserParamSharedPreference instance = null;

    private MainFoundVideoLiveHomePageUserParamSharedPreference() {

    }

    /**
     * Lazily created under the class lock; the object has no state, so sharing it across threads
     * is harmless.
     */
    public static synchronized MainFoundVideoLiveHomePageUserParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFoundVideoLiveHomePageUserParamSharedPreference();
        }
        return instance;
    }


    //=================================IdolLiveVideoDetailItem==========================================
    public ArrayList<IdolLive> getIdolLiveVideoDetailItemArrayList(Context context, String topic) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_LIVE_USER, Context.MODE_PRIVATE);
        // When nothing is stored, the "" default reaches Gson, which documents a null result for
        // empty input.
        String idolLiveVideoDetailResponseListJsonstr = settings.getString(MAIN_FOUND_HOMEPAGE_VIDEO_LIVE_USER_PARAM + "_" + topic, "");
        Logger.LOG(TAG, ">>>>>++++++idolLiveVideoDetailResponseListJsonstr ==" + idolLiveVideoDetailResponseListJsonstr);
        if (idolLiveVideoDetailResponseListJsonstr == null) {
            return null;
        }
        ArrayList<IdolLive> starPlanVideoDetailItemArrayList = new ArrayList<IdolLive>();
        // On malformed JSON, the exception is printed and the empty list assigned just above is
        // returned.
        try {
            //======开始对象转换======
            Gson gson = new Gson();
            starPlanVideoDetailItemArrayList = gson.fromJson(idolLiveVideoDetailResponseListJsonstr, new TypeToken<List<IdolLive>>() {
            }.getType());

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======idolLiveDetailItemArrayList ==" + starPlanVideoDetailItemArrayList);
        return starPlanVideoDetailItemArrayList;
    }

    public void setIdolLiveVideoDetailItemArrayList(Context context, ArrayList<IdolLive> idolLiveVideoDetailItemArrayList, String topic) {
        // Only a non-empty list is written; the else branch handles both null and zero size.
        if (idolLiveVideoDetailItemArrayList != null && idolLiveVideoDetailItemArrayList.size() > 0) {
            SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_LIVE_USER, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            Gson gson = new Gson();
            //======开始对象转换======
            String idolLiveVideoDetailListJsonstr = gson.toJson(idolLiveVideoDetailItemArrayList);
            if (idolLiveVideoDetailListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====idolLiveVideoDetailListJsonstr ==" + idolLiveVideoDetailListJsonstr.toString());
                editor.putString(MAIN_FOUND_HOMEPAGE_VIDEO_LIVE_USER_PARAM + "_" + topic, idolLiveVideoDetailListJsonstr);
                // commit blocks until the write finishes, and its boolean result is not checked.
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====idolLiveVideoDetailListJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolLiveDetailItemArrayList == null>>>>>>");
            //清空缓存
            SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_LIVE_USER, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Blanking the entry makes the next read for this topic return no cached items.
            editor.putString(MAIN_FOUND_HOMEPAGE_VIDEO_LIVE_USER_PARAM + "_" + topic, "");
            editor.commit();
        }
    }

    //=======================sysTime=================================
    public String getSysTime(Context context, String topic) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_LIVE_USER, Context.MODE_PRIVATE);
        // Returns "" when no time has been saved for the topic; the value is passed back as
        // stored, without any parsing.
        String sysTime = settings.getString(MAIN_FOUND_HOMEPAGE_VIDEO_LIVE_SYS_TIME_PARAM + "_" + topic, "");
        Logger.LOG(TAG, ">>>>>++++++sysTime ==" + sysTime);
        return sysTime;
    }

    public void setSysTime(Context context, String sysTime, String topic) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_LIVE_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Android documents putString with a null value as removing the key, after which
        // getSysTime returns "".
        editor.putString(MAIN_FOUND_HOMEPAGE_VIDEO_LIVE_SYS_TIME_PARAM + "_" + topic, sysTime);
        editor.commit();
    }
}
