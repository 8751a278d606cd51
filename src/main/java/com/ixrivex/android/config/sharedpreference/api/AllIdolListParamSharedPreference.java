/*
 * Caches the user's idol list as JSON in the platform preferences file ALL_IDOL_LIST, under
 * ALL_IDOL_LIST_PARAM plus "_" plus the current user id. The getter parses the stored string with
 * Gson, and the setter serialises and commits a non-empty list.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserIdol;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AllIdolListParamSharedPreference {
	
	public static final String ALL_IDOL_LIST = "all_idol_list";
	private static final String TAG = "AllIdolListParamSharedPreference";
	
	public static final String ALL_IDOL_LIST_PARAM = "all_idol_list_param";

	private static AllIdolListParamSharedPreference instance;

	private AllIdolListParamSharedPreference() {
	}

	public static synchronized AllIdolListParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new AllIdolListParamSharedPreference();
		}
		return instance;
	}
	
	/**
	 * Returns null when nothing is stored, because Gson yields null for the "" default, and
	 * returns an empty list when the stored JSON is malformed.
	 */
	public ArrayList<UserIdol> getUserIdolItemArrayList(Context context) {
		String userIdolListItemArrayListJsonstr = context.getSharedPreferences(ALL_IDOL_LIST, Activity.MODE_PRIVATE)
				.getString(ALL_IDOL_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userIdolListItemArrayListJsonstr ==" + userIdolListItemArrayListJsonstr);
		if (userIdolListItemArrayListJsonstr == null) {
			return null;
		}
		ArrayList<UserIdol> userIdolItemArrayList = new ArrayList<UserIdol>();
		try {
			userIdolItemArrayList = new Gson().fromJson(userIdolListItemArrayListJsonstr, new TypeToken<List<UserIdol>>() {
			}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======userIdolItemArrayList ==" + userIdolItemArrayList);
		return userIdolItemArrayList;
	}

	/**
	 * Unlike the announcement and CPA caches, a null or empty list only logs and writes nothing,
	 * so the previously stored list stays and the getter keeps returning it. For example, after
	 * storing three idols, calling this with an empty list leaves all three readable.
	 */
	public void setUserIdolItemArrayList(Context context, ArrayList<UserIdol> userIdolItemArrayList) {
		if (userIdolItemArrayList != null && userIdolItemArrayList.size() > 0) {
			SharedPreferences ap = context.getSharedPreferences(ALL_IDOL_LIST, Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = ap.edit();

			String userIdolListItemArrayListJsonstr = new Gson().toJson(userIdolItemArrayList);
			if(userIdolListItemArrayListJsonstr != null){
				Logger.LOG(TAG, ">>>>>=====userIdolListItemArrayListJsonstr ==" + userIdolListItemArrayListJsonstr.toString());
				// The key is recomputed at write time, so if the user id changes between a read
				// and this write, the list lands under the new user's key.
				editor.putString(ALL_IDOL_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), userIdolListItemArrayListJsonstr.toString());
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====userIdolListItemArrayListJsonstr == null>>>>>>");
			}
			
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userIdolListItemArrayList == null>>>>>>");
		}
	}
}
