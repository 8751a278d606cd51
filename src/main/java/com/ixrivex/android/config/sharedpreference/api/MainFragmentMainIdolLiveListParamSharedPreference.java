/*
 * Caches in one private SharedPreferences file, for each integer idolstate and the user id from
 * UserParamSharedPreference, a JSON list of IdolLive items, an int count and a time string. Apart
 * from the singleton the class holds no fields, so every getter reads straight from the file and
 * every setter writes with a synchronous commit. Lists go out through Gson toJson and come back
 * through a TypeToken for List<IdolLive>. The count and time sit beside the list under keys built
 * the same way. Callers reach it through getInstance and pass a Context on each call.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainFragmentMainIdolLiveListParamSharedPreference {
    private static final String TAG = "MainFragmentMainIdolLiveListParamSharedPreference";
    public static final String MAIN_FRAGMENT_MAIN_IDOL_LIVE_LIST_PARAM = "main_fragment_main_idol_live_list_paramv_100418";
    public static final String IDOL_LIVE_LIST = "idol_live_list_";
    public static final String IDOL_LIVE_LIST_ALLCOUNT = "idol_live_list_allcount_";
    public static final String IDOL_LIVE_LIST_SYSTEM_TIME = "idol_live_list_system_time_";
    /**
     * Created lazily by getInstance; it carries no data of its own, since every value lives in the
     * preferences file named above.
     */
    private static MainFragmentMainIdolLiveListParamSharedPreference instance = null;

    private MainFragmentMainIdolLiveListParamSharedPreference() {
    }

    /**
     * Synchronized, so threads that call this at the same moment all receive the same single
     * instance.
     */
    public static synchronized MainFragmentMainIdolLiveListParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFragmentMainIdolLiveListParamSharedPreference();
        }
        return instance;
    }

    public ArrayList<IdolLive> getIdolLiveArrayList(Context context, int idolstate) {
        ArrayList<IdolLive> idolLiveArrayList = null;
        SharedPreferences idolPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_IDOL_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
        // The prefix already ends in an underscore and another "_" is added, so state 2 for user
        // id 42 gives the key "idol_live_list__2_42". A key that was never written yields the ""
        // default.
        String idolLiveArrayListJsonstr = idolPrefs.getString(IDOL_LIVE_LIST + "_" + idolstate + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>idolLiveArrayListJsonstr ==" + idolLiveArrayListJsonstr);
        if (idolLiveArrayListJsonstr == null) {
            return idolLiveArrayList;
        }
        // An unparsable stored value yields an empty list
        ArrayList<IdolLive> idolLiveItemArrayList = new ArrayList<IdolLive>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<IdolLive>>() {
            }.getType();
            // The anonymous TypeToken subclass keeps IdolLive as the element type at runtime,
            // which a plain List.class would lose to erasure.
            idolLiveItemArrayList = gson.fromJson(idolLiveArrayListJsonstr, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======idolLiveItemArrayList ==" + idolLiveItemArrayList);
        return idolLiveItemArrayList;
    }

    /**
     * A non-empty list is stored as JSON for this state and user. A null or empty list stores ""
     * under the same key instead of removing it, so the earlier list is overwritten either way.
     */
    public void setIdolLiveArrayList(Context context, ArrayList<IdolLive> idolLiveArrayList, int idolstate) {
        if (idolLiveArrayList != null && idolLiveArrayList.size() > 0) {
            SharedPreferences idolPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_IDOL_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor idolLiveEditor = idolPrefs.edit();
            Gson gson = new Gson();
            String idolLiveArrayListJsonstr = gson.toJson(idolLiveArrayList);
            if (idolLiveArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====idolLiveArrayListJsonstr ==" + idolLiveArrayListJsonstr.toString());
                idolLiveEditor.putString(IDOL_LIVE_LIST + "_" + idolstate + "_" + UserParamSharedPreference.getInstance().getUserId(context), idolLiveArrayListJsonstr);
                // commit writes to disk before returning; its boolean result is not checked.
                idolLiveEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====idolLiveArrayListJsonstr == null" + ">>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolLiveArrayList == null" + ">>>>>>");
            SharedPreferences idolPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_IDOL_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor idolLiveEditor = idolPrefs.edit();
            idolLiveEditor.putString(IDOL_LIVE_LIST + "_" + idolstate + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            idolLiveEditor.commit();
        }
    }

    /**
     * Builds the key like the list key but with the allcount prefix, e.g.
     * "idol_live_list_allcount__2_42" for state 2 and user id 42. Returns 0 when the count was
     * never set.
     */
    public int getIdolLiveAllcount(Context context, int idolstate) {
        int allcount = 0;
        SharedPreferences idolLiveAllcountPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_IDOL_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
        allcount = idolLiveAllcountPrefs.getInt(IDOL_LIVE_LIST_ALLCOUNT + "_" + idolstate + "_" + UserParamSharedPreference.getInstance().getUserId(context), 0);
        Logger.LOG(TAG, ">>>>>++++++allcount ==" + allcount);
        return allcount;
    }

    /**
     * Overwrites the count for this state and user with a synchronous commit; any int, including 0
     * or a negative value, is stored as given.
     */
    public void setIdolLiveAllcount(Context context, int allcount, int idolstate) {
        SharedPreferences idolLiveAllcountPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_IDOL_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor idolLiveAllcountEditor = idolLiveAllcountPrefs.edit();
        idolLiveAllcountEditor.putInt(IDOL_LIVE_LIST_ALLCOUNT + "_" + idolstate + "_" + UserParamSharedPreference.getInstance().getUserId(context), allcount);
        idolLiveAllcountEditor.commit();
    }

    /**
     * Returns "" when no time was stored for this state and user; the string is kept exactly as
     * given and never parsed.
     */
    public String getIdolLiveSysTime(Context context, int idolstate) {
        String sysTime = "";
        SharedPreferences idolLiveSysTimePrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_IDOL_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
        sysTime = idolLiveSysTimePrefs.getString(IDOL_LIVE_LIST_SYSTEM_TIME + "_" + idolstate + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++sysTime ==" + sysTime);
        return sysTime;
    }

    public void setIdolLiveSysTime(Context context, String sysTime, int idolstate) {
        SharedPreferences idolLiveSysTimePrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_IDOL_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor idolLiveSysTimeEditor = idolLiveSysTimePrefs.edit();
        idolLiveSysTimeEditor.putString(IDOL_LIVE_LIST_SYSTEM_TIME + "_" + idolstate + "_" + UserParamSharedPreference.getInstance().getUserId(context), sysTime);
        idolLiveSysTimeEditor.commit();
    }
}
