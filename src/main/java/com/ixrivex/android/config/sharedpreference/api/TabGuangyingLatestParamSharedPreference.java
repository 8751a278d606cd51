/*
 * Caches pages of a StarLightWallItem list plus a per-page system time and offset time, all in the
 * preference file named TAB_GUANGYING_LATEST_PARAM. The key prefixes match those of
 * TabGuangyingHotParamSharedPreference, but because the file name differs, the same page number in
 * the two classes does not collide. Lists go through Gson as JSON arrays and times are stored as
 * plain strings. Each setter commits synchronously, and each getter falls back to "" when a key is
 * absent.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.StarLightWallItem;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TabGuangyingLatestParamSharedPreference {
	private static final String TAG = "TabGuangyingLatestParamSharedPreference";
	public static final String TAB_GUANGYING_LATEST_PARAM = "tab_guangying_latest_param";
	/**
	 * Page 0 is stored under guangying_param_0 in this class's file. The two time prefixes add the
	 * page number the same way.
	 */
	public static final String GUANGYING_PARAM = "guangying_param_";
	public static final String GUANGYING_SYSTEM_TIME_PARAM = "guangying_system_time_param_";
	public static final String GUANGYING_OFFSET_TIME_PARAM = "guangying_offset_time_param_";

	private static TabGuangyingLatestParamSharedPreference instance = null;

	// explicitly made it private to prohibit un-intended object(s)
	private TabGuangyingLatestParamSharedPreference() {}

	public static synchronized TabGuangyingLatestParamSharedPreference getInstance() {
		if (null == instance) {
			instance = new TabGuangyingLatestParamSharedPreference();
		}
		return instance;
	}

	/**
	 * Reads the page's JSON array. A missing entry becomes "", which Gson turns into null, and
	 * that null is returned. Malformed text is printed, and the empty list created before the try
	 * is returned.
	 */
	public ArrayList<StarLightWallItem> getStarLightWallItemArrayList(Context mContext,int page) { 
		SharedPreferences settings = mContext.getSharedPreferences(
				TAB_GUANGYING_LATEST_PARAM, Context.MODE_PRIVATE);
		String starLightwallJsonstr = settings.getString(
				GUANGYING_PARAM+page, "");
		Logger.LOG(TAG,
				">>>>>starLightwallJsonstr ==" + starLightwallJsonstr);
		if (null == starLightwallJsonstr) {
			return null;
		} else {
			ArrayList<StarLightWallItem> starLightWallItemArrayList = new ArrayList<StarLightWallItem>();
			try { 

				// The TypeToken supplies List<StarLightWallItem> at runtime, so elements are real
				// StarLightWallItem objects, not generic maps.
				starLightWallItemArrayList = new Gson().fromJson(starLightwallJsonstr,
						new TypeToken<List<StarLightWallItem>>() {
				}.getType());
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			} 

			Logger.LOG(TAG,
					">>>>>=======starLightWallItemArrayList ==" + starLightWallItemArrayList);
			return starLightWallItemArrayList;
		}

	}

	/**
	 * Writes the page only when the list has at least one item. A null or empty list is logged and
	 * leaves any earlier entry for that page untouched.
	 */
	public void setStarLightWallItemArrayList(Context mContext,ArrayList<StarLightWallItem> starLightWallItemArrayList,int page) { 

		if(null != starLightWallItemArrayList && starLightWallItemArrayList.size()>0){

			SharedPreferences settings = mContext.getSharedPreferences(
					TAB_GUANGYING_LATEST_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();

			String starLightWallItemArrayListJsonstr = new Gson().toJson(
					starLightWallItemArrayList);

			if (starLightWallItemArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====starLightWallItemArrayListJsonstr ==" 
						+ starLightWallItemArrayListJsonstr.toString());

				editor.putString(GUANGYING_PARAM+page,
						starLightWallItemArrayListJsonstr);

				// Synchronous commit, so a getter called right after this reads the new page.
				editor.commit();
			} else {
				Logger.LOG(TAG,
						">>>>>=====starLightWallItemArrayListJsonstr == null" + ">>>>>>");
			}

		}else{
			Logger.LOG(TAG,
					">>>>>>>>>>>>>>====setStarLightWallItemArrayList == null" + ">>>>>>");
		}

	}

	/**
	 * Returns the stored system time for this page, or "" if none was saved.
	 */
	public String getSystemTime(Context mContext,int page) { 
		SharedPreferences settings = mContext.getSharedPreferences(
				TAB_GUANGYING_LATEST_PARAM, Context.MODE_PRIVATE);
		String systemTime = settings.getString(
				GUANGYING_SYSTEM_TIME_PARAM+page, "");
		Logger.LOG(TAG,
				">>>>>systemTime ==" + systemTime);
		return systemTime;
	}

	/**
	 * Stores systemTime as given under this page's key, independently of the list and offset
	 * entries.
	 */
	public void setSystemTime(Context mContext,String systemTime,int page) { 
		SharedPreferences settings = mContext.getSharedPreferences(
				TAB_GUANGYING_LATEST_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putString(GUANGYING_SYSTEM_TIME_PARAM+page,systemTime);
		editor.commit();
	}

	/**
	 * Returns the stored offset time for this page, or "" if none was saved.
	 */
	public String getOffsetTime(Context mContext,int page) { 
		SharedPreferences settings = mContext.getSharedPreferences(
				TAB_GUANGYING_LATEST_PARAM, Context.MODE_PRIVATE);
		String offsetTime = settings.getString(
				GUANGYING_OFFSET_TIME_PARAM+page, "");
		Logger.LOG(TAG,
				">>>>>offsetTime ==" + offsetTime);
		return offsetTime;
	}

	/**
	 * Stores offsetTime as given for this page; it is committed on its own.
	 */
	public void setOffsetTime(Context mContext,String offsetTime,int page) { 
		SharedPreferences settings = mContext.getSharedPreferences(
				TAB_GUANGYING_LATEST_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putString(GUANGYING_OFFSET_TIME_PARAM+page,offsetTime);
		editor.commit();
	}



}
