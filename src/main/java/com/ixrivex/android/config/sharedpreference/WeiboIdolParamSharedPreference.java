/*
 * Remembers the currently selected idol group id, idol id and idol name in the platform
 * preferences file CURRENT_WEIBO_IDOL_PARAM. It gets that file straight from
 * Context.getSharedPreferences rather than through the multiprocess helper the neighbouring
 * classes use. Each getter supplies its own default and each setter commits one key.
 */
package com.ixrivex.android.config.sharedpreference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class WeiboIdolParamSharedPreference {

	public static final String WEIBO_IDOL_GROUP_ID = "weibo_idol_group_id";
	public static final String WEIBO_IDOL_ID = "idolId";
	public static final String WEIBO_IDOL_NAME = "idolName";
	
	public static final String CURRENT_WEIBO_IDOL_PARAM = "current_weibo_idol_param";

	private static WeiboIdolParamSharedPreference instance;

	private WeiboIdolParamSharedPreference() {
	}

	public static synchronized WeiboIdolParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new WeiboIdolParamSharedPreference();
		}
		return instance;
	}

	/**
	 * Returns -1 when no group id has been saved, so -1 acts as the "none selected" value and
	 * cannot be told apart from a stored -1.
	 */
	public int getWeiboIdolGroupId(Context context) {
		int weiboIdolGroupId = context.getSharedPreferences(CURRENT_WEIBO_IDOL_PARAM, Activity.MODE_PRIVATE).getInt(WEIBO_IDOL_GROUP_ID,
				-1);
		return weiboIdolGroupId;
	}

	public void setWeiboIdolGroupId(Context context, int weiboIdolGroupId) {
		SharedPreferences ap = context.getSharedPreferences(CURRENT_WEIBO_IDOL_PARAM, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = ap.edit();
		editor.putInt(WEIBO_IDOL_GROUP_ID, weiboIdolGroupId);
		editor.commit();
	}

	public int getWeiboIdolId(Context context) {
		int weiboIdolId = context.getSharedPreferences(CURRENT_WEIBO_IDOL_PARAM, Activity.MODE_PRIVATE).getInt(WEIBO_IDOL_ID, -1);
		return weiboIdolId;
	}

	public void setWeiboIdolId(Context context, int weiboIdolId) {
		SharedPreferences ap = context.getSharedPreferences(CURRENT_WEIBO_IDOL_PARAM, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = ap.edit();
		editor.putInt(WEIBO_IDOL_ID, weiboIdolId);
		editor.commit();
	}

	/**
	 * Defaults to null rather than "", so callers must null-check before using the name.
	 */
	public String getWeiboIdolName(Context context) {
		String weiboIdolName = context.getSharedPreferences(CURRENT_WEIBO_IDOL_PARAM, Activity.MODE_PRIVATE).getString(WEIBO_IDOL_NAME,
				null);
		
		return weiboIdolName;
	}

	/**
	 * With the platform editor, passing a null name to putString removes the key, after which
	 * getWeiboIdolName again returns null.
	 */
	public void setWeiboIdolName(Context context, String weiboIdolName) {
		SharedPreferences ap = context.getSharedPreferences(CURRENT_WEIBO_IDOL_PARAM, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = ap.edit();
		editor.putString(WEIBO_IDOL_NAME, weiboIdolName);
		editor.commit();
	}
}
