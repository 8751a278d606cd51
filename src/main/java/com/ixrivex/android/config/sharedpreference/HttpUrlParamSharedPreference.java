/*
 * Stores three string parameters for request URLs in a private preferences file, reached through a
 * lazily made singleton. Each getter opens the file again from the given Context and returns an
 * empty string when its key is absent. Each setter writes one key and commits synchronously, so
 * the value is on disk by the time the call returns.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 请求地址中的动态参数（拼接在静态Url后面）
 */
public class HttpUrlParamSharedPreference {

	/**
	 * All accessors here share this file name, so renaming it would leave values already stored
	 * out of reach.
	 */
	public static final String PARAM_FILE = "http_url_param_info";

	private static HttpUrlParamSharedPreference instance;

	private HttpUrlParamSharedPreference() {
	}

	public static synchronized HttpUrlParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new HttpUrlParamSharedPreference();
		}
		return instance;
	}

	public String getStaticHttpUrlInsp(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// An unset key gives an empty string, not null.
		return sharedPreferences.getString("static_http_url_insp", "");
	}

	public void setStaticHttpUrlInsp(Context context, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putString("static_http_url_insp", value);
		// commit blocks the calling thread until the write finishes; its success flag is not
		// checked here.
		editor.commit();
	}

	public String getStaticHttpUrlPayLiveRoomId(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// Empty string when unset, like the other getters here.
		return sharedPreferences.getString("static_http_url_pay_live_room_id", "");
	}

	public void setStaticHttpUrlPayLiveRoomId(Context context, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putString("static_http_url_pay_live_room_id", value);
		editor.commit();
	}

	public String getStaticHttpUrlWxPayOutTradeNum(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// Empty string when unset, like the other getters here.
		return sharedPreferences.getString("static_http_url_wx_pay_out_trade_num", "");
	}

	public void setStaticHttpUrlWxPayOutTradeNum(Context context, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putString("static_http_url_wx_pay_out_trade_num", value);
		editor.commit();
	}
}
