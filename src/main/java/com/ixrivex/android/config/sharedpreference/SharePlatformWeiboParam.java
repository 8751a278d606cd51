/*
 * Caches a Sina Weibo user's profile in the private preferences file share_platform_weibo_param.
 * The fields are uid, access token, nickname, profile image URL, description, location, gender,
 * verification state and four counts, all stored as strings. Getters return the empty string for
 * keys never written; setters open the file from the passed Context, write one key and commit it
 * at once. setUid also hands the same id to SPUtils under the key sina_uid, so that value is kept
 * outside this file as well. reset blanks every field, one setter at a time, except the nickname,
 * because its setter refuses empty input.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ixrivex.android.config.sharedpreference.api.SPUtils;

/**
 * 
 * 保存用户详细信息的类 *
 */

public class SharePlatformWeiboParam {

	private static final String TAG = "SharePlatformWeiboParam";
	/**
	 * All keys below live in this file. Several key texts match those in the Twitter and WeChat
	 * classes without colliding, since each class uses its own file name.
	 */
	public final static String SHARE_PLATFORM_WEIBO_PARAM = "share_platform_weibo_param";
	public final static String DESCRIPTION = "description";
	public final static String LOCATION = "location";
	/**
	 * The four *_COUNT keys hold numbers as strings, so callers must parse them and handle the
	 * empty default.
	 */
	public final static String FAVOURITES_COUNT = "favourites_count";
	public final static String SCREEN_NAME = "screen_name";
	public final static String PROFILE_IMAGE_URL = "profile_image_url";
	public final static String FOLLOWERS_COUNT = "followers_count";
	public final static String FRIENDS_COUNT = "friends_count";
	public final static String STATUSES_COUNT = "statuses_count";
	public final static String UID = "uid";
	public final static String ACCESS_TOKEN = "access_token";
	public final static String VERIFIED = "verified";
	public final static String GENDER = "gender";
	
	private static SharePlatformWeiboParam instance;

	/**
	 * Synchronized so that concurrent first calls still create a single instance.
	 */
	public static synchronized SharePlatformWeiboParam getInstance() {
		if (instance == null) {
			instance = new SharePlatformWeiboParam();
		}
		return instance;
	}

	private SharePlatformWeiboParam() {

	}

	
	/**
	 * 获得用户id变量值
	 * @param context
	 * @return
	 */
	public String getUid(Context context){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		return weiboParam.getString(
				UID, "");
	}
	
	/**
	 * 设置用户id变量值
	 * @param context
	 * @param Uid
	 */
	public void setUid(Context context,String Uid){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		Editor editor = weiboParam.edit();
		// The id is written to this file first; the copy below goes to SPUtils with the same
		// value, even when it is null or empty.
		editor.putString(UID, Uid);
		editor.commit();
		// Runs after the commit, so this file already holds the id when SPUtils receives it. The
		// empty uid that reset passes reaches SPUtils too.
		SPUtils.put(context, "sina_uid", Uid);
	}	
	
	
	
	/**
	 * 获得用户favouritesCount变量值
	 * @param context
	 * @return
	 */
	public String getFavouritescount(Context context){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		// Returns text, such as "12" rather than 12, or "" when never set; Integer.parseInt on the
		// result throws on the empty default.
		return weiboParam.getString(
				FAVOURITES_COUNT, "");
	}
	
	/**
	 * 设置用户FavouritesCount变量值
	 * @param context
	 * @param favouritesCount
	 */
	public void setFavouritescount(Context context,String favouritesCount){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		Editor editor = weiboParam.edit();
		// The count is stored as given; no conversion happens until a caller parses it.
		editor.putString(FAVOURITES_COUNT, favouritesCount);
		editor.commit();
	}	

	/**
	 * 获得用户Location变量值
	 * @param context
	 * @return
	 */
	public String getLocation(Context context){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		return weiboParam.getString(
				LOCATION, "");
	}
	
	/**
	 * 设置用户Location值
	 * @param context
	 * @param location
	 */
	public void setLocation(Context context,String location){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		Editor editor = weiboParam.edit();
		// Stored without checks: an empty or null value replaces the old location, and both read
		// back as the empty string.
		editor.putString(LOCATION, location);
		editor.commit();
	}
	

	/**
	 * 获得用户description变量值
	 * @param context
	 * @return
	 */
	public String getDescription(Context context){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		return weiboParam.getString(
				DESCRIPTION, "");
	}
	
	/**
	 * 设置用户description值
	 * @param context
	 * @param description
	 */
	public void setDescription(Context context,String description){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		Editor editor = weiboParam.edit();
		// Description text is stored as given, with no filtering, including the empty string.
		editor.putString(DESCRIPTION, description);
		editor.commit();
	}	
	
	
	/**
	 * 获得验证变量值
	 * @param context
	 * @return
	 */
	public String getVerified(Context context){
		// The local variable is named wechatParam, but the file opened is the Weibo one. The same
		// holds for the gender, nickname and image methods.
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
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
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		Editor editor = wechatParam.edit();
		editor.putString(VERIFIED, verified);
		editor.commit();
	}
	
