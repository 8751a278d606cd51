/*
 * Stores cached main-feed data in one private preferences file named by the versioned list-param
 * constant. Two Gson JSON lists are kept per user id: recommended UserMaster entries and
 * UserMasterData feed entries. A total count, a time string and two tip flags are stored under
 * fixed keys, so they are shared by every user on the device. List getters return null when
 * nothing is stored and an empty list when the text cannot be parsed. The recommend setter blanks
 * its entry for a null or empty list, while the feed setter leaves the old entry, so the two lists
 * can fall out of step. Every setter commits synchronously.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.apis.bean.UserMasterData;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 功能描述文件名：MainFragmentMainFeedMasterListParamSharedPreference.java<br>
 * 用于保存Fragment的参数，采用单例模式
 */
public class MainFragmentMainFeedMasterListParamSharedPreference {
    /**
     * Used only as a key prefix for the feed list, joined directly to the user id; the file itself
     * is opened under the versioned constant.
     */
    public final static String MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST = "main_fragment_main_feed_master_list";
    /**
     * Key prefix for recommendations, joined to the user id with no separator; user id 42 gives
     * "main_fragment_main_master_recommend42".
     */
    public final static String MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND = "main_fragment_main_master_recommend";
    /**
     * Fixed key for the total count; no user id is added.
     */
    public final static String MAIN_FRAGMENT_MAIN_FEED_MASTER_ALLCOUNT = "main_fragment_main_feed_master_allcount";
    /**
     * Fixed key for the time string, shared across users.
     */
    public final static String MAIN_FRAGMENT_MAIN_FEED_MASTER_SYSTEM_TIME = "main_fragment_main_feed_master_system_time";
    /**
     * Fixed key for the pull-to-refresh tip flag.
     */
    public final static String MAIN_FRAGMENT_MAIN_FEED_MASTER_PULL_TO_REFRESH_TIP_ON = "main_fragment_main_feed_master_pull_to_refresh_tip_on";
    /**
     * Fixed key for the follow tip flag.
     */
    public final static String MAIN_FRAGMENT_MAIN_FEED_MASTER_FOLLOW_TIP_ON = "main_fragment_main_feed_master_follow_tip_on";

    //====================V_100418====================
    public final static String MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM = "main_fragment_main_feed_master_list_param_v_100418";
    private static final String TAG = "MainFragmentMainFeedMasterListParamSharedPreference";
    private static MainFragmentMainFeedMasterListParamSharedPreference instance = null;

    private MainFragmentMainFeedMasterListParamSharedPreference() {

    }

