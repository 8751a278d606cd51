/*
 * Keeps one QQ login's profile and token fields as strings in a private SharedPreferences file,
 * reached through a lazily created singleton. Each getter returns the empty string for a key that
 * is absent, and each setter commits synchronously. reset writes empty strings through the
 * setters. The screen name stays after a reset, because setScreenname refuses empty input.
 */
package com.ixrivex.android.config.sharedpreference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 功能：腾讯qq分享参数
 * 
 */
public class SharePlatformQQParam {

	private static final String TAG = "SharePlatformQQParam";
	/**
	 * 腾讯qq分享参数 uid 授权用户的uid, openid, verified 当前用户是否为qq认证用户,
	 * access_token 用户授权的票据, gender 授权用户性别, screen_name 授权用户的qq昵称,
	 * profile_image_url 授权用户头像
	 */

	public static final String SHARE_PLATFORM_QQ_PARAM = "share_platform_qq_param";
	/**
	 * Key strings within the file. They match those in SharePlatformInstagramParam, but the file
	 * name SHARE_PLATFORM_QQ_PARAM keeps the QQ values separate.
	 */
	public static final String UID = "uid";
	public static final String OPENID = "openid";
	public static final String VERIFIED = "verified";
	public static final String SCREEN_NAME = "screen_name";
	public static final String PROFILE_IMAGE_URL = "profile_image_url";
	public static final String ACCESS_TOKEN = "access_token";
	public static final String GENDER = "gender";

	private static SharePlatformQQParam instance;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized SharePlatformQQParam getInstance() {
		if (instance == null) {
			instance = new SharePlatformQQParam();
		}
		return instance;
	}

	private SharePlatformQQParam() {

	}

	/**
	 * Returns the stored uid, or "" when it is absent.
	 */
	public String getUid(Context context) {
		String result = "";
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		result = settings.getString(UID, "");
		return result;
	}

	/**
	 * A null value makes putString remove the key, so getUid then returns "".
	 */
	public void setUid(Context context, String result) {
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(UID, result);
		editor.commit();
		
	}

	public String getOpenId(Context context) {
		String result = "";
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		result = settings.getString(OPENID, "");
		return result;
	}

	public void setOpenId(Context context, String result) {
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(OPENID, result);
		editor.commit();
	}

	/**
	 * Verified is kept as text, so any string the caller passes comes back unchanged.
	 */
	public String getVerified(Context context) {
		String result = "";
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		result = settings.getString(VERIFIED, "");
		return result;
	}

	public void setVerified(Context context, String result) {
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(VERIFIED, result);
		editor.commit();
	}

	public String getGender(Context context) {
		String result = "";
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		result = settings.getString(GENDER, "");
		return result;
	}

	public void setGender(Context context, String result) {
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(GENDER, result);
		editor.commit();
	}

	public String getScreenname(Context context) {
		String result = "";
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		result = settings.getString(SCREEN_NAME, "");
		return result;
	}

	/**
	 * Null, "" and "null" in any letter case are skipped without a write, so the last valid name
	 * stays stored and this setter cannot clear it.
	 */
	public void setScreenname(Context context, String result) {
		if (result == null || result.equalsIgnoreCase("")
				|| result.equalsIgnoreCase("null")) {
		
		} else
		{
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(SCREEN_NAME, result);
		editor.commit();
		}
	}

	public String getProfileimageurl(Context context) {
		String result = "";
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		result = settings.getString(PROFILE_IMAGE_URL, "");
		return result;
	}

	/**
	 * No guard here, so "" or any other value replaces the stored URL.
	 */
	public void setProfileimageurl(Context context, String result) {
	
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(PROFILE_IMAGE_URL, result);
		editor.commit();
		
	}
	
	public String getAccesstoken(Context context) {
		String result = "";
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		result = settings.getString(ACCESS_TOKEN, "");
		return result;
	}

	/**
	 * Same commit-based write as the other setters, under ACCESS_TOKEN.
	 */
	public void setAccesstoken(Context context, String result) {
		SharedPreferences settings = context.getSharedPreferences(
				SHARE_PLATFORM_QQ_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(ACCESS_TOKEN, result);
		editor.commit();
	}
	
	
	/**
	 * Clears six of the seven fields with one commit each. The screen name remains because
	 * setScreenname ignores the "" passed here.
	 */
	public void reset(Context context)
	
	{
		setUid(context, "");

		setOpenId(context, "");
		setAccesstoken(context, "");

		setScreenname(context, "");
		setProfileimageurl(context, "");

		setGender(context, "");
		setVerified(context, "");
	}

}
