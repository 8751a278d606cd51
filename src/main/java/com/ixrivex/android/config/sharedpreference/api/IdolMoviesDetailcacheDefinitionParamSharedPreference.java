/*
 * Remembers, per user, which video definition was chosen on the detail screen. It stores a single
 * int in the preferences file named by IDOL_MOVIES_DETAIL_DEFINITION, under the param prefix
 * joined to the current user id. The getter falls back to the HD constant when nothing has been
 * saved for that user.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class IdolMoviesDetailcacheDefinitionParamSharedPreference
{
	private static final String TAG = IdolMoviesDetailcacheDefinitionParamSharedPreference.class.getSimpleName();

	
	/*******************
	 * 星推计划节目视频列表-缓存当用户点击不同清晰度-详情-本地缓存用户点击的IdolMoviesDetailcacheDefinition地址预设键名
	 **********************************/
	public static final String IDOL_MOVIES_DETAIL_DEFINITION				="idol_movies_detail_definition_100418";
	
	/*******************
	 * 星推计划节目视频列表-缓存当用户点击不同清晰度-详情-本地缓存用户点击的IdolMoviesDetailcacheDefinitio参数
	 **********************************/
	public static final String IDOL_MOVIES_DETAIL_DEFINITION_PARAM				="idol_movies_detail_definition_param";
	
	/*****
	 * 详情的分辨率标清
	 */
	public final static int	IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD	= 0;
	/*****
	 * 详情的分辨率高清   默认进入高清
	 */
	public final static int	IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD	= 1;
	/*****
	 * 详情的分辨率超清
	 */
	public final static int	IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER	= 2;
	

	/**
	 * Lazily built singleton with no fields of its own. The stored definition is read from the
	 * preferences file on every call.
	 */
	private static IdolMoviesDetailcacheDefinitionParamSharedPreference instance;

	
	private IdolMoviesDetailcacheDefinitionParamSharedPreference()
	{

	}
	
	public synchronized static IdolMoviesDetailcacheDefinitionParamSharedPreference getInstance()
	{
		if (instance == null)
		{
			instance = new IdolMoviesDetailcacheDefinitionParamSharedPreference();
		}
		return instance;
	}
	
	
	/**
	 * 星推计划节目视频列表-缓存当用户点击不同清晰度-详情-本地缓存用户点击的IdolMoviesDetailcacheDefinition
	 * @param mContext
	 * @return
	 */
	public int getIdolMovieDetailcacheDefinition(Context mContext)
	{
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_MOVIES_DETAIL_DEFINITION, mContext.MODE_PRIVATE);
		// With no saved value this returns IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD, which is
		// 1. A saved value is returned as is, with no check that it is 0, 1 or 2.
		int definition = sharedPreferences.getInt(IDOL_MOVIES_DETAIL_DEFINITION_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD);
		Logger.LOG(TAG, ">>>>>++++++definition =="+definition);
		return definition;
	}
	/**
	 * 星推计划节目视频列表-缓存当用户点击不同清晰度-详情-本地缓存用户点击的IdolMoviesDetailcacheDefinition
	 * @param mContext
	 * @param definition
	 */
	public void setIdolMovieDetailcacheDefinition(Context mContext, int definition)
	{
			SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_MOVIES_DETAIL_DEFINITION, mContext.MODE_PRIVATE);
			SharedPreferences.Editor e = sharedPreferences.edit();
			// Any int is stored unchanged under this user's key. For user id 42 the key is
			// idol_movies_detail_definition_param_42, and the getter returns exactly this int for
			// that user.
			e.putInt(IDOL_MOVIES_DETAIL_DEFINITION_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), definition);
			e.commit();

	}
	
	

}
