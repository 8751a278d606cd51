/*
 * Records when a star voice push last happened and how many have been sent, in its own preferences
 * file behind a lazily made singleton. The time is kept as a string and reads back null if it was
 * never saved; the count reads back 0.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 明星语音推送：上次推送时间与次数
 */
public class IdolPushParamSharedPreference {

	public static final String PARAM_FILE = "idol_push_param";

	private static IdolPushParamSharedPreference instance;

	private IdolPushParamSharedPreference() {
	}

	public static synchronized IdolPushParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new IdolPushParamSharedPreference();
		}
		return instance;
	}

	public String getIdolPushFeedTime(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// Returns null until the first push time is saved, so a caller has to handle null before
		// it reads the value as a time.
		return sharedPreferences.getString("idol_push_feed_time", null);
	}

	public void setIdolPushFeedTime(Context context, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putString("idol_push_feed_time", value);
		// Stored as given; no format is checked here.
		editor.commit();
	}

	public int getIdolPushFeedvoiceNum(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// The stored key is what links this getter to its setter; the method names differ in case
		// from the key.
		return sharedPreferences.getInt("idol_push_feed_voice_num", 0);
	}

	public void setIdolPushFeedvoiceNum(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putInt("idol_push_feed_voice_num", value);
		// Blocks until written, so the count survives a restart right after.
		editor.commit();
	}
}
