/*
 * Caches the home page's followed-feed list and its paging values in one private preferences file,
 * with every key suffixed by the id that UserParamSharedPreference reports, so each user's values
 * sit side by side. The list is stored as one Gson JSON string. The counts are stored as ints and
 * the time and offset as strings. Callers reach the methods through the lazily created singleton.
 * Each call reopens the preferences through the given Context and holds no cached copy, so a value
 * written by a setter is what the next getter reads. Setters use commit, so the write has finished
 * before they return.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserMasterData;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainHomePageFollowedFeedListParamSharedPreference {

	/**
	 * Name of the preferences file shared by all methods here. The constants below it are key
	 * prefixes that get the user id appended: for an id "42", OFFSET_PARAM gives the key
	 * "offset_param_42".
	 */
	public final static String HOME_PAGE_FOLLOWED_FEEDLIST_PARAM = "home_page_followed_feedlist_param_v_100418";
    public final static String FOLLOWED_FEEDLIST_PARAM = "followed_feedlist_param_";
    public final static String SYSTEM_TIME_PARAM = "system_time_param_";
    public final static String ALLCOUNT_PARAM = "allcount_param_";
    public final static String OFFSET_PARAM = "offset_param_";
    public final static String UNREAD_PARAM = "unread_param_";
    private static final String TAG = "MainHomePageFollowedFeedListParamSharedPreference";

	// Singleton
	private static MainHomePageFollowedFeedListParamSharedPreference instance;

	/**
	 * For Singleton instantiation
	 */
	private MainHomePageFollowedFeedListParamSharedPreference() {
		super();
	}

	/**
	 * Get singleton instance
	 */
	public static synchronized MainHomePageFollowedFeedListParamSharedPreference getInstance() {
		// Lazy creation inside a synchronized method, so threads racing on the first call still
		// share one instance.
		if (instance == null) {
			instance = new MainHomePageFollowedFeedListParamSharedPreference();
		}
		return instance;
	}

	
	 /**
	  * Reads the per-user JSON string and parses it into a list. If nothing was ever stored, or
	  * the setter cleared it, the string is "" and Gson returns null for empty input, so the
	  * caller gets null rather than an empty list. If the JSON is malformed, the
	  * JsonSyntaxException is caught and the empty list created below is returned instead.
	  */
	 public ArrayList<UserMasterData> getHomePageFollowFeedListItemArrayList(Context context) {
	     	SharedPreferences pref = context.getSharedPreferences(HOME_PAGE_FOLLOWED_FEEDLIST_PARAM, Context.MODE_PRIVATE);
	         String homePageFollowedFeedListItemJsonstr = pref.getString(FOLLOWED_FEEDLIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
	         Logger.LOG(TAG, ">>>>>homePageFollowedFeedListItemJsonstr ==" + homePageFollowedFeedListItemJsonstr);
	         if (homePageFollowedFeedListItemJsonstr == null) {
	             return null;
	         }
	         ArrayList<UserMasterData> homePageMainFollowFeedListItemArrayList = new ArrayList<UserMasterData>();
	         try {
	             Gson gson = new Gson();
	             // The anonymous TypeToken subclass keeps the element type, so Gson builds
	             // UserMasterData objects and not generic maps. For a List type Gson creates an
	             // ArrayList, which is what lets the result be held as an ArrayList.
	             Type type = new TypeToken<List<UserMasterData>>() {
	             }.getType();
	             homePageMainFollowFeedListItemArrayList = gson.fromJson(homePageFollowedFeedListItemJsonstr.toString(), type);
	         } catch (JsonSyntaxException e) {
	             e.printStackTrace();
	         }
	         Logger.LOG(TAG, ">>>>>=======homePageMainFollowFeedListItemArrayList ==" + homePageMainFollowFeedListItemArrayList);
	         return homePageMainFollowFeedListItemArrayList;
	}


    /**
     * A non-empty list replaces the stored JSON. A null or empty list writes "" under the same
     * key, which makes the getter return null afterwards, so passing an empty list clears the
     * cache.
     */
    public void setHomePageFollowFeedListItemArrayList(Context context, ArrayList<UserMasterData> homePageMainFollowFeedListItemArrayList) {
        if (homePageMainFollowFeedListItemArrayList != null && homePageMainFollowFeedListItemArrayList.size() > 0) {
            SharedPreferences pref = context.getSharedPreferences(HOME_PAGE_FOLLOWED_FEEDLIST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            Gson gson = new Gson();
            String homePageFollowedFeedListItemJsonstr = gson.toJson(homePageMainFollowFeedListItemArrayList);

            if (homePageFollowedFeedListItemJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====homePageFollowedFeedListItemJsonstr ==" + homePageFollowedFeedListItemJsonstr.toString());
                editor.putString(FOLLOWED_FEEDLIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), homePageFollowedFeedListItemJsonstr);
                // commit blocks until the value is written and returns a success flag, which is
                // not checked here.
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====homePageFollowedFeedListItemJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainFollowFeedListItemArrayList == null>>>>>>");
            SharedPreferences pref = context.getSharedPreferences(HOME_PAGE_FOLLOWED_FEEDLIST_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            editor.putString(FOLLOWED_FEEDLIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }

    
    /**
     * Returns "" when no time has been stored for this user.
     */
    public String getSystemTime(Context context) {
         SharedPreferences pref = context.getSharedPreferences(HOME_PAGE_FOLLOWED_FEEDLIST_PARAM, Context.MODE_PRIVATE);
         String sysTime = pref.getString(SYSTEM_TIME_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
         Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
         return sysTime;
    }

    /**
     * Stores the string as given; a null value is passed straight to putString.
     */
    public void setSystemTime(Context context, String sysTime) {
         SharedPreferences pref = context.getSharedPreferences(HOME_PAGE_FOLLOWED_FEEDLIST_PARAM, Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = pref.edit();
         editor.putString(SYSTEM_TIME_PARAM + UserParamSharedPreference.getInstance().getUserId(context), sysTime);
         editor.commit();
    }

    /**
     * Returns 0 when no count has been stored for this user, so 0 cannot be told apart from "never
     * set".
     */
    public int getAllcount(Context context) {
         SharedPreferences pref = context.getSharedPreferences(HOME_PAGE_FOLLOWED_FEEDLIST_PARAM, Context.MODE_PRIVATE);
         int allcount = pref.getInt(ALLCOUNT_PARAM + UserParamSharedPreference.getInstance().getUserId(context), 0);
         Logger.LOG(TAG, ">>>>>allcount ==" + allcount);
         return allcount;
    }

    public void setAllcount(Context context, int allcount) {
         SharedPreferences pref = context.getSharedPreferences(HOME_PAGE_FOLLOWED_FEEDLIST_PARAM, Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = pref.edit();
         editor.putInt(ALLCOUNT_PARAM + UserParamSharedPreference.getInstance().getUserId(context), allcount);
         editor.commit();
    }

    /**
     * Offset is kept as a string, so the paging position is stored in whatever text form the
     * caller passes; the default is "".
     */
    public String getOffset(Context context) {
         SharedPreferences pref = context.getSharedPreferences(HOME_PAGE_FOLLOWED_FEEDLIST_PARAM, Context.MODE_PRIVATE);
         String offset = pref.getString(OFFSET_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
         Logger.LOG(TAG, ">>>>>offset ==" + offset);
         return offset;
    }

    public void setOffset(Context context, String offset) {
         SharedPreferences pref = context.getSharedPreferences(HOME_PAGE_FOLLOWED_FEEDLIST_PARAM, Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = pref.edit();
         editor.putString(OFFSET_PARAM + UserParamSharedPreference.getInstance().getUserId(context), offset);
         editor.commit();
    }

    /**
     * Same pattern as getAllcount: an int read with 0 as the default.
     */
    public int getUnread(Context context) {
         SharedPreferences pref = context.getSharedPreferences(HOME_PAGE_FOLLOWED_FEEDLIST_PARAM, Context.MODE_PRIVATE);
         int unread = pref.getInt(UNREAD_PARAM + UserParamSharedPreference.getInstance().getUserId(context), 0);
         Logger.LOG(TAG, ">>>>>unread ==" + unread);
         return unread;
    }

    public void setUnread(Context context, int unread) {
         SharedPreferences pref = context.getSharedPreferences(HOME_PAGE_FOLLOWED_FEEDLIST_PARAM, Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = pref.edit();
         editor.putInt(UNREAD_PARAM + UserParamSharedPreference.getInstance().getUserId(context), unread);
         editor.commit();
    }
    
    
}
