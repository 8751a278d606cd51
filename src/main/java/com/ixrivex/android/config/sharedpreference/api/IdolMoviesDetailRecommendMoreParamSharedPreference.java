/*
 * Caches a list of GetHotMoviesDetailResponse objects as a JSON string in the private preferences
 * file named by IDOL_MOVIES_DETAIL_RECOMMEND_VIDEO_MORE. Each list is stored per user and per
 * caller-chosen category string. The setter serializes with Gson and commits under a key made of
 * the param prefix, the category and the current user id. The getter rebuilds that key and parses
 * the string back, so both calls must pass the same category. The user id is fetched from
 * UserParamSharedPreference on every call, so switching users reads a different entry and leaves
 * the other user's entry on disk.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class IdolMoviesDetailRecommendMoreParamSharedPreference
{
	private static final String TAG = IdolMoviesDetailRecommendMoreParamSharedPreference.class.getSimpleName();


	/*******************
	 * 星推计划节目视频列表-详情-本地缓存用户点击的IdolMoviesDetailRecommendMoreParamSharedPreference地址预设键名
	 **********************************/
	public static final String IDOL_MOVIES_DETAIL_RECOMMEND_VIDEO_MORE				="idol_movies_detail_recommend_video_more";
	
	/*******************
	 * 星推计划节目视频列表-详情-本地缓存用户点击的IdolMoviesDetailRecommendMoreParamSharedPreference参数
	 **********************************/
	
	public static final String IDOL_MOVIES_DETAIL_RECOMMEND_VIDEO_MORE_PARAM				="idol_movies_detail_recommend_video_more_param";
	
	

	/**
	 * Created lazily by getInstance. The object holds no other state, so all cached data lives
	 * only in the preferences file.
	 */
	private static IdolMoviesDetailRecommendMoreParamSharedPreference instance;

	
	private IdolMoviesDetailRecommendMoreParamSharedPreference()
	{

	}
	
	public synchronized static IdolMoviesDetailRecommendMoreParamSharedPreference getInstance()
	{
		if (instance == null)
		{
			instance = new IdolMoviesDetailRecommendMoreParamSharedPreference();
		}
		return instance;
	}

	/**
	 * 星推计划节目视频列表-详情-本地缓存用户点击的IdolMoviesDetailRecommendMoreParamSharedPreference
	 * @param mContext
	 * @param idol_movies_detail_cache_classify 
	 * @return
	 */
	public ArrayList<GetHotMoviesDetailResponse> getIdolMoviesDetailItemArrayList(Context mContext, String idol_movies_detail_cache_classify)
	{
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_MOVIES_DETAIL_RECOMMEND_VIDEO_MORE, mContext.MODE_PRIVATE);
		// The key is prefix + "_" + category + "_" + user id. For category "hot" and user id 42 it
		// becomes idol_movies_detail_recommend_video_more_param_hot_42. A key that was never
		// written returns the default given here.
		String idolMoviesDetailResponseListJsonstr = sharedPreferences.getString(IDOL_MOVIES_DETAIL_RECOMMEND_VIDEO_MORE_PARAM+"_"+idol_movies_detail_cache_classify+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), "");
		Logger.LOG(TAG, ">>>>>++++++idolMoviesDetailResponseListJsonstr =="+idolMoviesDetailResponseListJsonstr);
		if(idolMoviesDetailResponseListJsonstr == null)
		{
			return null;
		}
			
		// If Gson throws JsonSyntaxException below, this freshly created empty list is not
		// replaced, so the caller gets an empty list rather than an exception.
		ArrayList<GetHotMoviesDetailResponse> idolMoviesDetailItemArrayList = new ArrayList<GetHotMoviesDetailResponse>();
		try {
			Gson gson2 = new Gson();
			idolMoviesDetailItemArrayList = gson2.fromJson(idolMoviesDetailResponseListJsonstr,new TypeToken<List<GetHotMoviesDetailResponse>>() {}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======idolMoviesDetailItemArrayList =="+idolMoviesDetailItemArrayList);
		return idolMoviesDetailItemArrayList;
	}
	/**
	 * 星推计划节目视频列表-详情-本地缓存用户点击的IdolMoviesDetailRecommendMoreParamSharedPreference
	 * @param mContext
	 * @param idolMoviesDetailItemArrayList
	 * @param idol_movies_detail_cache_classify 
	 */
	public void setIdolMoviesDetailItemArrayList(Context mContext, ArrayList<GetHotMoviesDetailResponse> idolMoviesDetailItemArrayList, String idol_movies_detail_cache_classify)
	{
		// Only a non-null list with at least one element is serialized. Both null and an empty
		// list take the else branch, which overwrites this user's entry for the category with an
		// empty string.
		if (idolMoviesDetailItemArrayList != null&&idolMoviesDetailItemArrayList.size() > 0)
		{
			SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_MOVIES_DETAIL_RECOMMEND_VIDEO_MORE, mContext.MODE_PRIVATE);
			SharedPreferences.Editor e = sharedPreferences.edit();
			String idolMoviesDetailListJsonstr = (new Gson()).toJson(idolMoviesDetailItemArrayList);
			if (idolMoviesDetailListJsonstr != null)
			{
				Logger.LOG(TAG, ">>>>>=====idolMoviesDetailListJsonstr =="+idolMoviesDetailListJsonstr.toString());
				e.putString(IDOL_MOVIES_DETAIL_RECOMMEND_VIDEO_MORE_PARAM+"_"+idol_movies_detail_cache_classify+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), idolMoviesDetailListJsonstr);
				// commit writes synchronously, so a getIdolMoviesDetailItemArrayList call made
				// right after this returns the new JSON.
				e.commit();
			}else
			{
				Logger.LOG(TAG, ">>>>>=====idolMoviesDetailListJsonstr == null>>>>>>");

			}
			
		}else
		{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolMoviesDetailItemArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_MOVIES_DETAIL_RECOMMEND_VIDEO_MORE, mContext.MODE_PRIVATE);
			SharedPreferences.Editor e = sharedPreferences.edit();
			e.putString(IDOL_MOVIES_DETAIL_RECOMMEND_VIDEO_MORE_PARAM+"_"+idol_movies_detail_cache_classify+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), "");
			e.commit();
		}
	}
	
	
}
