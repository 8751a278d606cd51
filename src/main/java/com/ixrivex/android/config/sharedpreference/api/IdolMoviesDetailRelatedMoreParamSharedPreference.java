/*
 * Keeps a per-user, per-category JSON copy of a StarPlanVideoDetailResponse list in the private
 * preferences file named by IDOL_MOVIES_DETAIL_RELATED_VIDEO_MORE. The write path turns the list
 * into JSON with Gson and commits it under prefix, category and user id joined by underscores. The
 * read path rebuilds the identical key and deserializes with a TypeToken for
 * List<StarPlanVideoDetailResponse>. The key format matches the recommend cache, but the file name
 * and prefix differ, so the two caches never overwrite each other.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class IdolMoviesDetailRelatedMoreParamSharedPreference
{
	private static final String TAG = IdolMoviesDetailRelatedMoreParamSharedPreference.class.getSimpleName();


	/*******************
	 * 星推计划节目视频列表-详情-本地缓存用户点击的IdolMoviesDetailRelatedMoreParamSharedPreference地址预设键名
	 **********************************/
	public static final String IDOL_MOVIES_DETAIL_RELATED_VIDEO_MORE				="idol_movies_detail_related_video_more";
	
	/*******************
	 * 星推计划节目视频列表-详情-本地缓存用户点击的IdolMoviesDetailRelatedMoreParamSharedPreference参数
	 **********************************/
	
	public static final String IDOL_MOVIES_DETAIL_RELATED_VIDEO_MORE_PARAM				="idol_movies_detail_related_video_more_param";
	
	

	/**
	 * The only state of the class. getInstance fills it on first use, and all data is kept in
	 * SharedPreferences instead of in memory.
	 */
	private static IdolMoviesDetailRelatedMoreParamSharedPreference instance;

	
	private IdolMoviesDetailRelatedMoreParamSharedPreference()
	{

	}
	
	public synchronized static IdolMoviesDetailRelatedMoreParamSharedPreference getInstance()
	{
		if (instance == null)
		{
			instance = new IdolMoviesDetailRelatedMoreParamSharedPreference();
		}
		return instance;
	}
	
	
	/**
	 * 星推计划节目视频列表-详情-本地缓存用户点击的IdolMoviesDetailRelatedMoreParamSharedPreference
	 * @param mContext
	 * @param idol_movies_detail_cache_classify 
	 * @return
	 */
	public ArrayList<StarPlanVideoDetailResponse> getIdolMoviesDetailItemArrayList(Context mContext, String idol_movies_detail_cache_classify)
	{
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_MOVIES_DETAIL_RELATED_VIDEO_MORE, mContext.MODE_PRIVATE);
		// The category and the current user id are both part of the key. Category "star" with user
		// id 7 gives idol_movies_detail_related_video_more_param_star_7. A different user
		// therefore never sees this entry.
		String idolMoviesDetailResponseListJsonstr = sharedPreferences.getString(IDOL_MOVIES_DETAIL_RELATED_VIDEO_MORE_PARAM+"_"+idol_movies_detail_cache_classify+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), "");
		Logger.LOG(TAG, ">>>>>++++++idolMoviesDetailResponseListJsonstr =="+idolMoviesDetailResponseListJsonstr);
		if(idolMoviesDetailResponseListJsonstr == null)
		{
			return null;
		}
			
		// This empty list remains the return value whenever fromJson throws JsonSyntaxException on
		// a malformed stored string.
		ArrayList<StarPlanVideoDetailResponse> idolMoviesDetailItemArrayList = new ArrayList<StarPlanVideoDetailResponse>();
		try {
			Gson gson2 = new Gson();
			idolMoviesDetailItemArrayList = gson2.fromJson(idolMoviesDetailResponseListJsonstr,new TypeToken<List<StarPlanVideoDetailResponse>>() {}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======idolMoviesDetailItemArrayList =="+idolMoviesDetailItemArrayList);
		return idolMoviesDetailItemArrayList;
	}
	
	/**
	 * 星推计划节目视频列表-详情-本地缓存用户点击的IdolMoviesDetailRelatedMoreParamSharedPreference
	 * @param mContext
	 * @param idolMoviesDetailItemArrayList
	 * @param idol_movies_detail_cache_classify 
	 */
	public void setIdolMoviesDetailItemArrayList(Context mContext, ArrayList<StarPlanVideoDetailResponse> idolMoviesDetailItemArrayList, String idol_movies_detail_cache_classify)
	{
		// A null or empty list is not serialized. Instead, the else branch stores an empty string,
		// replacing whatever JSON was cached for this category and user.
		if (idolMoviesDetailItemArrayList != null&&idolMoviesDetailItemArrayList.size() > 0)
		{
			SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_MOVIES_DETAIL_RELATED_VIDEO_MORE, mContext.MODE_PRIVATE);
			SharedPreferences.Editor e = sharedPreferences.edit();
			String idolMoviesDetailListJsonstr = (new Gson()).toJson(idolMoviesDetailItemArrayList);
			if (idolMoviesDetailListJsonstr != null)
			{
				Logger.LOG(TAG, ">>>>>=====idolMoviesDetailListJsonstr =="+idolMoviesDetailListJsonstr.toString());
				e.putString(IDOL_MOVIES_DETAIL_RELATED_VIDEO_MORE_PARAM+"_"+idol_movies_detail_cache_classify+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), idolMoviesDetailListJsonstr);
				// commit blocks until the write is saved, so the stored JSON is visible to the
				// next read in the same process.
				e.commit();
			}else
			{
				Logger.LOG(TAG, ">>>>>=====idolMoviesDetailListJsonstr == null>>>>>>");

			}
			
		}else
		{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolMoviesDetailItemArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_MOVIES_DETAIL_RELATED_VIDEO_MORE, mContext.MODE_PRIVATE);
			SharedPreferences.Editor e = sharedPreferences.edit();
			e.putString(IDOL_MOVIES_DETAIL_RELATED_VIDEO_MORE_PARAM+"_"+idol_movies_detail_cache_classify+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), "");
			e.commit();
		}
	}
	
	

}
