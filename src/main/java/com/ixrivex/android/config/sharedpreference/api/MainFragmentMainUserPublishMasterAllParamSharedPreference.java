/*
 * Caches, per user id, a list of UserMasterData objects as JSON in one private SharedPreferences
 * file, with an integer count and a time string for that user. Every method opens the store under
 * the same literal file name, which matches MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM, so all six
 * accessors see one store. The singleton carries no data: state lives only in SharedPreferences,
 * and each write commits before returning.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserMasterData;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentMainUserPublishMasterAllParamSharedPreference {
    private static MainFragmentMainUserPublishMasterAllParamSharedPreference instance;
    private static final String TAG = "MainFragmentMainUserPublishMasterAllParamSharedPreference";

    /**
     * Same text as the file name each method passes to getSharedPreferences; if one changes
     * without the other, reads and writes split into two separate files.
     */
    public static final String MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST_PARAM = "main_fragment_main_user_publish_master_all_feed_list_param_v_100418";
    /**
     * These prefixes are joined to the user id with no separator: user "42" gives
     * "main_fragment_main_feed_master_list42", and the count key likewise ends in "allcount42".
     */
    public static final String MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST = "main_fragment_main_feed_master_list";
    public static final String MAIN_FRAGMENT_MAIN_FEED_MASTER_ALLCOUNT = "main_fragment_main_feed_master_allcount";
    public static final String MAIN_FRAGMENT_MAIN_FEED_MASTER_SYSTEM_TIME = "main_fragment_main_feed_master_system_time";

    private MainFragmentMainUserPublishMasterAllParamSharedPreference() {

    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance; the instance
     * holds no per-user state.
     */
    public static synchronized MainFragmentMainUserPublishMasterAllParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFragmentMainUserPublishMasterAllParamSharedPreference();
        }
        return instance;
    }

    /**
     * Returns null for a missing or cleared entry, an empty list when the stored text fails to
     * parse, and the decoded list otherwise.
     */
    public ArrayList<UserMasterData> getUserFeedMasterDataArrayList(Context context, String userid) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("main_fragment_main_user_publish_master_all_feed_list_param_v_100418", Context.MODE_PRIVATE);
        String userFeedMasterDataArrayListJsonstr = sharedPrefs.getString(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST + userid, "");
        Logger.LOG(TAG, ">>>>>++++++userFeedMasterDataArrayListJsonstr ==" + userFeedMasterDataArrayListJsonstr);
        // Because getString is given "" as its default, a missing key arrives here as "" and not
        // null, so it passes on to Gson.
        if (userFeedMasterDataArrayListJsonstr == null || userFeedMasterDataArrayListJsonstr == null) {
            return null;
        }
        Gson gson = new Gson();
        // Kept as the result if fromJson throws JsonSyntaxException, since the reassignment is
        // skipped in that case.
        ArrayList<UserMasterData> userFeedMasterItemArrayList = new ArrayList<UserMasterData>();
        try {
            // Gson turns "" into null, which is how a missing or cleared entry becomes a null
            // return; for the List type it builds an ArrayList, matching the declared variable.
            userFeedMasterItemArrayList = gson.fromJson(userFeedMasterDataArrayListJsonstr, new TypeToken<List<UserMasterData>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }


        Logger.LOG(TAG, ">>>>>=======userFeedMasterItemArrayList ==" + userFeedMasterItemArrayList);
        return userFeedMasterItemArrayList;


    }

    /**
     * A non-empty list is stored as JSON. A null or empty list stores "", which
     * getUserFeedMasterDataArrayList reads back as null.
     */
    public void setUserFeedMasterDataArrayList(Context context, ArrayList<UserMasterData> userFeedMasterItemArrayList, String userid) {
        if (userFeedMasterItemArrayList != null && userFeedMasterItemArrayList.size() > 0) {
            SharedPreferences sharedPrefs = context.getSharedPreferences("main_fragment_main_user_publish_master_all_feed_list_param_v_100418", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();

            Gson gson = new Gson();
            String userFeedMasterItemArrayListJsonstr = gson.toJson(userFeedMasterItemArrayList);
            if (userFeedMasterItemArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====userFeedMasterItemArrayListJsonstr ==" + userFeedMasterItemArrayListJsonstr.toString());
                // The key must be built exactly as in the getter, prefix plus raw user id, or the
                // saved list is never found.
                editor.putString(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST + userid, userFeedMasterItemArrayListJsonstr);
                // Synchronous write; the next read on any thread sees the new JSON. The success
                // flag it returns is ignored.
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====userFeedMasterItemArrayListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userFeedMasterItemArrayList == null>>>>>>");
            SharedPreferences sharedPrefs = context.getSharedPreferences("main_fragment_main_user_publish_master_all_feed_list_param_v_100418", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            // Overwrites with "" instead of removing the key; the getter then returns null for
            // this user.
            editor.putString(MAIN_FRAGMENT_MAIN_FEED_MASTER_LIST + userid, "");
            editor.commit();
        }
    }

    /**
     * Gives 0 when no count has been saved for this user, which cannot be told apart from a saved
     * 0.
     */
    public int getAllcount(Context context, String userid) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("main_fragment_main_user_publish_master_all_feed_list_param_v_100418", Context.MODE_PRIVATE);

        int allcount = sharedPrefs.getInt(MAIN_FRAGMENT_MAIN_FEED_MASTER_ALLCOUNT + userid, 0);
        Logger.LOG(TAG, ">>>>>++++++allcount ==" + allcount);
        return allcount;

    }

    /**
     * Stores the count as an int under the prefix-plus-id key that getAllcount reads, replacing
     * any earlier value.
     */
    public void setAllcount(Context context, int allcount, String userid) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("main_fragment_main_user_publish_master_all_feed_list_param_v_100418", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(MAIN_FRAGMENT_MAIN_FEED_MASTER_ALLCOUNT + userid, allcount);
        editor.commit();

    }

    /**
     * Returns "" when nothing has been saved; the string is returned as stored, with no parsing
     * into a time value.
     */
    public String getSysTime(Context context, String userid) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("main_fragment_main_user_publish_master_all_feed_list_param_v_100418", Context.MODE_PRIVATE);
        String sysTime = sharedPrefs.getString(MAIN_FRAGMENT_MAIN_FEED_MASTER_SYSTEM_TIME + userid, "");
        Logger.LOG(TAG, ">>>>>++++++sysTime ==" + sysTime);
        return sysTime;

    }

    /**
     * Overwrites the user's time string under the same key getSysTime reads and commits before
     * returning.
     */
    public void setSysTime(Context context, String sysTime, String userid) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("main_fragment_main_user_publish_master_all_feed_list_param_v_100418", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(MAIN_FRAGMENT_MAIN_FEED_MASTER_SYSTEM_TIME + userid, sysTime);
        editor.commit();

    }
}
