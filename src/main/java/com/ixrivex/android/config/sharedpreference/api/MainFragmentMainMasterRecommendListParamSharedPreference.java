/*
 * Caches in one private SharedPreferences file the recommended UserMaster list for the current
 * user, plus a count, a time string and two on/off flags. The list is serialized with Gson and
 * keyed by the user id. The count, the time and both flags use fixed keys, so every user on the
 * device shares them. The singleton holds no data; each getter reads the file and each setter
 * commits at once. Both flags read as true until a setter stores false.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainFragmentMainMasterRecommendListParamSharedPreference {
    private static final String TAG = "MainFragmentMainMasterRecommendListParamSharedPreference";
    /**
     * Name of the preferences file that holds every key used by this class.
     */
    public static final String MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND_LIST_PARAM = "main_fragment_main_master_recommend_list_param_v_100418";
    public static final String MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND = "main_fragment_main_master_recommend";
    public static final String MAIN_FRAGMENT_MAIN_MASTER_ALLCOUNT = "main_fragment_main_master_allcount";
    public static final String MAIN_FRAGMENT_MAIN_MASTER_SYSTEM_TIME = "main_fragment_main_master_system_time";
    /**
     * This key and the next hold booleans that are read with true as the default, so each tip
     * counts as on until its setter commits false.
     */
    public static final String MAIN_FRAGMENT_MAIN_FEED_MASTER_FOLLOW_TIP_ON = "main_fragment_main_feed_master_follow_tip_on";
    public static final String MAIN_FRAGMENT_MAIN_FEED_IDOL_VIDEO_TIP_ON = "main_fragment_main_feed_idol_video_tip_on";
    private static MainFragmentMainMasterRecommendListParamSharedPreference instance = null;

    private MainFragmentMainMasterRecommendListParamSharedPreference() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized MainFragmentMainMasterRecommendListParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFragmentMainMasterRecommendListParamSharedPreference();
        }
        return instance;
    }

    public ArrayList<UserMaster> getUserMasterRecommendArrayList(Context context) {
        ArrayList<UserMaster> userMasterRecommendArrayList = null;
        SharedPreferences userMasterRecommendPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND_LIST_PARAM, Context.MODE_PRIVATE);
        // The user id is appended to the prefix with no separator, so user id 42 gives
        // "main_fragment_main_master_recommend42". With nothing stored, the "" default is
        // returned.
        String userMasterRecommendArrayListJsonstr = userMasterRecommendPrefs.getString(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++userMasterRecommendArrayListJsonstr ==" + userMasterRecommendArrayListJsonstr);
        if (userMasterRecommendArrayListJsonstr == null) {
            return userMasterRecommendArrayList;
        }
        // An unparsable stored value yields an empty list
        ArrayList<UserMaster> userMasterRecommendItemArrayList = new ArrayList<UserMaster>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<UserMaster>>() {
            }.getType();
            // The TypeToken keeps UserMaster as the element type at runtime, so Gson builds
            // UserMaster objects rather than generic maps.
            userMasterRecommendItemArrayList = gson.fromJson(userMasterRecommendArrayListJsonstr, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======userMasterRecommendItemArrayList ==" + userMasterRecommendItemArrayList);
        return userMasterRecommendItemArrayList;
    }

    /**
     * A non-empty list is written as JSON under the user's key. A null or empty list stores ""
     * under that key, which replaces the earlier list rather than removing the entry.
     */
    public void setUserMasterRecommendArrayList(Context context, ArrayList<UserMaster> userMasterRecommendArrayList) {
        if (userMasterRecommendArrayList != null && userMasterRecommendArrayList.size() > 0) {
            SharedPreferences userPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND_LIST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor userEditor = userPrefs.edit();
            Gson gson = new Gson();
            String idolListArrayListJsonstr = gson.toJson(userMasterRecommendArrayList);
            if (idolListArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====userMasterRecommendArrayListJsonstr ==" + idolListArrayListJsonstr.toString());
                userEditor.putString(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND + UserParamSharedPreference.getInstance().getUserId(context), idolListArrayListJsonstr);
                // commit is synchronous and its boolean result is ignored.
                userEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====userMasterRecommendArrayListJsonstr == null" + ">>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userMasterRecommendItemArrayList == null" + ">>>>>>");
            SharedPreferences userPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND_LIST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor userEditor = userPrefs.edit();
            userEditor.putString(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND + UserParamSharedPreference.getInstance().getUserId(context), "");
            userEditor.commit();
        }
    }

    /**
     * The count key carries no user id, so a count set while one user is signed in is read back
     * for any other user. Returns 0 when it was never set.
     */
    public int getAllcount(Context context) {
        int allcount = 0;
        SharedPreferences userAllcountPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND_LIST_PARAM, Context.MODE_PRIVATE);
        allcount = userAllcountPrefs.getInt(MAIN_FRAGMENT_MAIN_MASTER_ALLCOUNT, 0);
        Logger.LOG(TAG, ">>>>>++++++allcount ==" + allcount);
        return allcount;
    }

    /**
     * Overwrites the single shared count with a synchronous commit.
     */
    public void setAllcount(Context context, int allcount) {
        SharedPreferences userAllcountPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND_LIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor userAllcountEditor = userAllcountPrefs.edit();
        userAllcountEditor.putInt(MAIN_FRAGMENT_MAIN_MASTER_ALLCOUNT, allcount);
        userAllcountEditor.commit();
    }

    /**
     * Uses the same fixed, user-independent key rule as the count, and returns "" when nothing was
     * stored.
     */
    public String getSysTime(Context context) {
        String sysTime = "";
        SharedPreferences userSysTimePrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND_LIST_PARAM, Context.MODE_PRIVATE);
        sysTime = userSysTimePrefs.getString(MAIN_FRAGMENT_MAIN_MASTER_SYSTEM_TIME, "");
        Logger.LOG(TAG, ">>>>>++++++sysTime ==" + sysTime);
        return sysTime;
    }

    /**
     * Stores the string as given under the shared time key; it is never parsed here.
     */
    public void setSysTime(Context context, String sysTime) {
        SharedPreferences userSysTimePrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND_LIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor userSysTimeEditor = userSysTimePrefs.edit();
        userSysTimeEditor.putString(MAIN_FRAGMENT_MAIN_MASTER_SYSTEM_TIME, sysTime);
        userSysTimeEditor.commit();
    }

    /**
     * Returns true until a false has been committed, because true is the default passed to
     * getBoolean.
     */
    public boolean getNeedFollowTipOn(Context context) {
        boolean needFollowTipOn = false;
        SharedPreferences needFollowTipOnPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND_LIST_PARAM, Context.MODE_PRIVATE);
        needFollowTipOn = needFollowTipOnPrefs.getBoolean(MAIN_FRAGMENT_MAIN_FEED_MASTER_FOLLOW_TIP_ON, true);
        Logger.LOG(TAG, ">>>>>++++++needFollowTipOn ==" + needFollowTipOn);
        return needFollowTipOn;
    }

    /**
     * Committing true gives later reads the same result as never having set the flag at all.
     */
    public void setNeedFollowTipOn(Context context, boolean needFollowTipOn) {
        SharedPreferences needFollowTipOnPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND_LIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor needFollowTipOnEditor = needFollowTipOnPrefs.edit();
        needFollowTipOnEditor.putBoolean(MAIN_FRAGMENT_MAIN_FEED_MASTER_FOLLOW_TIP_ON, needFollowTipOn);
        needFollowTipOnEditor.commit();
    }

    /**
     * Same default-true rule as the follow tip, but under the idol video key, so the two flags
     * change independently.
     */
    public boolean getNeedIdolVideoTipOn(Context context) {
        boolean needIdolVideoTipOn = false;
        SharedPreferences needIdolVideoTipOnPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND_LIST_PARAM, Context.MODE_PRIVATE);
        needIdolVideoTipOn = needIdolVideoTipOnPrefs.getBoolean(MAIN_FRAGMENT_MAIN_FEED_IDOL_VIDEO_TIP_ON, true);
        Logger.LOG(TAG, ">>>>>++++++needIdolVideoTipOn ==" + needIdolVideoTipOn);
        return needIdolVideoTipOn;
    }

    /**
     * Overwrites the shared idol video flag for all users, committing synchronously.
     */
    public void setNeedIdolVideoTipOn(Context context, boolean needidolvideotipon) {
        SharedPreferences needIdolVideoTipOnPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_MASTER_RECOMMEND_LIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor needIdolVideoTipOnEditor = needIdolVideoTipOnPrefs.edit();
        needIdolVideoTipOnEditor.putBoolean(MAIN_FRAGMENT_MAIN_FEED_IDOL_VIDEO_TIP_ON, needidolvideotipon);
        needIdolVideoTipOnEditor.commit();
    }
}
