/*
 * Caches two live lists for the logged-in user, a trailer list and a last list of IdolLive items,
 * as Gson JSON, along with a sysTime string for each and a pull-to-refresh flag for the trailer
 * list. All values sit in the single private preferences file named by USER_LIVE_LIST_PARAM, and
 * each key is a prefix constant followed directly by the current user id. Setters write with
 * commit and getters supply defaults, so a user with nothing saved reads null lists, empty times
 * and a true flag.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserLiveListParamSharedPreference {
	
	private static final String TAG = "UserLiveListParamSharedPreference";
	
	/**
	 * These prefixes already end in an underscore, so the user id is appended with no separator:
	 * user id "u1" gives "user_live_trailer_list_param_u1".
	 */
	public static final String USER_LIVE_TRAILER_LIST_PARAM = "user_live_trailer_list_param_";
	public static final String USER_LIVE_TRAILER_LIST_SYSTIME = "user_live_trailer_list_systime_";
	public static final String USER_LIVE_TRAILER_LIST_INT_PULL_TO_REFRESH = "user_live_trailer_list_int_pull_to_refresh_";
	public static final String USER_LIVE_LAST_LIST_PARAM = "user_live_last_list_param_";
	public static final String USER_LIVE_LAST_LIST_SYSTIME = "user_live_last_list_systime_";
	/**
	 * This is the preferences file name, not a key; every accessor in the class opens this file.
	 */
	public static final String USER_LIVE_LIST_PARAM = "user_live_list_param_v_100418";

	/** 获取Instance */
	private static UserLiveListParamSharedPreference instance;

	private UserLiveListParamSharedPreference() {
		
	}

	/**
	 * The whole method is synchronized, so concurrent first calls still build only one instance.
	 */
	public static synchronized UserLiveListParamSharedPreference getInstance() {
		if(instance == null) {
				instance = new UserLiveListParamSharedPreference();
		}
		return instance;
	}
	
	
	/**
	 * Returns null when no list is stored or the list was cleared, because the default "" parses
	 * to null in Gson; malformed JSON leaves the empty list created before the try as the result.
	 */
	public ArrayList<IdolLive> getUserLiveTrailerList(Context context){
		// USER_LIVE_LIST
		SharedPreferences userProductTrailerListSharedPreferences = context.getSharedPreferences(USER_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
		String userLiveTrailerListJsonstr = userProductTrailerListSharedPreferences.getString(USER_LIVE_TRAILER_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
	    Logger.LOG(TAG, ">>>>>++++++userLiveTrailerListJsonstr ==" + userLiveTrailerListJsonstr);
	    if(userLiveTrailerListJsonstr == null) {
	    	return null;
	    }
	    ArrayList<IdolLive> userLiveTrailerList = new ArrayList<IdolLive>();
		try {
			Gson gson = new Gson();  
			// The TypeToken subclass keeps the IdolLive element type, so Gson builds IdolLive
			// objects instead of generic maps.
			Type listType = new TypeToken<List<IdolLive>>(){}.getType();  
			userLiveTrailerList = gson.fromJson(userLiveTrailerListJsonstr, listType);  
		}catch(JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======userLiveTrailerList ==" + userLiveTrailerList);
		return userLiveTrailerList;
	}
	
	public void setUserLiveTrailerList(Context context, ArrayList<IdolLive> userLiveTrailerList) {
		//USER_LIVE_LIST
		if(userLiveTrailerList != null && userLiveTrailerList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userLiveTrailerList != null>>>>>>");
			SharedPreferences userProductTrailerListSharedPreferences = context.getSharedPreferences(USER_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
			Editor userProductTrailerListEditor = userProductTrailerListSharedPreferences.edit();
			Gson gson = new Gson();  
			String userLiveTrailerListJsonstr = gson.toJson(userLiveTrailerList);
			if(userLiveTrailerListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====userLiveTrailerListJsonstr ==" + userLiveTrailerListJsonstr.toString());
				userProductTrailerListEditor.putString(USER_LIVE_TRAILER_LIST_PARAM +  UserParamSharedPreference.getInstance().getUserId(context), userLiveTrailerListJsonstr);
				// commit writes synchronously on the calling thread; its boolean result is not
				// checked.
				userProductTrailerListEditor.commit();
			}else {
				Logger.LOG(TAG, ">>>>>=====userLiveTrailerListJsonstr == null>>>>>>");
			}
		}else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userLiveTrailerList == null>>>>>>");
			SharedPreferences userProductTrailerListSharedPreferences = context.getSharedPreferences(USER_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
			Editor userProductTrailerListEditor = userProductTrailerListSharedPreferences.edit();
			// Overwrites with "" instead of removing the key; the getter treats both alike since
			// its default is also "".
			userProductTrailerListEditor.putString(USER_LIVE_TRAILER_LIST_PARAM +  UserParamSharedPreference.getInstance().getUserId(context), "");
			userProductTrailerListEditor.commit();
		}
	}
	/**
	 * Returns "" when no trailer time was saved for the current user.
	 */
	public String getUserLiveTrailerListsysTime(Context context){
		// USER_LIVE_LIST
		SharedPreferences userLiveTrailerListSharedPreferences = context.getSharedPreferences(USER_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
		String userLivesysTime = userLiveTrailerListSharedPreferences.getString(USER_LIVE_TRAILER_LIST_SYSTIME +  UserParamSharedPreference.getInstance().getUserId(context), "");
	    Logger.LOG(TAG, ">>>>>++++++userLivesysTime ==" + userLivesysTime);
		return userLivesysTime;
	}

	public void setUserLiveTrailerListsysTime(Context context, String userLivesysTime) {
		//USER_LIVE_LIST
		SharedPreferences userProductListsysTimeSharedPreferences = context.getSharedPreferences(USER_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
		Editor userProductListsysTimeEditor = userProductListsysTimeSharedPreferences.edit();
		userProductListsysTimeEditor.putString(USER_LIVE_TRAILER_LIST_SYSTIME + UserParamSharedPreference.getInstance().getUserId(context), userLivesysTime);
		userProductListsysTimeEditor.commit();
	}

	/**
	 * Defaults to true, so a user who has never stored the flag reads true until false is saved.
	 */
	public boolean getUserLiveTrailerListInitPullTorefresh(Context context){
		// USER_LIVE_LIST
		SharedPreferences userLiveTrailerListSharedPreferences = context.getSharedPreferences(USER_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
		boolean userLiveListInitPullTorefresh = userLiveTrailerListSharedPreferences.getBoolean(USER_LIVE_TRAILER_LIST_INT_PULL_TO_REFRESH +  UserParamSharedPreference.getInstance().getUserId(context), true);
	    Logger.LOG(TAG, ">>>>>++++++userLiveListInitPullTorefresh ==" + userLiveListInitPullTorefresh);
		return userLiveListInitPullTorefresh;
	}

	public void setUserLiveTrailerListInitPullTorefresh(Context context, boolean userLiveListInitPullTorefresh) {
		//USER_LIVE_LIST
		SharedPreferences userProductListsysTimeSharedPreferences = context.getSharedPreferences(USER_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
		Editor userProductListsysTimeEditor = userProductListsysTimeSharedPreferences.edit();
		userProductListsysTimeEditor.putBoolean(USER_LIVE_TRAILER_LIST_INT_PULL_TO_REFRESH + UserParamSharedPreference.getInstance().getUserId(context), userLiveListInitPullTorefresh);
		userProductListsysTimeEditor.commit();
	}

	/**
	 * Same steps as getUserLiveTrailerList under the last-list prefix: null for a missing or
	 * cleared entry, the empty list when parsing fails.
	 */
	public ArrayList<IdolLive> getUserLiveLastList(Context context){
		// USER_LIVE_LIST
		SharedPreferences userProductTrailerListSharedPreferences = context.getSharedPreferences(USER_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
		String userLiveLastListJsonstr = userProductTrailerListSharedPreferences.getString(USER_LIVE_LAST_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userLiveLastListJsonstr ==" + userLiveLastListJsonstr);
		if(userLiveLastListJsonstr == null) {
			return null;
		}
		ArrayList<IdolLive> userLiveLastList = new ArrayList<IdolLive>();
		try {
			Gson gson = new Gson();
			Type listType = new TypeToken<List<IdolLive>>(){}.getType();
			userLiveLastList = gson.fromJson(userLiveLastListJsonstr, listType);
		}catch(JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======userLiveLastList ==" + userLiveLastList);
		return userLiveLastList;
	}

	/**
	 * Same rule as the trailer setter: a null or empty list clears the entry to "", anything else
	 * is stored as JSON.
	 */
	public void setUserLiveLastList(Context context, ArrayList<IdolLive> userLiveLastList) {
		//USER_LIVE_LIST
		if(userLiveLastList != null && userLiveLastList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userLiveLastList != null>>>>>>");
			SharedPreferences userProductTrailerListSharedPreferences = context.getSharedPreferences(USER_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
			Editor userProductTrailerListEditor = userProductTrailerListSharedPreferences.edit();
			Gson gson = new Gson();
			String userLiveLastListJsonstr = gson.toJson(userLiveLastList);
			if(userLiveLastListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====userLiveLastListJsonstr ==" + userLiveLastListJsonstr.toString());
				userProductTrailerListEditor.putString(USER_LIVE_LAST_LIST_PARAM +  UserParamSharedPreference.getInstance().getUserId(context), userLiveLastListJsonstr);
				userProductTrailerListEditor.commit();
			}else {
				Logger.LOG(TAG, ">>>>>=====userLiveLastListJsonstr == null>>>>>>");
			}
		}else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userLiveLastList == null>>>>>>");
			SharedPreferences userProductTrailerListSharedPreferences = context.getSharedPreferences(USER_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
			Editor userProductTrailerListEditor = userProductTrailerListSharedPreferences.edit();
			userProductTrailerListEditor.putString(USER_LIVE_LAST_LIST_PARAM +  UserParamSharedPreference.getInstance().getUserId(context), "");
			userProductTrailerListEditor.commit();
		}
	}
	/**
	 * Reads the last list's time from its own key, separate from the trailer time; "" when unset.
	 */
	public String getUserLiveLastListsysTime(Context context){
		// USER_LIVE_LIST
		SharedPreferences userLiveTrailerListSharedPreferences = context.getSharedPreferences(USER_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
		String userLivesysTime = userLiveTrailerListSharedPreferences.getString(USER_LIVE_LAST_LIST_SYSTIME +  UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userLivesysTime ==" + userLivesysTime);
		return userLivesysTime;
	}

	/**
	 * Writes only the last list's time; the cached list under USER_LIVE_LAST_LIST_PARAM is left
	 * untouched.
	 */
	public void setUserLiveLastListsysTime(Context context, String userLivesysTime) {
		//USER_LIVE_LIST
		SharedPreferences userProductListsysTimeSharedPreferences = context.getSharedPreferences(USER_LIVE_LIST_PARAM, Context.MODE_PRIVATE);
		Editor userProductListsysTimeEditor = userProductListsysTimeSharedPreferences.edit();
		userProductListsysTimeEditor.putString(USER_LIVE_LAST_LIST_SYSTIME + UserParamSharedPreference.getInstance().getUserId(context), userLivesysTime);
		userProductListsysTimeEditor.commit();
	}


}
