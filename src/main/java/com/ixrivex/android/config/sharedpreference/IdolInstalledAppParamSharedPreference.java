/*
 * Keeps one flag in its own preferences file, read and written through a lazily made singleton,
 * that records whether the full upload of installed apps can be skipped.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 已安装应用上报：为 true 时不必再上报全部已安装应用
 */
public class IdolInstalledAppParamSharedPreference {

	public static final String PARAM_FILE = "idol_installed_app_param";

	private static IdolInstalledAppParamSharedPreference instance;

	private IdolInstalledAppParamSharedPreference() {
	}

	public static synchronized IdolInstalledAppParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new IdolInstalledAppParamSharedPreference();
		}
		return instance;
	}

	public boolean getnoNeedUpAllInstalledApp(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// false until it is set, so on a fresh install the full upload is not skipped.
		return sharedPreferences.getBoolean("no_need_up_all_installed_app", false);
	}

	public void setnoNeedUpAllInstalledApp(Context context, boolean value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putBoolean("no_need_up_all_installed_app", value);
		// Blocks until the flag is on disk, so it holds even if the process ends soon after.
		editor.commit();
	}
}
