/*
 * Caches in one private SharedPreferences file a Projectconfluence list for each caller-given id
 * string and the current user id, plus a count and a time string for each id. The list goes
 * through Gson in both directions. The count and time keys contain only the id, so all users share
 * them. Unlike the list setters of the sibling caches, setting a null or empty list leaves the
 * stored JSON untouched. The singleton carries no state; every call opens the file through the
 * passed Context, and every setter commits synchronously.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.Projectconfluence;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainFragmentMainProjectconfluenceListParamSharedPreference {
    private static final String TAG = "MainFragmentMainProjectconfluenceListParamSharedPreference";
    /**
     * Name of the preferences file that holds the list, count and time keys of this class.
     */
    public static final String MAIN_FRAGMENT_MAIN_PROJECT_CONFLUENCE_LIST_PARAM = "main_fragment_main_project_confluence_list_param_v_100418";
    public static final String PROJECT_CONFLUENCE_LIST = "project_confluence_list";
    public static final String PROJECT_CONFLUENCE_LIST_ALLCOUNT = "project_confluence_list_allcount";
    public static final String PROJECT_CONFLUENCE_LIST_SYSTEM_TIME = "project_confluence_list_system_time";
    private static MainFragmentMainProjectconfluenceListParamSharedPreference instance = null;

    private MainFragmentMainProjectconfluenceListParamSharedPreference() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized MainFragmentMainProjectconfluenceListParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new MainFragmentMainProjectconfluenceListParamSharedPreference();
        }
        return instance;
    }

    public ArrayList<Projectconfluence> getProjectconfluenceArrayList(Context context, String projectconfluenceid) {
        ArrayList<Projectconfluence> projectconfluenceArrayList = null;
        SharedPreferences projectconfluencePrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_PROJECT_CONFLUENCE_LIST_PARAM, Context.MODE_PRIVATE);
        // The key is the prefix, "_", the id, "_" and the user id, so id "a1" with user id 42
        // gives "project_confluence_list_a1_42". By string concatenation a null id appears in the
        // key as the text "null".
        String projectconfluenceArrayListJsonstr = projectconfluencePrefs.getString(PROJECT_CONFLUENCE_LIST + "_" + projectconfluenceid + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>projectconfluenceArrayListJsonstr ==" + projectconfluenceArrayListJsonstr);
        if (projectconfluenceArrayListJsonstr == null) {
            return projectconfluenceArrayList;
        }
        // An unparsable stored value yields an empty list
        ArrayList<Projectconfluence> projectconfluenceItemArrayList = new ArrayList<Projectconfluence>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Projectconfluence>>() {
            }.getType();
            // The TypeToken keeps Projectconfluence as the element type at runtime, so Gson builds
            // typed objects for the list.
            projectconfluenceItemArrayList = gson.fromJson(projectconfluenceArrayListJsonstr, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======projectconfluenceItemArrayList ==" + projectconfluenceItemArrayList);
        return projectconfluenceItemArrayList;
    }

    /**
     * Only a non-empty list is written. For a null or empty list the method just logs, so the
     * getter keeps returning the list cached earlier for this id and user.
     */
    public void setProjectconfluenceArrayList(Context context, ArrayList<Projectconfluence> projectconfluenceArrayList, String projectconfluenceid) {
        if (projectconfluenceArrayList != null && projectconfluenceArrayList.size() > 0) {
            SharedPreferences projectconfluencePrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_PROJECT_CONFLUENCE_LIST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor projectconfluenceEditor = projectconfluencePrefs.edit();
            Gson gson = new Gson();
            String projectconfluenceArrayListJsonstr = gson.toJson(projectconfluenceArrayList);
            if (projectconfluenceArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====projectconfluenceArrayListJsonstr ==" + projectconfluenceArrayListJsonstr.toString());
                projectconfluenceEditor.putString(PROJECT_CONFLUENCE_LIST + "_" + projectconfluenceid + "_" + UserParamSharedPreference.getInstance().getUserId(context), projectconfluenceArrayListJsonstr);
                // commit blocks until the write finishes; its boolean result is not checked.
                projectconfluenceEditor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====projectconfluenceArrayListJsonstr == null" + ">>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====projectconfluenceArrayList == null" + ">>>>>>");
        }
    }

    /**
     * The key is the prefix, "_" and the id with no user id, e.g.
     * "project_confluence_list_allcount_a1", so users share it. Returns 0 when it was never set.
     */
    public int getProjectconfluenceAllcount(Context context, String projectconfluenceid) {
        int allcount = 0;
        SharedPreferences projectconfluenceAllcountPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_PROJECT_CONFLUENCE_LIST_PARAM, Context.MODE_PRIVATE);
        allcount = projectconfluenceAllcountPrefs.getInt(PROJECT_CONFLUENCE_LIST_ALLCOUNT + "_" + projectconfluenceid, 0);
        Logger.LOG(TAG, ">>>>>++++++allcount ==" + allcount);
        return allcount;
    }

    /**
     * Overwrites the per-id count shared by all users, committing synchronously.
     */
    public void setProjectconfluenceAllcount(Context context, int allcount, String projectconfluenceid) {
        SharedPreferences projectconfluenceAllcountPrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_PROJECT_CONFLUENCE_LIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor projectconfluenceAllcountEditor = projectconfluenceAllcountPrefs.edit();
        projectconfluenceAllcountEditor.putInt(PROJECT_CONFLUENCE_LIST_ALLCOUNT + "_" + projectconfluenceid, allcount);
        projectconfluenceAllcountEditor.commit();
    }

    /**
     * Follows the same id-only key scheme as the count, e.g.
     * "project_confluence_list_system_time_a1", and returns "" when nothing was stored.
     */
    public String getProjectconfluenceSysTime(Context context, String projectconfluenceid) {
        String sysTime = "";
        SharedPreferences projectconfluenceSysTimePrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_PROJECT_CONFLUENCE_LIST_PARAM, Context.MODE_PRIVATE);
        sysTime = projectconfluenceSysTimePrefs.getString(PROJECT_CONFLUENCE_LIST_SYSTEM_TIME + "_" + projectconfluenceid, "");
        Logger.LOG(TAG, ">>>>>++++++sysTime ==" + sysTime);
        return sysTime;
    }

    /**
     * Stores the time string as given under the id-only key; it is never parsed here.
     */
    public void setProjectconfluenceSysTime(Context context, String sysTime, String projectconfluenceid) {
        SharedPreferences projectconfluenceSysTimePrefs = context.getSharedPreferences(MAIN_FRAGMENT_MAIN_PROJECT_CONFLUENCE_LIST_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor projectconfluenceSysTimeEditor = projectconfluenceSysTimePrefs.edit();
        projectconfluenceSysTimeEditor.putString(PROJECT_CONFLUENCE_LIST_SYSTEM_TIME + "_" + projectconfluenceid, sysTime);
        projectconfluenceSysTimeEditor.commit();
    }
}
