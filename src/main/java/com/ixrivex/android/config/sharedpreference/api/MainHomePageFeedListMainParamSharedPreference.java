/*
 * Caches the home page feed for each user in one private preference file. It holds a
 * Gson-serialized list of HomePageMainListItem, a list of HomePageMainFollowStarPlanNext, a time
 * string and one int count. Setters serialize and commit synchronously, and getters read the same
 * key and parse it back. A getter returns null when nothing is stored and an empty list when the
 * stored text fails to parse. The count key carries no user id, so every user on the device shares
 * one count.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.HomePageMainFollowStarPlanNext;
import com.ixrivex.android.apis.bean.HomePageMainListItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MainHomePageFeedListMainParamSharedPreference {

    private static final String TAG = "MainHomePageFeedListMainParamSharedPreference";
    private static MainHomePageFeedListMainParamSharedPreference instance;
    /**
     * Name of the file that holds all four entries.
     */
    public static final String SQUARE_HOME_PAGE_MAIN_STAR_FEEDLIST_PARAM = "square_home_page_main_star_feedlist_param_v_100418";
    /**
     * Feed list key prefix; user 42 gives "star_main_feedlist_param_42".
     */
    public static final String STAR_FEEDLIST_PARAM = "star_main_feedlist_param_";
    /**
     * Plan list key prefix; user 42 gives "star_plan_next_param_42".
     */
    public static final String STAR_PLAN_NEXT_PARAM = "star_plan_next_param_";
    /**
     * Time key prefix; user 42 gives "system_time_param_42".
     */
    public static final String SYSTEM_TIME_PARAM = "system_time_param_";
    /**
     * Used as the whole key with no user id appended, so setAllcount from any user overwrites the
     * same value.
     */
    public static final String ALLCOUNT_PARAM = "allcount_param_";

    private MainHomePageFeedListMainParamSharedPreference() {
    }

    /**
     * Builds the single instance under the class lock. The instance keeps no fields, so every read
     * goes to the preference file.
     */
    public static synchronized MainHomePageFeedListMainParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainHomePageFeedListMainParamSharedPreference();
        }
        return instance;
    }

    public ArrayList<HomePageMainFollowStarPlanNext> getHomePageMainFollowstarPlanListItemArrayList(Context context){
        SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(SQUARE_HOME_PAGE_MAIN_STAR_FEEDLIST_PARAM, Context.MODE_PRIVATE);
        String homePageMainstarPlanListItemJsonstr = homePageMainSharedPreferences.getString(STAR_PLAN_NEXT_PARAM+UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>homePageMainstarPlanListItemJsonstr ==" +  homePageMainstarPlanListItemJsonstr);
        if(homePageMainstarPlanListItemJsonstr == null){
            return null;
        }

        // Kept only if parsing throws. A stored "" (nothing written yet) makes Gson return null,
        // and a stored "[]" gives an empty list.
        ArrayList<HomePageMainFollowStarPlanNext> homePageMainstarPlanListItemArrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            homePageMainstarPlanListItemArrayList = gson.fromJson(homePageMainstarPlanListItemJsonstr, new TypeToken<List<HomePageMainFollowStarPlanNext>>(){}.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        Logger.LOG(TAG, ">>>>>=======homePageMainstarPlanListItemArrayList ==" +  homePageMainstarPlanListItemArrayList);
        return homePageMainstarPlanListItemArrayList;
    }

    public void setHomePageMainFollowstarPlanListItemArrayList(Context context, ArrayList<HomePageMainFollowStarPlanNext> arrayList) {
        // Only null is rejected: it is logged and nothing is written, so the old value stays. An
        // empty list is stored as "[]" and reads back as an empty list, unlike the feed list
        // setter below.
        if (arrayList != null) {
            SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(SQUARE_HOME_PAGE_MAIN_STAR_FEEDLIST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();

            Gson gson = new Gson();
            String homePageMainstarPlanListItemArrayListJsonstr = gson.toJson(arrayList);
            if (homePageMainstarPlanListItemArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====homePageMainstarPlanListItemArrayListJsonstr ==" + homePageMainstarPlanListItemArrayListJsonstr.toString());
                editor.putString(STAR_PLAN_NEXT_PARAM+UserParamSharedPreference.getInstance().getUserId(context), homePageMainstarPlanListItemArrayListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====homePageMainstarPlanListItemArrayListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainstarPlanListItemArrayList == null>>>>>>");
        }
    }

    public ArrayList<HomePageMainListItem> getHomePageMainFeedListItemArrayList(Context context){
        SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(SQUARE_HOME_PAGE_MAIN_STAR_FEEDLIST_PARAM, Context.MODE_PRIVATE);
        String homePageMainFeedListItemJsonstr = homePageMainSharedPreferences.getString(STAR_FEEDLIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>homePageMainFeedListItemJsonstr ==" +  homePageMainFeedListItemJsonstr);
        if(homePageMainFeedListItemJsonstr == null){
            return null;
        }

        // Fallback for a JsonSyntaxException, for example when the stored text holds an object
        // where an array is expected.
        ArrayList<HomePageMainListItem> homePageMainFeedListItemArrayList = new ArrayList<>();
        try{
            Gson gson = new Gson();
            homePageMainFeedListItemArrayList = gson.fromJson(homePageMainFeedListItemJsonstr, new TypeToken<List<HomePageMainListItem>>(){}.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        Logger.LOG(TAG, ">>>>>=======homePageMainFeedListItemArrayList ==" +  homePageMainFeedListItemArrayList);
        return homePageMainFeedListItemArrayList;
    }

    public void setHomePageMainFeedListItemArrayList(Context context, ArrayList<HomePageMainListItem> arrayList) {
        // Requires a non-null, non-empty list. Otherwise the method only logs, so the previously
        // cached feed remains and the getter keeps returning it. No method here writes "" to this
        // key.
        if (arrayList!=null&&arrayList!=null&&arrayList.size()>0) {
            SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(SQUARE_HOME_PAGE_MAIN_STAR_FEEDLIST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();

            Gson gson = new Gson();
            String homePageMainFeedListItemArrayListJsonstr = gson.toJson(arrayList);
            if (homePageMainFeedListItemArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====homePageMainFeedListItemArrayListJsonstr ==" + homePageMainFeedListItemArrayListJsonstr.toString());
                // Overwrites the whole cached feed for the current user.
                editor.putString(STAR_FEEDLIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), homePageMainFeedListItemArrayListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====homePageMainFeedListItemArrayListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainFeedListItemArrayList == null>>>>>>");
        }
    }

    /**
     * Returns "" when no time has been stored for the current user.
     */
    public String getSystemTime(Context context) {
        SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(SQUARE_HOME_PAGE_MAIN_STAR_FEEDLIST_PARAM, Context.MODE_PRIVATE);
        String sysTime = homePageMainSharedPreferences.getString(SYSTEM_TIME_PARAM+UserParamSharedPreference.getInstance().getUserId(context),"");
        Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
        return sysTime;
    }

    /**
     * Stores the time under the current user's key. A null sysTime removes the key, so the getter
     * then returns "".
     */
    public void setSystemTime(Context context, String sysTime) {
        SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(SQUARE_HOME_PAGE_MAIN_STAR_FEEDLIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();
        editor.putString(SYSTEM_TIME_PARAM+UserParamSharedPreference.getInstance().getUserId(context), sysTime);
        editor.commit();
    }

    /**
     * Returns 0 when no count has been stored. The key has no user id, so the value is whatever
     * was last set, for any user.
     */
    public int getAllcount(Context context) {
        SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(SQUARE_HOME_PAGE_MAIN_STAR_FEEDLIST_PARAM, Context.MODE_PRIVATE);
        int allcount = homePageMainSharedPreferences.getInt(ALLCOUNT_PARAM,0);
        Logger.LOG(TAG, ">>>>>allcount ==" + allcount);
        return allcount;
    }

    /**
     * Replaces the single device-wide count and commits it synchronously; the commit result is not
     * checked.
     */
    public void setAllcount(Context context, int allcount) {
        SharedPreferences homePageMainSharedPreferences = context.getSharedPreferences(SQUARE_HOME_PAGE_MAIN_STAR_FEEDLIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = homePageMainSharedPreferences.edit();
        editor.putInt(ALLCOUNT_PARAM, allcount);
        editor.commit();
    }

}