	/**
	 * 获得用户friendscount变量值
	 * @param context
	 * @return
	 */
	public String getFriendscount(Context context){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		// Returns the empty string by default; like the other counts, it is not converted to a
		// number here.
		return weiboParam.getString(
				FRIENDS_COUNT, "");
	}
	
	/**
	 * 设置用户friendscount值
	 * @param context
	 * @param friendscount
	 */
	public void setFriendscount(Context context,String friendscount){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		Editor editor = weiboParam.edit();
		editor.putString(FRIENDS_COUNT, friendscount);
		editor.commit();
	}	
	
	/**
	 * 获得性别变量值
	 * @param context
	 * @return
	 */
	public String getGender(Context context){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		// Gender comes back exactly as the caller stored it, or as the empty string when unset.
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
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		Editor editor = wechatParam.edit();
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
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		return wechatParam.getString(
				SCREEN_NAME, "");
	}
	
	/**
	 * 设置昵称变量值
	 * @param context
	 * @param screenname
	 */
	public void setScreenname(Context context,String screenname){
		// Null, the empty string and the case-insensitive text "null" skip the write, so the
		// stored nickname survives such calls, including the one in reset.
		if(screenname!=null&&!screenname.equalsIgnoreCase("")&&!screenname.equalsIgnoreCase("null")){
			SharedPreferences wechatParam = context.getSharedPreferences(
					SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
			Editor editor = wechatParam.edit();
			editor.putString(SCREEN_NAME, screenname);
			editor.commit();
		}
	}
	

	/**
	 * 获得用户statusescount变量值
	 * @param context
	 * @return
	 */
	public String getStatusescount(Context context){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		return weiboParam.getString(
				STATUSES_COUNT, "");
	}
	
	/**
	 * 设置用户statusescount值
	 * @param context
	 * @param statusescount
	 */
	public void setStatusescount(Context context,String statusescount){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		Editor editor = weiboParam.edit();
		// There is no numeric check: whatever text is passed is what getStatusescount returns.
		editor.putString(STATUSES_COUNT, statusescount);
		editor.commit();
	}	
	
	/**
	 * 获得用户followerscount变量值
	 * @param context
	 * @return
	 */
	public String getFollowerscount(Context context){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		return weiboParam.getString(
				FOLLOWERS_COUNT, "");
	}
	
	/**
	 * 设置用户followerscount值
	 * @param context
	 * @param followerscount
	 */
	public void setFollowerscount(Context context,String followerscount){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		Editor editor = weiboParam.edit();
		// Stored as text like the other counts; nothing here checks that it is numeric.
		editor.putString(FOLLOWERS_COUNT, followerscount);
		editor.commit();
	}	
	
	
	/**
	 * 获得图片地址值
	 * @param context
	 * @return
	 */
	public String getProfileimageurl(Context context){
		SharedPreferences wechatParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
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
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		Editor editor = wechatParam.edit();
		// Written unconditionally, so an empty URL replaces the previous one, unlike the nickname.
		editor.putString(PROFILE_IMAGE_URL, profileImageUrl);
		editor.commit();
	}	
	
	/**
	 * 获得微博accesstoken变量值
	 * @param context
	 * @return
	 */
	public String getAccesstoken(Context context){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		return weiboParam.getString(
				ACCESS_TOKEN, "");
	}
	
	/**
	 * 设置微博accesstoken变量值
	 * @param context
	 * @param accesstoken
	 */
	public void setAccesstoken(Context context,String accesstoken){
		SharedPreferences weiboParam = context.getSharedPreferences(
				SHARE_PLATFORM_WEIBO_PARAM, Context.MODE_PRIVATE);
		Editor editor = weiboParam.edit();
		// Committed synchronously, so a getAccesstoken call made after this returns the new token.
		editor.putString(ACCESS_TOKEN, accesstoken);
		editor.commit();
	}	
	

	
	/***
	 * 重置所有参数值
	 * @param context
	 */
	public void reset(Context context){
		// Clears the uid first, which also sends an empty id to SPUtils under sina_uid.
		setUid(context,"");
		setAccesstoken(context,"");
		setDescription(context,"");
		setFavouritescount(context,"");
		setFollowerscount(context,"");
		setFriendscount(context,"");
		setGender(context,"");
		setLocation(context,"");
		setProfileimageurl(context,"");
		// This call writes nothing, because setScreenname rejects the empty string; the nickname
		// stays after reset.
		setScreenname(context,"");
		setStatusescount(context,"");
		// Twelve setter calls, but only eleven commits to this file, since the nickname call
		// writes nothing.
		setVerified(context,"");
	}
	
	
}
