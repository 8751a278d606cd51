/*
 * Stores one integer photo state in its own private SharedPreferences file, reached through a
 * lazily created singleton. getPhotostate reads back whatever setPhotoState last committed.
 */
package com.ixrivex.android.config.sharedpreference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 功能：保存手机状态
 * 
 */
public class PhoneStateParam {

	private static final String TAG = "PhoneStateParam";

	public static final String PHOTO_STATE_PARAM = "photo_state_param";

	public static final String PHOTO_STATE = "photo_state";

	private static PhoneStateParam instance;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized PhoneStateParam getInstance() {
		if (instance == null) {
			instance = new PhoneStateParam();
		}
		return instance;
	}

	private PhoneStateParam() {

	}

	/**
	 * 获取手机图片状态
	 * 
	 * @param context
	 * @return
	 */
	public int getPhotostate(Context context) {
		int result = 0;
		SharedPreferences settings = context.getSharedPreferences(
				PHOTO_STATE_PARAM, Activity.MODE_PRIVATE);
		// getInt falls back to 0 when PHOTO_STATE was never written, so a stored 0 cannot be told
		// apart from an unset state.
		result = settings.getInt(PHOTO_STATE, 0);
		return result;
	}

	/**
	 * 设置手机图片状态
	 * 
	 * @param context
	 * @param result
	 */
	public void setPhotoState(Context context, int result) {
		SharedPreferences settings = context.getSharedPreferences(
				PHOTO_STATE_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(PHOTO_STATE, result);
		// commit writes synchronously before returning, and its success flag is ignored.
		editor.commit();
	}

}
