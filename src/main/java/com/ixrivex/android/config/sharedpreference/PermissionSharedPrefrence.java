/*
 * Limits how often the app asks for permissions by storing, for each permission, when it last
 * asked and reporting whether enough time has passed to ask again. Two permissions are tracked,
 * each under its own key in one preferences file. The get methods answer whether asking is
 * allowed, and the set methods stamp the current time.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 权限申请的时间：被拒绝的权限在间隔期内不再重复申请
 */
public class PermissionSharedPrefrence {

	public static final String PARAM_FILE = "permission_param";

	/**
	 * Keys in PARAM_FILE, one per permission; each holds a wall-clock time in milliseconds.
	 */
	private static final String WRITE_PERMISSION_TIME = "write_permission_time";
	private static final String PHONE_STATE_PERMISSION_TIME = "phone_state_permission_time";

	/** 两次申请同一权限的最短间隔：48小时 */
	private static final long REQUEST_INTERVAL = 48L * 60 * 60 * 1000;

	private static PermissionSharedPrefrence instance;

	private PermissionSharedPrefrence() {
	}

	public static synchronized PermissionSharedPrefrence getInstance() {
		if (instance == null) {
			instance = new PermissionSharedPrefrence();
		}
		return instance;
	}

	/**
	 * 是否可以申请存储权限：从未申请过，或距上次申请已超过间隔
	 */
	public boolean getWritePermission(Context context) {
		return canRequest(context, WRITE_PERMISSION_TIME);
	}

	/**
	 * 记下本次申请存储权限的时间
	 */
	public void setWritePermissionTime(Context context) {
		// Call this when the prompt is shown, so that the next check waits out the interval.
		saveTime(context, WRITE_PERMISSION_TIME);
	}

	/**
	 * 是否可以申请电话状态权限：从未申请过，或距上次申请已超过间隔
	 */
	public boolean getPhoneStatePermission(Context context) {
		return canRequest(context, PHONE_STATE_PERMISSION_TIME);
	}

	public void setPhoneStatePermissionTime(Context context) {
		// Stamps the time for the phone-state permission, which starts its own interval apart from
		// the storage permission.
		saveTime(context, PHONE_STATE_PERMISSION_TIME);
	}

	private boolean canRequest(Context context, String key) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// 0 means this permission has never been asked for.
		long last = sharedPreferences.getLong(key, 0);
		// The gap must be strictly greater than the interval. With last at 1,000,000 ms and now at
		// 173,800,000 ms, the gap is 172,800,000, exactly 48 hours, so the result is false; one
		// millisecond later it is true. A clock set backwards gives a negative gap and keeps the
		// answer false.
		return last == 0 || System.currentTimeMillis() - last > REQUEST_INTERVAL;
	}

	private void saveTime(Context context, String key) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		// Uses the same wall clock that canRequest compares against.
		editor.putLong(key, System.currentTimeMillis());
		editor.commit();
	}
}
