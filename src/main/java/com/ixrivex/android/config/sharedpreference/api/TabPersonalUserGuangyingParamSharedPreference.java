/*
 * Caches three values per user and follow value for star-light wall data in the private
 * preferences file "tab_personal_user_guangying_param": a JSON list of StarLightWallItem, a page
 * offset string and a system time string. The list goes through Gson and a TypeToken. The two
 * strings are stored and returned as they are. Every key is a prefix followed by the current user
 * id from UserParamSharedPreference, an underscore and the follow argument, so the three values
 * for one user and follow never collide. Nothing here ties the offset or time to the list; callers
 * must keep them in step.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.StarLightWallItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TabPersonalUserGuangyingParamSharedPreference {

	public static final String TAB_PERSONAL_USER_GUANGYING_PARAM = "tab_personal_user_guangying_param";
	/**
	 * Each prefix gets "<userId>_<follow>" appended, so the offset, time and list for one user and
	 * follow value are separate entries in the same file.
	 */
	public static final String USER_GUANGYING_PAGE_OFFSET_PARAM = "user_guangying_page_offset_param_";
	public static final String USER_GUANGYING_SYSTEM_TIME_PARAM = "user_guangying_system_time_param_";
	public static final String USER_GUANGYING_PARAM = "user_guangying_param_";// 跟user_id，follow_id有关
	private static final String TAG = "TabPersonalUserGuangyingParamSharedPreference";

	private static TabPersonalUserGuangyingParamSharedPreference instance;

	private TabPersonalUserGuangyingParamSharedPreference() {

	}

	public static synchronized TabPersonalUserGuangyingParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new TabPersonalUserGuangyingParamSharedPreference();
		}
		return instance;
	}

	public ArrayList<StarLightWallItem> getStarInteractiveListItemArrayList(Context context, int follow) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(TAB_PERSONAL_USER_GUANGYING_PARAM, Context.MODE_PRIVATE);
		// With user id 42 and follow 0 the key is "user_guangying_param_42_0". A missing entry
		// returns the empty default, which Gson turns into null rather than an empty list.
		String userGuangyingJsonstr = sharedPreferences.getString(USER_GUANGYING_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_" + follow, "");
		Logger.LOG(TAG, ">>>>>userGuangyingJsonstr ==" + userGuangyingJsonstr);
		if (userGuangyingJsonstr == null) {
			return null;
		}

		ArrayList<StarLightWallItem> starInteractiveListItemArrayList = new ArrayList<StarLightWallItem>();
		// The TypeToken keeps the StarLightWallItem element type at runtime, which Gson needs to
		// build real items instead of maps.
		Type starInteractiveListItemListType = new TypeToken<List<StarLightWallItem>>() {
		}.getType();
		try {
			Gson gson = new Gson();
			starInteractiveListItemArrayList = gson.fromJson(userGuangyingJsonstr, starInteractiveListItemListType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======starInteractiveListItemArrayList ==" + starInteractiveListItemArrayList);
		return starInteractiveListItemArrayList;
	}

	public void setStarInteractiveListItemArrayList(Context context, ArrayList<StarLightWallItem> starInteractiveListItemArrayList, int follow) {
		// Only a non-empty list is written. Passing null or an empty list logs and keeps whatever
		// was stored before.
		if (starInteractiveListItemArrayList != null && starInteractiveListItemArrayList.size() > 0) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(TAB_PERSONAL_USER_GUANGYING_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();
			String userGuangyingJsonstr = gson.toJson(starInteractiveListItemArrayList);// 转为string
			if (userGuangyingJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====userGuangyingJsonstr ==" + userGuangyingJsonstr.toString());
				editor.putString(USER_GUANGYING_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_" + follow, userGuangyingJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====userGuangyingJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starInteractiveListItemArrayList == null>>>>>>");
		}
	}

	public String getPageOffset(Context context, int follow) {
		SharedPreferences mShared = context.getSharedPreferences(TAB_PERSONAL_USER_GUANGYING_PARAM, Context.MODE_PRIVATE);
		// Returns an empty string when no offset has been saved for this user and follow value.
		String pageOffset = mShared.getString(USER_GUANGYING_PAGE_OFFSET_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_" + follow, "");
		Logger.LOG(TAG, ">>>>>pageOffset ==" + pageOffset);
		return pageOffset;
	}

	public void setPageOffset(Context context, String pageOffset, int follow) {
		SharedPreferences mShared = context.getSharedPreferences(TAB_PERSONAL_USER_GUANGYING_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mShared.edit();
		// Android's putString with a null value removes the key, so passing null makes the next
		// getPageOffset return the empty default.
		editor.putString(USER_GUANGYING_PAGE_OFFSET_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_" + follow, pageOffset);
		editor.commit();
	}

	public String getSystemTime(Context context, int follow) {
		SharedPreferences mShared = context.getSharedPreferences(TAB_PERSONAL_USER_GUANGYING_PARAM, Context.MODE_PRIVATE);
		// Same key scheme as the offset, with the time prefix; the empty default comes back when
		// nothing was saved.
		String sysTime = mShared.getString(USER_GUANGYING_SYSTEM_TIME_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_" + follow, "");
		Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
		return sysTime;
	}
	public void setSystemTime(Context context, String sysTime, int follow) {
		SharedPreferences mShared = context.getSharedPreferences(TAB_PERSONAL_USER_GUANGYING_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mShared.edit();
		// A null sysTime removes the entry instead of storing null, so later reads fall back to
		// the empty string.
		editor.putString(USER_GUANGYING_SYSTEM_TIME_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_" + follow, sysTime);
		editor.commit();
	}

}
