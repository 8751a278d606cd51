/*
 * Caches one list of UserFollowListItem objects per user and follow value, as a JSON string in the
 * private preferences file "tab_personal_user_follow_param". The setter turns the list into JSON
 * with Gson and commits it. The getter reads that string and rebuilds the list through a generic
 * TypeToken. Both build the same key from USER_FOLLOW_PARAM, the current user id from
 * UserParamSharedPreference and the follow argument, so a read only finds what a write made under
 * the same user and follow value.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserFollowListItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TabPersonalUserFollowParamSharedPreference {

	public static final String TAB_PERSONAL_USER_FOLLOW_PARAM = "tab_personal_user_follow_param";
	public static final String USER_FOLLOW_PARAM = "user_follow_param_";// 跟user_id，follow_id有关
	private static final String TAG = "TabPersonalUserFollowParamSharedPreference";

	private static TabPersonalUserFollowParamSharedPreference instance;

	private TabPersonalUserFollowParamSharedPreference() {

	}

	/**
	 * Synchronized so that two threads arriving together on first use cannot each create and
	 * return a separate instance.
	 */
	public static synchronized TabPersonalUserFollowParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new TabPersonalUserFollowParamSharedPreference();
		}
		return instance;
	}

	public ArrayList<UserFollowListItem> getUserFollowListItemArrayList(Context context, int follow) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(TAB_PERSONAL_USER_FOLLOW_PARAM, Context.MODE_PRIVATE);
		
		// Key example: user id 42 and follow 1 give "user_follow_param_42_1". When nothing is
		// stored, the empty default reaches Gson, which returns null for empty input, so callers
		// must handle a null list.
		String userFollowJsonstr = sharedPreferences.getString(USER_FOLLOW_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_" + follow, "");
		Logger.LOG(TAG, ">>>>>userFollowJsonstr ==" + userFollowJsonstr);
		if (userFollowJsonstr == null) {
			return null;
		}

		ArrayList<UserFollowListItem> userFollowListItemArrayList = new ArrayList<UserFollowListItem>();
		// An anonymous TypeToken subclass keeps the element type that List.class would lose, so
		// Gson builds UserFollowListItem objects rather than generic maps.
		Type userFollowListItemListType = new TypeToken<List<UserFollowListItem>>() {
		}.getType();
		try {
			Gson gson = new Gson();
			userFollowListItemArrayList = gson.fromJson(userFollowJsonstr, userFollowListItemListType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======userFollowListItemArrayList ==" + userFollowListItemArrayList);
		return userFollowListItemArrayList;
	}

	public void setUserFollowListItemArrayList(Context context, ArrayList<UserFollowListItem> userFollowListItemArrayList, int follow) {
		// A null or empty list is skipped with only a log line, so any list cached earlier under
		// this key stays and this method cannot clear it.
		if (userFollowListItemArrayList != null && userFollowListItemArrayList.size() > 0) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(TAB_PERSONAL_USER_FOLLOW_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();
			String userFollowJsonstr = gson.toJson(userFollowListItemArrayList);// 转为string
			if (userFollowJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====userFollowJsonstr ==" + userFollowJsonstr.toString());
				editor.putString(USER_FOLLOW_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_" + follow, userFollowJsonstr);
				// commit writes to storage before returning, so a getter called right after sees
				// the new string.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====userFollowJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userFollowListItemArrayList == null>>>>>>");
		}
	}

}
