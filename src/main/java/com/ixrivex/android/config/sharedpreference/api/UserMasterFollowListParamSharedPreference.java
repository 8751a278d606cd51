/*
 * Caches the logged-in user's followed UserMaster list as Gson JSON in the private preferences
 * file named by USER_MASTER_FOLLOW_LIST, under the key USER_MASTER_FOLLOW_LIST_PARAM plus "_" plus
 * the current user id. The setter writes non-empty lists and clears the entry otherwise, the
 * getter parses it back, and one lazily created instance serves all callers.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserMaster;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserMasterFollowListParamSharedPreference {
	
	private static final String TAG = "UserMasterFollowListParamSharedPreference";
	
	public static final String USER_MASTER_FOLLOW_LIST = "user_master_follow_list_v_100418";
	
	/**
	 * Completed as prefix + "_" + user id: user id "u1" gives "user_master_follow_list_param_u1".
	 */
	public static final String USER_MASTER_FOLLOW_LIST_PARAM = "user_master_follow_list_param";


	
	/** 获取Instance */
	private static UserMasterFollowListParamSharedPreference instance;

	private UserMasterFollowListParamSharedPreference() {
		
	}

	/**
	 * The whole method is synchronized, so concurrent first calls still build only one instance.
	 */
	public static synchronized UserMasterFollowListParamSharedPreference getInstance() {
		if(instance == null) {
				instance = new UserMasterFollowListParamSharedPreference();
		}
		return instance;
	}
	
	
	/**
	 * Returns null when no list is stored or it was cleared, since the default "" parses to null
	 * in Gson; malformed JSON is caught and the empty list built before the try is returned.
	 */
	public ArrayList<UserMaster> getUserMasterFollowListArrayList(Context context){
		// USER_MASTER_FOLLOW_LIST
		SharedPreferences userMasterFollowListSharedPreferences = context.getSharedPreferences(USER_MASTER_FOLLOW_LIST, Context.MODE_PRIVATE);
		String userMasterFollowListJsonstr = userMasterFollowListSharedPreferences.getString(USER_MASTER_FOLLOW_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userMasterFollowListJsonstr ==" + userMasterFollowListJsonstr);
		if(userMasterFollowListJsonstr == null) {
			return null;
		}
		ArrayList<UserMaster> userMasterFollowArrayList = new ArrayList<UserMaster>();
		try {
			Gson gson = new Gson();
			// The TypeToken subclass keeps the UserMaster element type, so Gson builds UserMaster
			// objects instead of generic maps.
			Type listType = new TypeToken<List<UserMaster>>(){}.getType();
			userMasterFollowArrayList = gson.fromJson(userMasterFollowListJsonstr, listType);
		}catch(JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======userMasterFollowArrayList ==" + userMasterFollowArrayList);
		return userMasterFollowArrayList;
	}
	
	public void setUserMasterFollowListArrayList(Context context, ArrayList<UserMaster> userMasterFollowArrayList) {
		//USER_MASTER_FOLLOW_LIST
		if(userMasterFollowArrayList != null && userMasterFollowArrayList.size() > 0) {
			SharedPreferences userMasterFollowListSharedPreferences = context.getSharedPreferences(USER_MASTER_FOLLOW_LIST, Context.MODE_PRIVATE);
			Editor userMasterFollowListEditor = userMasterFollowListSharedPreferences.edit();
			Gson gson = new Gson();
			String userMasterFollowArrayListJsonstr = gson.toJson(userMasterFollowArrayList);
			if(userMasterFollowArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====userMasterFollowArrayListJsonstr ==" + userMasterFollowArrayListJsonstr.toString());
				userMasterFollowListEditor.putString(USER_MASTER_FOLLOW_LIST_PARAM + "_" +  UserParamSharedPreference.getInstance().getUserId(context), userMasterFollowArrayListJsonstr);
				// commit writes synchronously on the calling thread; its boolean result is not
				// checked.
				userMasterFollowListEditor.commit();
			}else {
				Logger.LOG(TAG, ">>>>>=====userMasterFollowArrayListJsonstr == null>>>>>>");
			}
		}else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userMasterFollowArrayList == null>>>>>>");
			SharedPreferences userMasterFollowListSharedPreferences = context.getSharedPreferences(USER_MASTER_FOLLOW_LIST, Context.MODE_PRIVATE);
			Editor userMasterFollowListEditor = userMasterFollowListSharedPreferences.edit();
			userMasterFollowListEditor.putString(USER_MASTER_FOLLOW_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			userMasterFollowListEditor.commit();
		}
	}



}
