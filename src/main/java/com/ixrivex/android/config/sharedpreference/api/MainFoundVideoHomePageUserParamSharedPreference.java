/*
 * Caches lists of StarPlanVideoDetailResponse as JSON text, one list per topic, in the private
 * preferences file "main_found_homepage_video_user". The setter serializes a list with Gson and
 * commits it, and the getter reads the same entry and parses it back. Both build the key from the
 * param prefix, an underscore and the topic, so a read only finds what a write with the same topic
 * stored. The singleton has no fields of its own, and all state lives in the preferences file.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 功能描述文件名：MainFoundVideoHomePageUserParamSharedPreference.java<br>
 * 用于保存Fragment的参数，采用单例模式
 */
public class MainFoundVideoHomePageUserParamSharedPreference {
    /**
     * Name of the preferences file that holds every topic's entry; it is not used as a key.
     */
    public final static String MAIN_FOUND_HOMEPAGE_VIDEO_USER = "main_found_homepage_video_user";
    /**
     * Key prefix for each topic's list; for example, topic "hot" gives the key
     * "main_found_homepage_video_user_param_hot".
     */
    public final static String MAIN_FOUND_HOMEPAGE_VIDEO_USER_PARAM = "main_found_homepage_video_user_param";
    private static final String TAG = "MainFoundVideoHomePageUserParamSharedPreference";
    private static MainFoundVideoHomePageUserParamSharedPreference instance = null;

    private MainFoundVideoHomePageUserParamSharedPreference() {

    }

    /**
     * Created lazily under the class lock, so concurrent first calls get one shared object that
     * carries no data.
     */
    public static synchronized MainFoundVideoHomePageUserParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFoundVideoHomePageUserParamSharedPreference();
        }
        return instance;
    }


    //=================================StarPlanVideoDetailItem==========================================
    public ArrayList<StarPlanVideoDetailResponse> getStarPlanVideoDetailItemArrayList(Context context, String topic) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_USER, Context.MODE_PRIVATE);
        // A missing key yields "", and Gson documents fromJson as returning null for empty input,
        // so callers must handle a null result as well as an empty list.
        String starPlanVideoDetailResponseListJsonstr = settings.getString(MAIN_FOUND_HOMEPAGE_VIDEO_USER_PARAM + "_" + topic, "");
        Logger.LOG(TAG, ">>>>>++++++starPlanVideoDetailResponseListJsonstr ==" + starPlanVideoDetailResponseListJsonstr);
        if (starPlanVideoDetailResponseListJsonstr == null) {
            return null;
        }
        ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailItemArrayList = new ArrayList<StarPlanVideoDetailResponse>();
        // If the stored text is not a valid JSON array, the exception is swallowed and the empty
        // list created above is returned.
        try {
            //======开始对象转换======
            Gson gson = new Gson();
            // The TypeToken keeps the element type at runtime; Gson builds an ArrayList for a List
            // target, so the assignment holds.
            starPlanVideoDetailItemArrayList = gson.fromJson(starPlanVideoDetailResponseListJsonstr, new TypeToken<List<StarPlanVideoDetailResponse>>() {
            }.getType());

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======starPlanVideoDetailItemArrayList ==" + starPlanVideoDetailItemArrayList);
        return starPlanVideoDetailItemArrayList;
    }

    public void setStarPlanVideoDetailItemArrayList(Context context, ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailItemArrayList, String topic) {
        // Only a non-empty list is serialized, so a stored entry is either a JSON array with at
        // least one element or the "" written by the branch below.
        if (starPlanVideoDetailItemArrayList != null && starPlanVideoDetailItemArrayList.size() > 0) {
            SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_USER, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            Gson gson = new Gson();
            //======开始对象转换======
            String starPlanVideoDetailListJsonstr = gson.toJson(starPlanVideoDetailItemArrayList);
            if (starPlanVideoDetailListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailListJsonstr ==" + starPlanVideoDetailListJsonstr.toString());
                editor.putString(MAIN_FOUND_HOMEPAGE_VIDEO_USER_PARAM + "_" + topic, starPlanVideoDetailListJsonstr);
                // commit writes synchronously on the calling thread, and its success result is
                // ignored.
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailListJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailItemArrayList == null>>>>>>");
            //清空缓存
            SharedPreferences settings = context.getSharedPreferences(MAIN_FOUND_HOMEPAGE_VIDEO_USER, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // A null or empty list overwrites the topic's entry with "", so a later read for that
            // topic gets no cached items.
            editor.putString(MAIN_FOUND_HOMEPAGE_VIDEO_USER_PARAM + "_" + topic, "");
            editor.commit();
        }
    }
}
