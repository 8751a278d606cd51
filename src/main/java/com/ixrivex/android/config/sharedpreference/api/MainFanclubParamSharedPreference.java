/*
 * Caches four kinds of per-idol data for the current user in one private SharedPreferences file:
 * star info, fanclub status and fanclub main data as Gson JSON, and a system time string as is.
 * Each entry's key is a prefix constant, the idol id and the user id from
 * UserParamSharedPreference joined by underscores, so each user and idol pair gets its own entry.
 * Setters serialize and commit synchronously, and write an empty string when given a null or
 * incomplete object. Getters parse the stored string back through Gson, so a cleared or
 * never-written entry comes back as null. The singleton keeps no data of its own; every call
 * reopens the store.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.FanclubstatusResponse;
import com.ixrivex.android.apis.bean.FanclubMain;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class MainFanclubParamSharedPreference {
    private static final String TAG = "MainFanclubParamSharedPreference";
    /**
     * Created lazily by getInstance; it holds no state, so one shared object serves every caller.
     */
    private static MainFanclubParamSharedPreference instance = null;

    /**
     * Name of the SharedPreferences file that holds every entry in this class; the four prefixes
     * below tell the entry kinds apart inside it.
     */
    public static final String IDOL_MAIN_FANCLUB = "idol_main_fanclub";
    public static final String IDOL_MAIN_FANCLUB_CONFIG_PARAM = "idol_main_fanclub_config_param";
    public static final String IDOL_MAIN_FANCLUB_IDOL_PARAM = "idol_main_fanclub_idol_param";
    public static final String IDOL_MAIN_FANCLUB_STATUS_PARAM = "idol_main_fanclub_status_param";
    public static final String IDOL_MAIN_FANCLUB_SYS_TIME_PARAM = "idol_main_fanclub_sys_time_param";

    /**
     * Synchronized so that concurrent first calls cannot build two instances; later calls just
     * return the cached one.
     */
    public static synchronized MainFanclubParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFanclubParamSharedPreference();
        }
        return instance;
    }

    /**
     * Constructor
     */
    private MainFanclubParamSharedPreference() {


    }

    /**
     * Reads the star info stored for this idol and user. A missing key gives the default "", which
     * Gson turns into null, so a never-set entry and a cleared entry both return null. A stored
     * string that is not valid JSON for StarInfoListItem is caught, and the empty instance made
     * beforehand is returned instead.
     */
    public StarInfoListItem getstarInfoSingleResponse(Context context, int id) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_MAIN_FANCLUB, Context.MODE_PRIVATE);
        // For id 7 and a user id of 42 this reads key idol_main_fanclub_idol_param_7_42, the same
        // key setstarInfoSingleResponse writes.
        String starInfoSingleResponseJsonstr = sharedPreferences.getString(IDOL_MAIN_FANCLUB_IDOL_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++starInfoSingleResponseJsonstr ==" + starInfoSingleResponseJsonstr);
        if (starInfoSingleResponseJsonstr == null) {
            return null;
        }
        // Fallback result: it is left in place only when fromJson throws, since a successful parse
        // replaces it.
        StarInfoListItem starInfoSingleResponse = new StarInfoListItem();
        try {
            starInfoSingleResponse = new Gson().fromJson(starInfoSingleResponseJsonstr, StarInfoListItem.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======starInfoSingleResponse ==" + starInfoSingleResponse);
        return starInfoSingleResponse;
    }

    /**
     * Stores the star info as JSON under the idol and user key, or clears that key when the object
     * is unusable; after a clear, getstarInfoSingleResponse reads null back.
     */
    public void setstarInfoSingleResponse(Context context, int id, StarInfoListItem starInfoSingleResponse) {
        // An item whose logo image is null takes the clearing branch, so it also wipes any earlier
        // cached entry for this idol.
        if (starInfoSingleResponse != null && starInfoSingleResponse.getLogo_img() != null) {
            Logger.LOG(TAG, ">>>>>=======starInfoSingleResponse !=null>>>>>>");
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_MAIN_FANCLUB, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String starInfoSingleResponseJsonstr = gson.toJson(starInfoSingleResponse);
            if (starInfoSingleResponseJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====starInfoSingleResponseJsonstr ==" + starInfoSingleResponseJsonstr.toString());
                editor.putString(IDOL_MAIN_FANCLUB_IDOL_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), starInfoSingleResponseJsonstr);
                // commit writes synchronously on the calling thread, and its boolean result is
                // ignored, so a failed write is not reported to the caller.
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====starInfoSingleResponseJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>=======starInfoSingleResponse ==null>>>>>>");

            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_MAIN_FANCLUB, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Writing "" instead of removing the key leaves an entry that the getter's Gson parse
            // turns into null.
            editor.putString(IDOL_MAIN_FANCLUB_IDOL_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }

    /**
     * Same read path as getstarInfoSingleResponse but under the status prefix: "" parses to null,
     * and malformed JSON yields the empty FanclubstatusResponse built before the parse.
     */
    public FanclubstatusResponse getFanclubstatus(Context context, int id) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_MAIN_FANCLUB, Context.MODE_PRIVATE);
        String fanclubstatusJsonstr = sharedPreferences.getString(IDOL_MAIN_FANCLUB_STATUS_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++fanclubstatusJsonstr ==" + fanclubstatusJsonstr);
        if (fanclubstatusJsonstr == null) {
            return null;
        }
        FanclubstatusResponse fanclubstatusResponse = new FanclubstatusResponse();
        try {
            fanclubstatusResponse = new Gson().fromJson(fanclubstatusJsonstr, FanclubstatusResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======fanclubstatusResponse ==" + fanclubstatusResponse);
        return fanclubstatusResponse;
    }

    /**
     * Unlike the other object setters here, any non-null status is cached with no field check;
     * only a null argument clears the entry.
     */
    public void setFanclubstatus(Context context, int id, FanclubstatusResponse fanclubstatusResponse) {
        if (fanclubstatusResponse != null) {
            Logger.LOG(TAG, ">>>>>=======fanclubstatusResponse !=null>>>>>>");
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_MAIN_FANCLUB, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String fanclubstatusJsonstr = gson.toJson(fanclubstatusResponse);
            if (fanclubstatusJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====fanclubstatusJsonstr ==" + fanclubstatusJsonstr.toString());
                editor.putString(IDOL_MAIN_FANCLUB_STATUS_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), fanclubstatusJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====fanclubstatusJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>=======fanclubstatusResponse ==null>>>>>>");
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_MAIN_FANCLUB, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(IDOL_MAIN_FANCLUB_STATUS_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }

    /**
     * Reads FanclubMain under the config prefix, with the same results as the other getters: null
     * for an empty entry, and an empty object for bad JSON.
     */
    public FanclubMain getFanclubMain(Context context, int id) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_MAIN_FANCLUB, Context.MODE_PRIVATE);
        String fanclubMainJsonstr = sharedPreferences.getString(IDOL_MAIN_FANCLUB_CONFIG_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++fanclubMainJsonstr ==" + fanclubMainJsonstr);
        if (fanclubMainJsonstr == null) {
            return null;
        }
        FanclubMain fanclubMain = new FanclubMain();
        try {
            fanclubMain = new Gson().fromJson(fanclubMainJsonstr, FanclubMain.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======fanclubMain ==" + fanclubMain);
        return fanclubMain;
    }

    public void setFanclubMain(Context context,int id, FanclubMain fanclubMain) {
        // A FanclubMain without a star is not cached; like a null argument, it clears the config
        // entry.
        if (fanclubMain != null && fanclubMain.getStar() != null) {
            Logger.LOG(TAG, ">>>>>=======fanclubMain !=null>>>>>>");
            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_MAIN_FANCLUB, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String fanclubMainJsonstr = gson.toJson(fanclubMain);
            if (fanclubMainJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====fanclubMainJsonstr ==" + fanclubMainJsonstr.toString());
                editor.putString(IDOL_MAIN_FANCLUB_CONFIG_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), fanclubMainJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====fanclubMainJsonstr == null>>>>>>");
            }

        } else {
            Logger.LOG(TAG, ">>>>>=======fanclubMain ==null>>>>>>");

            SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_MAIN_FANCLUB, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(IDOL_MAIN_FANCLUB_CONFIG_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }

    /**
     * Returns the stored string unparsed, so it gives "" rather than null when nothing was saved
     * for this idol and user.
     */
    public String getSysTime(Context context, int id) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_MAIN_FANCLUB, Context.MODE_PRIVATE);
        String sysTime = sharedPreferences.getString(IDOL_MAIN_FANCLUB_SYS_TIME_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++sysTime ==" + sysTime);
        return sysTime;
    }

    /**
     * Stores sysTime as given, with no parsing; on Android a null sysTime removes the key, after
     * which getSysTime returns "".
     */
    public void setSysTime(Context context, int id, String sysTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IDOL_MAIN_FANCLUB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(IDOL_MAIN_FANCLUB_SYS_TIME_PARAM + "_" + id + "_" + UserParamSharedPreference.getInstance().getUserId(context), sysTime);
        editor.commit();
    }
}
