/*
 * Keeps a cookie string and its expiry string in the preferences file COOKIE_INFO_PARAM, opened
 * through MultiprocessSharedPreferences on each call. Getters return an empty string when the key
 * was never written, and each setter commits a single key.
 */
package com.ixrivex.android.config.sharedpreference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivex.android.util.MultiprocessSharedPreferences;

public class UsercookieSharedPreference {

	public static final String COOKIE = "cookie";

	public static final String COOKIE_EXPIRYDATE = "cookie_expirydate";
	
	public static final String COOKIE_INFO_PARAM = "cookie_info_param";

	private static UsercookieSharedPreference instance;

	private UsercookieSharedPreference() {
	}

	public static synchronized UsercookieSharedPreference getInstance() {
		if (instance == null) {
			instance = new UsercookieSharedPreference();
		}
		return instance;
	}

	/**
	 * Returns "" both when no cookie was stored and after reset(), so callers cannot tell those
	 * two cases apart.
	 */
	public String getCookie(Context context) {
		String cookie = MultiprocessSharedPreferences.getSharedPreferences(context,COOKIE_INFO_PARAM, Activity.MODE_PRIVATE).getString(COOKIE,
				"");
		return cookie;
	}

	public void setCookie(Context context, String cookie) {
		SharedPreferences ap = MultiprocessSharedPreferences.getSharedPreferences(context,COOKIE_INFO_PARAM, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = ap.edit();
		editor.putString(COOKIE, cookie);
		editor.commit();
	}

	/**
	 * Returns the stored expiry exactly as the setter wrote it; no parsing happens here, and the
	 * default is "".
	 */
	public String getCookieExpiryDate(Context context) {
		String cookie_expirydate = MultiprocessSharedPreferences.getSharedPreferences(context,COOKIE_INFO_PARAM, Activity.MODE_PRIVATE).getString(
				COOKIE_EXPIRYDATE, "");
		return cookie_expirydate;
	}
	
	public void setCookieExpiryDate(Context context, String cookie_expirydate) {
		SharedPreferences ap = MultiprocessSharedPreferences.getSharedPreferences(context,COOKIE_INFO_PARAM, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = ap.edit();
		editor.putString(COOKIE_EXPIRYDATE, cookie_expirydate);
		editor.commit();
	}

	/**
	 * Clears only the cookie by storing an empty string; the expiry key keeps its last value, so
	 * getCookieExpiryDate can still return a date after a reset.
	 */
	public void reset(Context context) {
		SharedPreferences ap = MultiprocessSharedPreferences.getSharedPreferences(context,COOKIE_INFO_PARAM, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = ap.edit();
		editor.putString(COOKIE, "");
		editor.commit();
	}
}
