/*
 * Caches two per-user server responses, the fans list and the follows list, as JSON strings in the
 * private preferences file "user_fans_follows_list". Each key is its list's prefix plus the
 * current user id from UserParamSharedPreference, so the two lists and different users occupy
 * separate entries. The setters serialize a whole response object with Gson, and the getters parse
 * it back into UserFansListResponse or UserFollowListResponse.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.UserFansListResponse;
import com.ixrivex.android.apis.UserFollowListResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class UserFansFollowsListSharedPreference {
	public static final String USER_FANS_FOLLOWS_LIST = "user_fans_follows_list";
	/**
	 * The two prefixes differ in case and wording, and only this difference keeps the fans entry
	 * and the follows entry for the same user apart.
	 */
	public static final String USER_FANS_LIST_PARAM = "USER_FANS_LIST_param_";
	public static final String USER_FOLLOWS_LIST_PARAM = "USER_follows_LIST_param_";

	private static final String TAG = "UserFansListSharedPreference";

	private static UserFansFollowsListSharedPreference instance;

	private UserFansFollowsListSharedPreference() {

	}

	public static synchronized UserFansFollowsListSharedPreference getInstance() {
		if (instance == null) {
			instance = new UserFansFollowsListSharedPreference();
		}
		return instance;
	}

	public UserFansListResponse getUserFansListResponse(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FANS_FOLLOWS_LIST, Context.MODE_PRIVATE);
		// For user id 42 the key is "USER_FANS_LIST_param_42". An absent entry returns the empty
		// default, which Gson turns into null.
		String jsonString = sharedPreferences.getString(USER_FANS_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, "jsonString ==" + jsonString);
		if (jsonString == null) {
			return null;
		}

		UserFansListResponse response = new UserFansListResponse();
		try {
			Gson gson = new Gson();
			response = gson.fromJson(jsonString, UserFansListResponse.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, "response ==" + response);
		return response;
	}

	public void setUserFansListResponse(Context context, UserFansListResponse response) {
		// The response is written only when both it and its list field are set. Otherwise the
		// earlier cache for this user stays.
		if (response != null && response.list != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FANS_FOLLOWS_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();

			String jsonString = gson.toJson(response);// 转为string
			if (jsonString != null) {
				Logger.LOG(TAG, "jsonString ==" + jsonString.toString());
				editor.putString(USER_FANS_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), jsonString);
				editor.commit();
			} else {
				Logger.LOG(TAG, "jsonString == null");
			}
		} else {
			Logger.LOG(TAG, "jsonString == null");
		}
	}

	public UserFollowListResponse getUserFollowsListResponse(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FANS_FOLLOWS_LIST, Context.MODE_PRIVATE);
		// For user id 42 the key is "USER_follows_LIST_param_42". As with fans, a missing entry
		// ends up as null from Gson.
		String jsonString = sharedPreferences.getString(USER_FOLLOWS_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, "jsonString ==" + jsonString);
		if (jsonString == null) {
			return null;
		}

		UserFollowListResponse response = new UserFollowListResponse();
		try {
			Gson gson = new Gson();
			response = gson.fromJson(jsonString, UserFollowListResponse.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, "response ==" + response);
		return response;
	}

	public void setUserFollowsListResponse(Context context, UserFollowListResponse response) {
		// Same guard as the fans setter: a null response or null list is logged and nothing is
		// stored.
		if (response != null && response.list != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FANS_FOLLOWS_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();

			String jsonString = gson.toJson(response);// 转为string
			if (jsonString != null) {
				Logger.LOG(TAG, "jsonString ==" + jsonString.toString());
				editor.putString(USER_FOLLOWS_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), jsonString);
				editor.commit();
			} else {
				Logger.LOG(TAG, "jsonString == null");
			}
		} else {
			Logger.LOG(TAG, "jsonString == null");
		}
	}

}
