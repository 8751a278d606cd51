/*
 * Caches, per idol and per logged-in user, a feed item list as JSON plus a sysTime string and an
 * all-count integer, all in the one private preferences file named by USER_IDOL_FEED_LIST. Each
 * value's key is its prefix constant, the idol id and the current user id joined by underscores,
 * so a different user or idol reads and writes a separate slot. Setters write with commit, getters
 * read back with defaults, and one lazily created instance serves every caller through
 * getInstance.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserIdolFeedListParamSharedPreference {
	
	private static final String TAG = "UserIdolFeedListParamSharedPreference";
	
	/**
	 * The preferences file name; all six accessors open this same file, so changing the name
	 * leaves data cached under the old name unread.
	 */
	public static final String USER_IDOL_FEED_LIST = "user_idol_feed_list_v5";
	
	/**
	 * Key prefixes, each completed as prefix + "_" + idolid + "_" + user id: idolid "12" and user
	 * id "u1" give "user_idol_feed_list_param_12_u1".
	 */
	public static final String USER_IDOL_FEED_LIST_PARAM = "user_idol_feed_list_param";
	public static final String USER_IDOL_FEED_LIST_SYSTIME_PARAM = "user_idol_feed_list_systime_param";
	public static final String USER_IDOL_FEED_LIST_ALLCOUNT_PARAM= "user_idol_feed_list_allcount_param";


	
	/** 获取Instance */
	private static UserIdolFeedListParamSharedPreference instance;

	private UserIdolFeedListParamSharedPreference() {
		
	}

	/**
	 * Checks the field once outside the class lock and again inside it, so callers after creation
	 * skip synchronization and racing first callers still build only one instance.
	 */
	public static UserIdolFeedListParamSharedPreference getInstance() {
		if(instance == null) {
			synchronized (UserIdolFeedListParamSharedPreference.class) {
				if(instance == null) {
					instance = new UserIdolFeedListParamSharedPreference();
				}
			}
			
		}
		return instance;
	}
	
	
	/**
	 * Reads the JSON stored for this idol and the current user and turns it back into a list with
	 * Gson. When nothing is stored, the default empty string reaches Gson, which returns null for
	 * empty input, so callers get null rather than an empty list; malformed JSON is caught and the
	 * empty list built before the try is returned instead.
	 */
	public ArrayList<MainFoundsocialDetailItem> getUserIdolFeedArrayList(Context context, String idolid){
		// USER_IDOL_FEED_LIST
		SharedPreferences userProductListSharedPreferences = context.getSharedPreferences(USER_IDOL_FEED_LIST, Context.MODE_PRIVATE);
		String idolFeedListJsonstr = userProductListSharedPreferences.getString(USER_IDOL_FEED_LIST_PARAM + "_" + idolid + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
	    Logger.LOG(TAG, ">>>>>++++++idolFeedListJsonstr ==" + idolFeedListJsonstr);
	    if(idolFeedListJsonstr == null) {
	    	return null;
	    }
	    ArrayList<MainFoundsocialDetailItem> idolFeedArrayList = new ArrayList<MainFoundsocialDetailItem>();
		try {
			Gson gson = new Gson();  
			// The anonymous TypeToken subclass keeps the element type, so Gson builds
			// MainFoundsocialDetailItem objects instead of generic maps.
			Type listType = new TypeToken<List<MainFoundsocialDetailItem>>(){}.getType();  
			idolFeedArrayList = gson.fromJson(idolFeedListJsonstr, listType);  
		}catch(JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======idolFeedArrayList ==" + idolFeedArrayList);
		return idolFeedArrayList;
	}
	
	public void setUserIdolFeedArrayList(Context context, ArrayList<MainFoundsocialDetailItem> idolFeedArrayList, String idolid) {
		//USER_IDOL_FEED_LIST
		if(idolFeedArrayList != null && idolFeedArrayList.size() >= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolFeedArrayList != null>>>>>>");
			SharedPreferences idolFeedlistSharedPreferences = context.getSharedPreferences(USER_IDOL_FEED_LIST, Context.MODE_PRIVATE);
			Editor idolFeedlistEditor = idolFeedlistSharedPreferences.edit();
	
			Gson gson = new Gson();  
			String idolFeedArrayListJsonstr = gson.toJson(idolFeedArrayList); 
			if(idolFeedArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====idolFeedArrayListJsonstr ==" + idolFeedArrayListJsonstr.toString());
				idolFeedlistEditor.putString(USER_IDOL_FEED_LIST_PARAM + "_" +idolid + "_" +  UserParamSharedPreference.getInstance().getUserId(context), idolFeedArrayListJsonstr);
				// commit writes synchronously on the calling thread; its boolean result is not
				// checked.
				idolFeedlistEditor.commit();
			}else {
				Logger.LOG(TAG, ">>>>>=====idolFeedArrayListJsonstr == null>>>>>>");
			}
		}else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolFeedArrayList == null>>>>>>");
			SharedPreferences idolFeedlistSharedPreferences = context.getSharedPreferences(USER_IDOL_FEED_LIST, Context.MODE_PRIVATE);
			Editor idolFeedlistEditor = idolFeedlistSharedPreferences.edit();
			// Overwrites with "" instead of removing the key, which the getter treats the same as
			// a missing entry since its default is also "".
			idolFeedlistEditor.putString(USER_IDOL_FEED_LIST_PARAM + "_" +idolid + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			idolFeedlistEditor.commit();
		}
	}
	/**
	 * Returns "" when no time has been saved for this idol and user.
	 */
	public String getUserIdolFeedListsysTime(Context context,String idolid){
		// USER_IDOL_FEED_LIST
		SharedPreferences userProductListSharedPreferences = context.getSharedPreferences(USER_IDOL_FEED_LIST, Context.MODE_PRIVATE);
		String userIdolFeedListsysTime = userProductListSharedPreferences.getString(USER_IDOL_FEED_LIST_SYSTIME_PARAM + "_" + idolid + "_" +  UserParamSharedPreference.getInstance().getUserId(context), "");
	    Logger.LOG(TAG, ">>>>>++++++userIdolFeedListsysTime ==" + userIdolFeedListsysTime);
		return userIdolFeedListsysTime;
	}

	public void setUserIdolFeedListsysTime(Context context, String sysTime, String idolid) {
		//USER_IDOL_FEED_LIST
		SharedPreferences idolFeedlistSharedPreferences = context.getSharedPreferences(USER_IDOL_FEED_LIST, Context.MODE_PRIVATE);
		Editor idolFeedlistEditor = idolFeedlistSharedPreferences.edit();
		idolFeedlistEditor.putString(USER_IDOL_FEED_LIST_SYSTIME_PARAM + "_" + idolid + "_" + UserParamSharedPreference.getInstance().getUserId(context), sysTime);
		idolFeedlistEditor.commit();
	}

	/**
	 * Returns 0 when no count has been saved; the value must stay stored as an int, since getInt
	 * on a key holding another type throws ClassCastException.
	 */
	public int getUserIdolFeedListAllcount(Context context,String idolid){
		// USER_IDOL_FEED_LIST
		SharedPreferences userProductListSharedPreferences = context.getSharedPreferences(USER_IDOL_FEED_LIST, Context.MODE_PRIVATE);
		int userIdolFeedListAllcount = userProductListSharedPreferences.getInt(USER_IDOL_FEED_LIST_ALLCOUNT_PARAM + "_" + idolid + "_" +  UserParamSharedPreference.getInstance().getUserId(context), 0);
		Logger.LOG(TAG, ">>>>>++++++userIdolFeedListAllcount ==" + userIdolFeedListAllcount);
		return userIdolFeedListAllcount;
	}

	public void setUserIdolFeedListAllcount(Context context, int allCount, String idolid) {
		//USER_IDOL_FEED_LIST
		SharedPreferences idolFeedlistSharedPreferences = context.getSharedPreferences(USER_IDOL_FEED_LIST, Context.MODE_PRIVATE);
		Editor idolFeedlistEditor = idolFeedlistSharedPreferences.edit();
		idolFeedlistEditor.putInt(USER_IDOL_FEED_LIST_ALLCOUNT_PARAM + "_" + idolid + "_" + UserParamSharedPreference.getInstance().getUserId(context), allCount);
		idolFeedlistEditor.commit();
	}


}
