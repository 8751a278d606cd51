/*
 * Stores the current user's UserTag list as JSON in the private "all_user_tag_list" preferences
 * file, under ALL_USER_TAG_LIST_PARAM + "_" + the user id from UserParamSharedPreference.
 * setUserTagListArrayList writes the list with Gson, and getUserTagListArrayList parses the same
 * key back. The singleton holds no state between the two calls.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserTag;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * User Tag List SharedPreference 
 * <p>Title: AllUserTagListParamSharedPreference.java</p>
 */
public class AllUserTagListParamSharedPreference {
	private static final String TAG = "AllUserTagListParamSharedPreference";
	private static AllUserTagListParamSharedPreference instance;
	/**All User Tag List**/
	public static final String ALL_USER_TAG_LIST = "all_user_tag_list";
	/**User Tag List Param**/
    public static final String ALL_USER_TAG_LIST_PARAM = "all_user_tag_list_param";
	
	private AllUserTagListParamSharedPreference() {

	}

	/**
	 * Synchronized lazy creation keeps a single instance even if it is first called from several
	 * threads.
	 */
	public static synchronized AllUserTagListParamSharedPreference getInstance() {
		//Build AllUserTagListParamSharedPreference obj instance
		if (instance == null) {
			instance = new AllUserTagListParamSharedPreference();
		}
		return instance;
	}
	
	/**
	 * get ArrayList<userTag>
	 * @param context
	 * @return
	 */
	public ArrayList<UserTag> getUserTagListArrayList(Context context) {
		//get ArrayList<userTag> params SharedPreferences instance
	    SharedPreferences sp = context.getSharedPreferences(ALL_USER_TAG_LIST, Context.MODE_PRIVATE);
		//get json string data
	    String userTagListJsonstr = sp.getString(ALL_USER_TAG_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),"");
		Logger.LOG(TAG, ">>>>>++++++userTagListJsonstr ==" + userTagListJsonstr);
		// getString returns the "" default when the user has no saved tags, so that case passes on
		// to Gson.
		if (null == userTagListJsonstr) {
			return null;
		}
		//ArrayList<userTag>
		ArrayList<UserTag> userTagArrayList = new ArrayList<UserTag>();
		Gson gson = new Gson();
		// Gson returns null for "", which makes null the result when no tags are saved. Malformed
		// JSON is caught and yields the empty list built just above.
		try {
			//json to ArrayList<userTag>
			userTagArrayList = gson.fromJson(userTagListJsonstr, new TypeToken<List<UserTag>>() {}.getType());
		}catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======userTagArrayList ==" + userTagArrayList);
		//return ArrayList<userTag>
		return userTagArrayList;
	}
	
	/**
	 * put ArrayList<userTag>
	 * @param context
	 * @param userTagArrayList
	 */
	public void setUserTagListArrayList(Context context, ArrayList<UserTag> userTagArrayList) {
		// An empty or null list is skipped rather than saved, so earlier tags for this user
		// remain.
		if (null == userTagArrayList || !(userTagArrayList.size() > 0)) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userTagArrayList == null>>>>>>");
			return;
		}
		//get ArrayList<userTag> params SharedPreferences instance
		SharedPreferences sp = context.getSharedPreferences(ALL_USER_TAG_LIST, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		String userTagListJsonstr = "";
		Gson gson = new Gson();
		//ArrayList<userTag> to json string
		userTagListJsonstr = gson.toJson(userTagArrayList);
		// For user id 42 the entry key is "all_user_tag_list_param_42".
		if (null != userTagListJsonstr) {
			Logger.LOG(TAG, ">>>>>=====userTagArrayListJsonstr ==" + userTagListJsonstr.toString());
			//set json data
			editor.putString(ALL_USER_TAG_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), userTagListJsonstr);
			// commit blocks until the write completes, and its return value is dropped.
			editor.commit();
		} else {
			Logger.LOG(TAG, ">>>>>=====userTagArrayListJsonstr == null>>>>>>");
		}
		
		
	}
}
