/*
 * Reads a saved homepage tab index from its own preferences file through a lazily made singleton.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 个人主页打开的标签页
 */
public class IdolHomepageTabParamSharedPreference {

	public static final String PARAM_FILE = "idol_homepage_tab_param";

	private static IdolHomepageTabParamSharedPreference instance;

	private IdolHomepageTabParamSharedPreference() {
	}

	public static synchronized IdolHomepageTabParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new IdolHomepageTabParamSharedPreference();
		}
		return instance;
	}

	public int getIdolHomepageTab(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// Returns 0 when nothing has been stored, so the first tab is the default.
		return sharedPreferences.getInt("idol_homepage_tab", 0);
	}

}
