/*
 * Persists a WeChat login's account fields as strings in the private preferences file
 * share_platform_wechat_param. The fields are uid, openid, unionid, access token, nickname,
 * profile image URL, gender and verification state. Every getter falls back to the empty string,
 * and every setter writes one key through its own editor and commits before it returns. Callers
 * pass a Context on each call and the singleton carries no data, so every read sees the latest
 * committed value. reset clears each field except the nickname, whose setter rejects empty input.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 
 * 保存用户微信信息的类 *
 */

public class SharePlatformWeChatParam {

	private static final String TAG = "SharePlatformWeChatParam";
	public final static String SHARE_PLATFORM_WECHAT_PARAM = "share_platform_wechat_param";
	public final static String SCREEN_NAME = "screen_name";
	public final static String OPENID = "openid";
	public final static String UID = "uid";
	public final static String ACCESS_TOKEN = "access_token";
	public final static String PROFILE_IMAGE_URL = "profile_image_url";
	/**
	 * Key for the union id. This class has it and the Twitter class does not, while the Twitter
	 * class has a token secret that this class lacks.
	 */
	public final static String UNIONID = "unionid";
	public final static String VERIFIED = "verified";
	public final static String GENDER = "gender";
	
	private static SharePlatformWeChatParam instance;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized SharePlatformWeChatParam getInstance() {
		if (instance == null) {
			instance = new SharePlatformWeChatParam();
		}
		return instance;
	}

	private SharePlatformWeChatParam() {

	}

	
	/**
	 * 获得用户id变量值
	 * @param context
	 * @return
	 */
	public String getUid(Context context){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		// Returns the empty string both when no uid was saved and after reset.
		return wechatParam.getString(
				UID, "");
	}
	
	/**
	 * 设置用户id变量值
	 * @param context
	 * @param uid
	 */
	public void setUid(Context context,String uid){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		Editor editor = wechatParam.edit();
		editor.putString(UID, uid);
		editor.commit();
	}
	
	/**
	 * 获得openId变量值
	 * @param context
	 * @return
	 */
	public String getOpenId(Context context){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		// Reads the "openid" key, which is distinct from the uid key above.
		return wechatParam.getString(
				OPENID, "");
	}
	
	/**
	 * 设置openId变量值
	 * @param context
	 * @param openId
	 */
	public void setOpenId(Context context,String openId){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		Editor editor = wechatParam.edit();
		// openid and unionid are separate keys, each set by its own call; writing one leaves the
		// other as it was.
		editor.putString(OPENID, openId);
		editor.commit();
	}	
	
	/**
	 * 获得unionid变量值
	 * @param context
	 * @return
	 */
	public String getUnionid(Context context){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		return wechatParam.getString(
				UNIONID, "");
	}
	
	/**
	 * 设置unionid变量值
	 * @param context
	 * @param unionid
	 */
	public void setUnionid(Context context,String unionid){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		Editor editor = wechatParam.edit();
		// The value is not checked: an empty string replaces the stored union id, and reset relies
		// on that to clear it.
		editor.putString(UNIONID, unionid);
		editor.commit();
	}
	
	/**
	 * 获得验证变量值
	 * @param context
	 * @return
	 */
	public String getVerified(Context context){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		// Returns the stored text for the verification key, or the empty string when unset; it is
		// not parsed as a boolean here.
		return wechatParam.getString(
				VERIFIED, "");
	}
	
	/**
	 * 设置验证变量值
	 * @param context
	 * @param verified
	 */
	public void setVerified(Context context,String verified){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		Editor editor = wechatParam.edit();
		editor.putString(VERIFIED, verified);
		editor.commit();
	}

	/**
	 * 获得性别变量值
	 * @param context
	 * @return
	 */
	public String getGender(Context context){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		return wechatParam.getString(
				GENDER, "");
	}
	
	/**
	 * 设置性别变量值
	 * @param context
	 * @param gender
	 */
	public void setGender(Context context,String gender){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		Editor editor = wechatParam.edit();
		// Gender is stored as the caller's text without any mapping, and reading it back gives
		// exactly that string.
		editor.putString(GENDER, gender);
		editor.commit();
	}	
	

	/**
	 * 获得昵称变量值值
	 * @param context
	 * @return
	 */
	public String getScreenname(Context context){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		return wechatParam.getString(
				SCREEN_NAME, "");
	}
	
	/**
	 * 设置昵称变量值
	 * @param context
	 * @param screenname
	 */
	public void setScreenname(Context context,String screenname){
		// Ignores null, the empty string and the case-insensitive text "null", so such values
		// never overwrite an existing nickname.
		if(screenname!=null&&!screenname.equalsIgnoreCase("")&&!screenname.equalsIgnoreCase("null")){
			SharedPreferences wechatParam = context.getSharedPreferences(
					SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
			Editor editor = wechatParam.edit();
			editor.putString(SCREEN_NAME, screenname);
			editor.commit();
		}
	}
	

	/**
	 * 获得图片地址值
	 * @param context
	 * @return
	 */
	public String getProfileimageurl(Context context){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		return wechatParam.getString(
				PROFILE_IMAGE_URL, "");
	}
	
	/**
	 * 设置图片地址值
	 * @param context
	 * @param profileImageUrl
	 */
	public void setProfileimageurl(Context context,String profileImageUrl){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		Editor editor = wechatParam.edit();
		// Unlike the nickname, the image URL is written unconditionally, including empty and null
		// values.
		editor.putString(PROFILE_IMAGE_URL, profileImageUrl);
		editor.commit();
	}	
	
	/**
	 * 获得微信accesstoken变量值
	 * @param context
	 * @return
	 */
	public String getAccesstoken(Context context){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		return wechatParam.getString(
				ACCESS_TOKEN, "");
	}
	
	/**
	 * 设置微信accesstoken变量值
	 * @param context
	 * @param accesstoken
	 */
	public void setAccesstoken(Context context,String accesstoken){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WECHAT_PARAM, Context.MODE_PRIVATE);
		Editor editor = wechatParam.edit();
		// Committed synchronously, so a getAccesstoken call made after this returns the new token.
		editor.putString(ACCESS_TOKEN, accesstoken);
		editor.commit();
	}	
	
	/***
	 * 重置所有参数值
	 * @param context
	 */
	public void reset(Context context){
		// Eight calls follow, and seven of them commit on their own, giving seven blocking writes
		// in this order.
		setUid(context,"");
		setOpenId(context,"");
		setUnionid(context,"");
		setAccesstoken(context,"");
		// setScreenname rejects the empty string, so reset does not clear the nickname.
		setScreenname(context,"");
		setProfileimageurl(context,"");
		setGender(context,"");
		setVerified(context,"");
	}
}
