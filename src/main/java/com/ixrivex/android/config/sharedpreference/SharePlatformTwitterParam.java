/*
 * Keeps a Twitter login's account data as strings in the private preferences file
 * share_platform_twitter_param. The fields are user id, open id, access token, token secret,
 * nickname, profile image URL, gender and verification state. Getters return the empty string for
 * keys never written; setters open the file from the passed Context, write one key and commit it
 * synchronously. The singleton holds no data, so every caller reads and writes the same file.
 * reset blanks most keys but leaves the nickname and the token secret as they were.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 
 * 保存用户Twitter信息的类 *
 */

public class SharePlatformTwitterParam {

	private static final String TAG = "SharePlatformTwitterParam";
	/**
	 * File name for all keys below. The key strings repeat those of the WeChat and Weibo classes
	 * but live in a different file, so they do not collide.
	 */
	public final static String SHARE_PLATFORM_TWITTER_PARAM = "share_platform_twitter_param";
	public final static String SCREEN_NAME = "screen_name";
	public final static String OPENID = "openid";
	public final static String UID = "uid";
	public final static String ACCESS_TOKEN = "access_token";
	public final static String TOKEN_SCRECT = "token_screct";
	public final static String PROFILE_IMAGE_URL = "profile_image_url";
	public final static String VERIFIED = "verified";
	public final static String GENDER = "gender";
	
	private static SharePlatformTwitterParam instance;

	/**
	 * Synchronized so that two threads calling it first cannot each build an instance.
	 */
	public static synchronized SharePlatformTwitterParam getInstance() {
		if (instance == null) {
			instance = new SharePlatformTwitterParam();
		}
		return instance;
	}

	private SharePlatformTwitterParam() {

	}

	
	/**
	 * 获得用户id变量值
	 * @param context
	 * @return
	 */
	public String getUid(Context context){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		return twitterParam.getString(
				UID, "");
	}
	
	/**
	 * 设置用户id变量值
	 * @param context
	 * @param uid
	 */
	public void setUid(Context context,String uid){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		Editor editor = twitterParam.edit();
		// Writes only the uid key; the other account fields keep their old values until they are
		// set or reset.
		editor.putString(UID, uid);
		editor.commit();
	}
	
	/**
	 * 获得openId变量值
	 * @param context
	 * @return
	 */
	public String getOpenId(Context context){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		// Reads the OPENID key, whose text is "openid", which is distinct from the UID key.
		return twitterParam.getString(
				OPENID, "");
	}
	
	/**
	 * 设置openId变量值
	 * @param context
	 * @param openId
	 */
	public void setOpenId(Context context,String openId){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		Editor editor = twitterParam.edit();
		editor.putString(OPENID, openId);
		editor.commit();
	}	 

	
	/**
	 * 获得验证变量值
	 * @param context
	 * @return
	 */
	public String getVerified(Context context){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		// Verification is kept as text, not a boolean, so callers compare strings; the default is
		// the empty string.
		return twitterParam.getString(
				VERIFIED, "");
	}
	
	/**
	 * 设置验证变量值
	 * @param context
	 * @param verified
	 */
	public void setVerified(Context context,String verified){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		Editor editor = twitterParam.edit();
		editor.putString(VERIFIED, verified);
		editor.commit();
	}

	/**
	 * 获得性别变量值
	 * @param context
	 * @return
	 */
	public String getGender(Context context){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		// Gender is returned as whatever text the caller stored; nothing here maps or validates
		// it.
		return twitterParam.getString(
				GENDER, "");
	}
	
	/**
	 * 设置性别变量值
	 * @param context
	 * @param gender
	 */
	public void setGender(Context context,String gender){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		Editor editor = twitterParam.edit();
		editor.putString(GENDER, gender);
		editor.commit();
	}	
	

	/**
	 * 获得昵称变量值值
	 * @param context
	 * @return
	 */
	public String getScreenname(Context context){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		return twitterParam.getString(
				SCREEN_NAME, "");
	}
	
	/**
	 * 设置昵称变量值
	 * @param context
	 * @param screenname
	 */
	public void setScreenname(Context context,String screenname){
		// Null, the empty string and the text "null" in any case are ignored, which leaves the
		// stored nickname unchanged.
		if(screenname!=null&&!screenname.equalsIgnoreCase("")&&!screenname.equalsIgnoreCase("null")){
			SharedPreferences twitterParam = context.getSharedPreferences(
					SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
			Editor editor = twitterParam.edit();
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
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		return twitterParam.getString(
				PROFILE_IMAGE_URL, "");
	}
	
	/**
	 * 设置图片地址值
	 * @param context
	 * @param profileImageUrl
	 */
	public void setProfileimageurl(Context context,String profileImageUrl){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		Editor editor = twitterParam.edit();
		// Unlike the nickname setter, this one has no guard: an empty string overwrites the stored
		// URL.
		editor.putString(PROFILE_IMAGE_URL, profileImageUrl);
		editor.commit();
	}	
	
	/**
	 * 获得twitter accesstoken变量值
	 * @param context
	 * @return
	 */
	public String getAccesstoken(Context context){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		return twitterParam.getString(
				ACCESS_TOKEN, "");
	}
	
	/**
	 * 设置twitter accesstoken变量值
	 * @param context
	 * @param accesstoken
	 */
	public void setAccesstoken(Context context,String accesstoken){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		Editor editor = twitterParam.edit();
		// The token and its secret are set by separate calls, each committed on its own, so a
		// reader between the two calls can see a new token with an old secret.
		editor.putString(ACCESS_TOKEN, accesstoken);
		editor.commit();
	}	
	
	/**
	 * 获得twitter token_screct变量值
	 * @param context
	 * @return
	 */
	public String getTokenscrect(Context context){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		return twitterParam.getString(
				TOKEN_SCRECT, "");
	}
	
	/**
	 * 设置twitter token_screct变量值
	 * @param context
	 * @param tokenscrect
	 */
	public void setTokenscrect(Context context,String tokenscrect){
		SharedPreferences twitterParam = context.getSharedPreferences(
				SHARE_PLATFORM_TWITTER_PARAM, Context.MODE_PRIVATE);
		Editor editor = twitterParam.edit();
		// TOKEN_SCRECT is the only key here that reset does not touch.
		editor.putString(TOKEN_SCRECT, tokenscrect);
		editor.commit();
	}		
	
	/***
	 * 重置所有参数值
	 * @param context
	 */
	public void reset(Context context){
		// Seven calls follow, but only six of them commit, because the nickname call writes
		// nothing.
		setUid(context,"");
		setOpenId(context,"");
		setAccesstoken(context,"");
		// An empty nickname is stopped by the guard in setScreenname, so this line does not clear
		// it.
		setScreenname(context,"");
		setProfileimageurl(context,"");
		setGender(context,"");
		setVerified(context,"");
	}
}
