/*
 * Keeps third-party sync settings in the private preferences file
 * share_platform_synchronous_param. The file holds one live-room Weibo sync pair, stored as a
 * single "id|flag" string, and two booleans that mark whether the Sina Weibo and QQ tokens have
 * expired. The singleton holds no data: each method opens the file from the Context it is given,
 * so any Context of the app reaches the same values. getLiveynchronousWeiboParam can only return
 * true after setLiveynchronousWeiboParam has stored a matching pair, and each setter commits
 * before it returns.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ixrivex.android.util.logger.Logger;

/**
 * 
 * 保存用户第三方同步信息的类 *
 */

public class SharePlatformSynchronousParam {

	private static final String TAG = "SharePlatformSynchronousParam";
	
	/**
	 * Single preference key that holds the last written live-room pair. A new write replaces the
	 * previous pair, so only one live id is remembered at a time.
	 */
	public final static String LIVE_SYNCHRONOUS_PARAM = "live_synchronous_param_";
	public final static String PLATFORM_SINA_WEIBO_EXPIRED_TOKEN = "platform_sina_weibo_expired_token_";
	public final static String PLATFORM_QQ_EXPIRED_TOKEN = "platform_qq_expired_token";
	public final static String SHARE_PLATFORM_SYNCHRONOUS_PARAM = "share_platform_synchronous_param";
	private static SharePlatformSynchronousParam instance;

	public static synchronized SharePlatformSynchronousParam getInstance() {
		if (instance == null) {
			instance = new SharePlatformSynchronousParam();
		}
		return instance;
	}

	private SharePlatformSynchronousParam() {

	}
	/**
	 * 直播室同步微博点赞信息设置值
	 * @param context
	 * @param synchronousLiveid
	 * @return
	 */
	public boolean getLiveynchronousWeiboParam(Context context,String synchronousLiveid){
		// Rejects null, the empty string and the literal text "null" in any case before it opens
		// the preferences, and returns false for each of them.
		if(synchronousLiveid!=null&&!synchronousLiveid.equalsIgnoreCase("")&&!synchronousLiveid.equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>++++++synchronousLiveid !=null>>>>>>");
			SharedPreferences synchronousParam = context.getSharedPreferences(
					SHARE_PLATFORM_SYNCHRONOUS_PARAM, Context.MODE_PRIVATE);
			String setSynchronousParam=synchronousParam.getString(LIVE_SYNCHRONOUS_PARAM, "");
			Logger.LOG(TAG, ">>>>>>++++++synchronousParam =="+setSynchronousParam);
			if(setSynchronousParam!=null&&!setSynchronousParam.equalsIgnoreCase("")&&!setSynchronousParam.equalsIgnoreCase("null")){
				// The bar is escaped because split takes a regular expression, in which a bare |
				// means alternation. Example: stored "abc|1" gives ["abc", "1"].
				String valueParam[]=setSynchronousParam.split("\\|");
				Logger.LOG(TAG, ">>>>>>++++++valueParam =="+valueParam);
				Logger.LOG(TAG, ">>>>>>++++++valueParam[0] =="+valueParam[0]);
				Logger.LOG(TAG, ">>>>>>++++++valueParam[1] =="+valueParam[1]);
				Logger.LOG(TAG, ">>>>>>++++++synchronousLiveid =="+synchronousLiveid);
				if(valueParam!=null&&valueParam.length>0){
					Logger.LOG(TAG, ">>>>>>++++++valueParam !=null>>>>>");
					// The live id match ignores case, so a query of "ABC" matches a stored "abc".
					// A different id falls through to false.
					if(valueParam[0]!=null&&!valueParam[0].equalsIgnoreCase("")&&!valueParam[0].equalsIgnoreCase("null")&&valueParam[0].equalsIgnoreCase(synchronousLiveid)){
						Logger.LOG(TAG, ">>>>>>++++++valueParam[0] !=null>>>>>");
						// Only the flag text "1" gives true; "0" and every other flag value end in
						// false.
						if(valueParam[1]!=null&&valueParam[1].equalsIgnoreCase("1")){
							Logger.LOG(TAG, ">>>>>>++++++valueParam[1] !=null>>>>>");
							return true;
						}else{
							if(valueParam[1]!=null&&valueParam[1].equalsIgnoreCase("0")){
								return false;
							}
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * 直播室同步微博点赞信息设置值
	 * @param context
	 * @param liveid
	 * @param synchronColiveid
	 */
	public void setLiveynchronousWeiboParam(Context context,String liveid,String synchronColiveid){
		SharedPreferences synchronousParam = context.getSharedPreferences(
				SHARE_PLATFORM_SYNCHRONOUS_PARAM, Context.MODE_PRIVATE);
		Editor editor = synchronousParam.edit();
		// Joins the two values with a bar, so ("abc", "1") is stored as "abc|1". String
		// concatenation writes a null argument as the text "null".
		editor.putString(LIVE_SYNCHRONOUS_PARAM, liveid+"|"+synchronColiveid);
		// commit writes synchronously and blocks the caller until the file is saved; its boolean
		// result is discarded.
		editor.commit();
	}
	/**
	 * 获得微博token是否过期变量值
	 * @param context
	 * @return
	 */
	public boolean getPlatformsinaWeiboExpiredtoken(Context context){
		SharedPreferences serverTime = context.getSharedPreferences(
				SHARE_PLATFORM_SYNCHRONOUS_PARAM, Context.MODE_PRIVATE);
		return serverTime.getBoolean(
				PLATFORM_SINA_WEIBO_EXPIRED_TOKEN, false);
	}
	
	/**
	 * 设置微博token是否过期变量值
	 * @param context
	 * @param expiredtoken
	 */
	public void setPlatformsinaWeiboExpiredtoken(Context context,boolean expiredtoken){
		SharedPreferences serverTime = context.getSharedPreferences(
				SHARE_PLATFORM_SYNCHRONOUS_PARAM, Context.MODE_PRIVATE);
		Editor editor = serverTime.edit();
		editor.putBoolean(PLATFORM_SINA_WEIBO_EXPIRED_TOKEN, expiredtoken);
		editor.commit();
	}	
	
	
	/**
	 * 获得QQ token是否过期变量值
	 * @param context
	 * @return
	 */
	public boolean getPlatformQQExpiredtoken(Context context){
		SharedPreferences serverTime = context.getSharedPreferences(
				SHARE_PLATFORM_SYNCHRONOUS_PARAM, Context.MODE_PRIVATE);
		return serverTime.getBoolean(
				PLATFORM_QQ_EXPIRED_TOKEN, false);
	}
	
	/**
	 * 设置QQ token是否过期变量值
	 * @param context
	 * @param expiredtoken
	 */
	public void setPlatformQQExpiredtoken(Context context,boolean expiredtoken){
		SharedPreferences serverTime = context.getSharedPreferences(
				SHARE_PLATFORM_SYNCHRONOUS_PARAM, Context.MODE_PRIVATE);
		Editor editor = serverTime.edit();
		// Writes under a key separate from the Sina Weibo flag, so the two expiry flags are set
		// and cleared independently. A flag that was never set reads as false.
		editor.putBoolean(PLATFORM_QQ_EXPIRED_TOKEN, expiredtoken);
		editor.commit();
	}		
}
