/*
 * Persists a count of game-center visits in its own preferences file through a lazily made
 * singleton; reads default to 0 and writes commit synchronously.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 进入游戏中心的次数
 */
public class IdolGameCenterParamSharedPreference {

	public static final String PARAM_FILE = "idol_game_center_param";

	private static IdolGameCenterParamSharedPreference instance;

	private IdolGameCenterParamSharedPreference() {
	}

	public static synchronized IdolGameCenterParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new IdolGameCenterParamSharedPreference();
		}
		return instance;
	}

	public int getIntoGameCenterTimes(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// Gives 0 when nothing has been stored, the same as zero visits.
		return sharedPreferences.getInt("into_game_center_times", 0);
	}

	public void setIntoGameCenterTimes(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putInt("into_game_center_times", value);
		// Stores the value exactly as given and blocks until it is written.
		editor.commit();
	}
}
