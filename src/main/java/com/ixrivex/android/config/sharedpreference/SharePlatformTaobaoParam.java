/*
 * Stores Taobao account fields (open id, open sid, nickname and profile image URL) as strings in
 * the private preferences file share_platform_taobao_param_new. Each getter returns the empty
 * string when its key was never written, and each setter opens the file from the given Context and
 * commits at once. reset overwrites the fields with empty strings, but the nickname setter ignores
 * empty input, so the nickname is kept.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 
 * 保存用户淘宝信息的类 *
 */

public class SharePlatformTaobaoParam {

	private static final String TAG = "SharePlatformTaobaoParam";
	public final static String SHARE_PLATFORM_TAOBAO_PARAM = "share_platform_taobao_param_new";
	public final static String SCREEN_NAME = "screen_name";
	public final static String OPEN_ID = "open_id";
	public final static String PROFILE_IMAGE_URL = "profile_image_url";
	public final static String OPEN_SID = "open_sid";
	
	
	private static SharePlatformTaobaoParam instance;

	public static synchronized SharePlatformTaobaoParam getInstance() {
		if (instance == null) {
			instance = new SharePlatformTaobaoParam();
		}
		return instance;
	}

	private SharePlatformTaobaoParam() {

	}

	
	/**
	 * 获得openId变量值
	 * @param context
	 * @return
	 */
	public String getOpenId(Context context){
		SharedPreferences taobaoParam = context.getSharedPreferences(
				SHARE_PLATFORM_TAOBAO_PARAM, Context.MODE_PRIVATE);
		// An empty result means the key was either never set or cleared by reset; callers cannot
		// tell the two apart.
		return taobaoParam.getString(
				OPEN_ID, "");
	}
	
	/**
	 * 设置openId变量值
	 * @param context
	 * @param openId
	 */
	public void setOpenId(Context context,String openId){
		SharedPreferences taobaoParam = context.getSharedPreferences(
				SHARE_PLATFORM_TAOBAO_PARAM, Context.MODE_PRIVATE);
		Editor editor = taobaoParam.edit();
		// A null openId is passed straight through; SharedPreferences treats putString with null
		// like removing the key, so the getter then returns the empty default.
		editor.putString(OPEN_ID, openId);
		editor.commit();
	}
	
	/**
	 * 获得openSid变量值值
	 * @param context
	 * @return
	 */
	public String getOpenSid(Context context){
		SharedPreferences taobaoParam = context.getSharedPreferences(
				SHARE_PLATFORM_TAOBAO_PARAM, Context.MODE_PRIVATE);
		return taobaoParam.getString(
				OPEN_SID, "");
	}
	
	/**
	 * 设置openSid变量值
	 * @param context
	 * @param openSid
	 */
	public void setOpenSid(Context context,String openSid){
		SharedPreferences taobaoParam = context.getSharedPreferences(
				SHARE_PLATFORM_TAOBAO_PARAM, Context.MODE_PRIVATE);
		Editor editor = taobaoParam.edit();
		editor.putString(OPEN_SID, openSid);
		editor.commit();
	}
	
	/**
	 * 获得昵称变量值值
	 * @param context
	 * @return
	 */
	public String getScreenname(Context context){
		SharedPreferences taobaoParam = context.getSharedPreferences(
				SHARE_PLATFORM_TAOBAO_PARAM, Context.MODE_PRIVATE);
		return taobaoParam.getString(
				SCREEN_NAME, "");
	}
	
	/**
	 * 设置昵称变量值
	 * @param context
	 * @param screenname
	 */
	public void setScreenname(Context context,String screenname){
		// Skips the write for null, for the empty string and for the text "null" in any case, so
		// an existing nickname is kept rather than blanked.
		if(screenname!=null&&!screenname.equalsIgnoreCase("")&&!screenname.equalsIgnoreCase("null")){
			SharedPreferences taobaoParam = context.getSharedPreferences(
					SHARE_PLATFORM_TAOBAO_PARAM, Context.MODE_PRIVATE);
			Editor editor = taobaoParam.edit();
			editor.putString(SCREEN_NAME, screenname);
			editor.commit();
		}
	}
	

	/**
	 * 获得图片变量值
	 * @param context
	 * @return
	 */
	public String getProfileimageurl(Context context){
		SharedPreferences taobaoParam = context.getSharedPreferences(
				SHARE_PLATFORM_TAOBAO_PARAM, Context.MODE_PRIVATE);
		return taobaoParam.getString(
				PROFILE_IMAGE_URL, "");
	}
	
	/**
	 * 设置图片变量值
	 * @param context
	 * @param profileImageUrl
	 */
	public void setProfileimageurl(Context context,String profileImageUrl){
		// The image URL is stored without checks, so an empty or null value replaces the old one.
		SharedPreferences taobaoParam = context.getSharedPreferences(
				SHARE_PLATFORM_TAOBAO_PARAM, Context.MODE_PRIVATE);
		Editor editor = taobaoParam.edit();
		editor.putString(PROFILE_IMAGE_URL, profileImageUrl);
		editor.commit();
	}	
	
	/***
	 * 重置所有参数值
	 * @param context
	 */
	public void reset(Context context){
		setOpenId(context,"");
		setOpenSid(context,"");
		// Because of the guard in setScreenname, this call writes nothing and the previous
		// nickname survives reset.
		setScreenname(context,"");
		// Each of the four calls would commit separately, but the nickname call writes nothing, so
		// reset makes three blocking writes, not one batch.
		setProfileimageurl(context,"");		
	}
}
