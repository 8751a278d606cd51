/*
 * Saves the details of a payment in progress in a private preferences file, reached through a
 * lazily made singleton: an int pay type and the ids of whatever is being paid for. String ids
 * read back as null when unset and int ids as 0, and every write commits synchronously so the
 * values survive until they are read back once the payment returns.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 支付参数：支付类型及其对象，微信支付回调时据此查询支付结果
 */
public class IdolMainPayParam {

	public static final String PARAM_FILE = "idol_main_pay_param";

	private static IdolMainPayParam instance;

	private IdolMainPayParam() {
	}

	public static synchronized IdolMainPayParam getInstance() {
		if (instance == null) {
			instance = new IdolMainPayParam();
		}
		return instance;
	}

	public int getMainPayParam(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// Returns 0 when nothing is stored, so a stored 0 cannot be told apart from no pay type at
		// all.
		return sharedPreferences.getInt("main_pay_param", 0);
	}

	public void setMainPayParam(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putInt("main_pay_param", value);
		// Blocks until written, so the type is on disk before the payment screen takes over.
		editor.commit();
	}

	public String getMainPayLiveIdParam(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// Returns null rather than an empty string when unset, unlike the URL parameter store.
		return sharedPreferences.getString("main_pay_live_id_param", null);
	}

	public void setMainPayLiveIdParam(Context context, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putString("main_pay_live_id_param", value);
		editor.commit();
	}

	public int getMainPayLivestarIdParam(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// This id is an int with a 0 default, while the live and video ids are strings.
		return sharedPreferences.getInt("main_pay_livestar_id_param", 0);
	}

	public void setMainPayLivestarIdParam(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putInt("main_pay_livestar_id_param", value);
		editor.commit();
	}

	public String getMainPayVideoIdParam(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// Returns null when unset.
		return sharedPreferences.getString("main_pay_video_id_param", null);
	}

	public void setMainPayVideoIdParam(Context context, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putString("main_pay_video_id_param", value);
		editor.commit();
	}

	public String getMainPayWalletIdParam(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// Returns null when unset.
		return sharedPreferences.getString("main_pay_wallet_id_param", null);
	}

	public void setMainPayFanclubstarIdParam(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		// Stored as an int under its own key in the same file.
		editor.putInt("main_pay_fanclubstar_id_param", value);
		editor.commit();
	}
}