    /**
     * Lazily created under the class lock; the instance has no state, so one shared object is
     * enough.
     */
    public static synchronized MainFragmentMainFeedMasterListParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFragmentMainFeedMasterListParamSharedPreference();
        }
        return instance;
    }


    //=================================userMasterRecommendArrayList==========================================
    public ArrayList<UserMaster> getUserMasterRecommendArrayList(Context context) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, Context.MODE_PRIVATE);
        // The user id is appended on each call, so recommendations saved for one user are not
        // returned for another.
        String userMasterRecommendArrayListJsonstr = settings.getString(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++userMasterRecommendArrayListJsonstr ==" + userMasterRecommendArrayListJsonstr);
        if (userMasterRecommendArrayListJsonstr == null) {
            return null;
        }
        ArrayList<UserMaster> userMasterRecommendItemArrayList = new ArrayList<UserMaster>();
        // A missing key gives "", which Gson returns as null. Malformed JSON is caught, and the
        // empty list created above is returned.
        try {
            //======开始对象转换======
            Gson gson = new Gson();
            userMasterRecommendItemArrayList = gson.fromJson(userMasterRecommendArrayListJsonstr, new TypeToken<List<UserMaster>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======userMasterRecommendItemArrayList ==" + userMasterRecommendItemArrayList);
        return userMasterRecommendItemArrayList;
    }

    public void setUserMasterRecommendArrayList(Context context, ArrayList<UserMaster> userMasterRecommendItemArrayList) {
        // Only a non-empty list is serialized; null and zero size both go to the clearing branch.
        if (userMasterRecommendItemArrayList != null && userMasterRecommendItemArrayList.size() > 0) {
            SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            Gson gson = new Gson();
            //======开始对象转换======
            String userMasterRecommendArrayListJsonstr = gson.toJson(userMasterRecommendItemArrayList);
            if (userMasterRecommendArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====userMasterRecommendArrayListJsonstr ==" + userMasterRecommendArrayListJsonstr.toString());
                editor.putString(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND + UserParamSharedPreference.getInstance().getUserId(context), userMasterRecommendArrayListJsonstr);
                // commit runs on the calling thread and its result is ignored.
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====userMasterRecommendArrayListJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userMasterRecommendItemArrayList == null>>>>>>");
            //清空缓存
            SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Blanks only this user's recommendation entry; the feed list and the shared keys are
            // left as they are.
            editor.putString(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }
    //=================================UserFeedMasterDataArrayList==========================================
    public ArrayList<UserMasterData> getUserFeedMasterDataArrayList(Context context) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, Context.MODE_PRIVATE);
        // Same per-user key scheme as the recommendations, but with the feed prefix, so both lists
        // live side by side in one file.
        String userFeedMasterDataArrayListJsonstr = settings.getString(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++userFeedMasterDataArrayListJsonstr ==" + userFeedMasterDataArrayListJsonstr);
        if (userFeedMasterDataArrayListJsonstr == null) {
            return null;
        }
        ArrayList<UserMasterData> userFeedMasterItemArrayList = new ArrayList<UserMasterData>();
        // Parse failures fall back to the empty list, and a missing entry yields null.
        try {
            //======开始对象转换======
            Gson gson = new Gson();
            userFeedMasterItemArrayList = gson.fromJson(userFeedMasterDataArrayListJsonstr, new TypeToken<List<UserMasterData>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======userFeedMasterItemArrayList ==" + userFeedMasterItemArrayList);
        return userFeedMasterItemArrayList;
    }

    public void setUserFeedMasterDataArrayList(Context context, ArrayList<UserMasterData> userFeedMasterItemArrayList) {
        // A null or empty feed list writes nothing, so the previous feed stays cached even though
        // the recommend setter would clear its own entry.
        if (userFeedMasterItemArrayList != null && userFeedMasterItemArrayList.size() > 0) {
            SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            Gson gson = new Gson();
            //======开始对象转换======
            String userFeedMasterDataArrayListJsonstr = gson.toJson(userFeedMasterItemArrayList);
            if (userFeedMasterDataArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====userFeedMasterItemArrayListJsonstr ==" + userFeedMasterDataArrayListJsonstr.toString());
                // Key must match the one built in getUserFeedMasterDataArrayList.
                editor.putString(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST + UserParamSharedPreference.getInstance().getUserId(context), userFeedMasterDataArrayListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====userFeedMasterItemArrayListJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userFeedMasterItemArrayList == null>>>>>>");
        }
    }

    //=======================allcount=================================
    public int getAllcount(Context context) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, Context.MODE_PRIVATE);
        // Returns 0 when no count has been saved. The key has no user id, so one count is shared
        // by all accounts.
        int allcount = settings.getInt(MAIN_FRAGMENT_MAIN_FEED_MASTER_ALLCOUNT, 0);
        Logger.LOG(TAG, ">>>>>++++++allcount ==" + allcount);
        return allcount;
    }

    public void setAllcount(Context context, int allcount) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Overwrites the single shared count and commits synchronously.
        editor.putInt(MAIN_FRAGMENT_MAIN_FEED_MASTER_ALLCOUNT, allcount);
        editor.commit();
    }

    //=======================sysTime=================================
    public String getSysTime(Context context) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, Context.MODE_PRIVATE);
        // Returns "" until a time has been saved; the text is returned without parsing.
        String sysTime = settings.getString(MAIN_FRAGMENT_MAIN_FEED_MASTER_SYSTEM_TIME, "");
        Logger.LOG(TAG, ">>>>>++++++sysTime ==" + sysTime);
        return sysTime;
    }

    public void setSysTime(Context context, String sysTime) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Android documents a null value here as removing the key, after which getSysTime returns
        // "".
        editor.putString(MAIN_FRAGMENT_MAIN_FEED_MASTER_SYSTEM_TIME, sysTime);
        editor.commit();
    }

    //=======================PullToRefreshTip=================================
    public boolean getPullToRefreshTipOn(Context context) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, Context.MODE_PRIVATE);
        // Defaults to true, so the pull-to-refresh tip counts as on until false has been
        // committed.
        boolean pullToRefreshTipOn = settings.getBoolean(MAIN_FRAGMENT_MAIN_FEED_MASTER_PULL_TO_REFRESH_TIP_ON, true);
        Logger.LOG(TAG, ">>>>>++++++pullToRefreshTipOn ==" + pullToRefreshTipOn);
        return pullToRefreshTipOn;
    }

    public void setPullToRefreshTipOn(Context context, boolean on) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // A single device-wide flag, not tied to any user id.
        editor.putBoolean(MAIN_FRAGMENT_MAIN_FEED_MASTER_PULL_TO_REFRESH_TIP_ON, on);
        editor.commit();
    }

    //=======================MAIN_FRAGMENT_MAIN_FEED_MASTER_FOLLOW_TIP_ON=================================
    public boolean getNeedFollowTipOn(Context context) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, Context.MODE_PRIVATE);
        // Also defaults to true when never set, so the follow tip is on until turned off.
        boolean needFollowTipOn = settings.getBoolean(MAIN_FRAGMENT_MAIN_FEED_MASTER_FOLLOW_TIP_ON, true);
        Logger.LOG(TAG, ">>>>>++++++needFollowTipOn ==" + needFollowTipOn);
        return needFollowTipOn;
    }

    public void setNeedFollowTipOn(Context context, boolean on) {
        SharedPreferences settings = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Commits synchronously; the flag is shared by all users, like the other fixed keys.
        editor.putBoolean(MAIN_FRAGMENT_MAIN_FEED_MASTER_FOLLOW_TIP_ON, on);
        editor.commit();
    }
}
