/*
 * Stores two per-user values in the preferences file named by
 * IDOL_MOVIES_LIBRARY_ACTIVIY_NEW_MAIN_FRAGMENT_SCHEDULING_LIST. The first is a JSON list of
 * IdolMovieLibraryListItemschedulingMain, under the date param key. The second is an int under the
 * today param key. Unlike the category-based caches, these keys are prefix + "_" + user id with no
 * extra part, so each user has exactly one list and one today value. The list setter ignores null
 * or empty input, and the getter parses whatever JSON was last written. The two values are read
 * and written independently, and nothing keeps them in step.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.IdolMovieLibraryListItemschedulingMain;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class IdolMoviesLibraryActivityNewMainFragmentschedulingListParamSharedPreference
{
	private static final String TAG = IdolMoviesLibraryActivityNewMainFragmentschedulingListParamSharedPreference.class.getSimpleName();

	
	
	
	
	/*******************
	 * 明星动态-视野-计划调度，用于首页主页还是定制计划页面-本地缓存用户点击的IdolMoviesLibraryActivityNewMainFragmentschedulingList地址预设键名
	 **********************************/
	public static final String IDOL_MOVIES_LIBRARY_ACTIVIY_NEW_MAIN_FRAGMENT_SCHEDULING_LIST				="idol_movies_library_activiy_new_main_fragment_scheduling_listv_100418_new";
	
	
	/*******************
	 * 明星动态-视野-计划调度，用于首页主页还是定制计划页面-本地缓存用户点击的schedulingDate参数
	 **********************************/
	
	public static final String IDOL_MOVIES_LIBRARY_ACTIVIY_NEW_MAIN_FRAGMENT_SCHEDULING_LIST_DATE_PARAM				="idol_movies_library_activiy_new_main_fragment_scheduling_list_date_param";
	
	
	
	
	/*******************
	 * 明星动态-视野-计划调度，用于首页主页还是定制计划页面-本地缓存用户点击的schedule_today参数
	 **********************************/
	
	public static final String IDOL_MOVIES_LIBRARY_ACTIVIY_NEW_MAIN_FRAGMENT_SCHEDULING_TODAY_PARAM				="idol_movies_library_activiy_new_main_fragment_scheduling_today_param";
	
	

	/**
	 * Set once by getInstance. The class keeps nothing else in memory, so every method goes back
	 * to the preferences file.
	 */
	private static IdolMoviesLibraryActivityNewMainFragmentschedulingListParamSharedPreference instance;

	
	private IdolMoviesLibraryActivityNewMainFragmentschedulingListParamSharedPreference()
	{

	}
	
	public synchronized static IdolMoviesLibraryActivityNewMainFragmentschedulingListParamSharedPreference getInstance()
	{
		if (instance == null)
		{
			instance = new IdolMoviesLibraryActivityNewMainFragmentschedulingListParamSharedPreference();
		}
		return instance;
	}
	
	
	
	/**
	 * 明星动态-视野-计划调度，用于首页主页还是定制计划页面-本地缓存用户点击的idolMovieLibraryListItemschedulingMainItemArrayList
	 * @param mContext
	 * @return
	 */
	public ArrayList<IdolMovieLibraryListItemschedulingMain> getIdolMovieLibraryListItemschedulingMainItemArrayList(Context mContext)
	{
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_MOVIES_LIBRARY_ACTIVIY_NEW_MAIN_FRAGMENT_SCHEDULING_LIST, mContext.MODE_PRIVATE);
		// For user id 42 the list key is
		// idol_movies_library_activiy_new_main_fragment_scheduling_list_date_param_42. A user with
		// no saved list gets the default passed here.
		String idolMovieLibraryListItemschedulingMainListItemArrayListJsonstr = sharedPreferences.getString(IDOL_MOVIES_LIBRARY_ACTIVIY_NEW_MAIN_FRAGMENT_SCHEDULING_LIST_DATE_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), "");
		Logger.LOG(TAG, ">>>>>++++++idolMovieLibraryListItemschedulingMainListItemArrayListJsonstr =="+idolMovieLibraryListItemschedulingMainListItemArrayListJsonstr);
		if(idolMovieLibraryListItemschedulingMainListItemArrayListJsonstr == null)
		{
			return null;
		}
			
		// Returned unchanged if fromJson throws JsonSyntaxException. A corrupt stored string thus
		// yields an empty list, not an exception.
		ArrayList<IdolMovieLibraryListItemschedulingMain> idolMovieLibraryListItemschedulingMainIdolItemArrayList = new ArrayList<IdolMovieLibraryListItemschedulingMain>();
		try {
			Gson gson2 = new Gson();
			idolMovieLibraryListItemschedulingMainIdolItemArrayList = gson2.fromJson(idolMovieLibraryListItemschedulingMainListItemArrayListJsonstr,new TypeToken<List<IdolMovieLibraryListItemschedulingMain>>() {}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======idolMovieLibraryListItemschedulingMainIdolItemArrayList =="+idolMovieLibraryListItemschedulingMainIdolItemArrayList);
		return idolMovieLibraryListItemschedulingMainIdolItemArrayList;
	}
	
	/**
	 * 明星动态-视野-计划调度，用于首页主页还是定制计划页面-本地缓存用户点击的idolMovieLibraryListItemschedulingMainItemArrayList
	 * @param mContext
	 * @param idolMovieLibraryListItemschedulingMainItemArrayList
	 */
	public void setIdolMovieLibraryListItemschedulingMainItemArrayList(Context mContext, ArrayList<IdolMovieLibraryListItemschedulingMain> idolMovieLibraryListItemschedulingMainItemArrayList)
	{
		// Only a non-null, non-empty list is written. For null or an empty list this method stores
		// nothing and only logs, so the previously cached list stays on disk and the getter keeps
		// returning it.
		if (idolMovieLibraryListItemschedulingMainItemArrayList != null&&idolMovieLibraryListItemschedulingMainItemArrayList.size()>0)
		{
			SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_MOVIES_LIBRARY_ACTIVIY_NEW_MAIN_FRAGMENT_SCHEDULING_LIST, mContext.MODE_PRIVATE);
			SharedPreferences.Editor e = sharedPreferences.edit();
			String idolMovieLibraryListItemschedulingMainListItemArrayListJsonstr = (new Gson()).toJson(idolMovieLibraryListItemschedulingMainItemArrayList);
			if (idolMovieLibraryListItemschedulingMainListItemArrayListJsonstr != null)
			{
				Logger.LOG(TAG, ">>>>>=====idolMovieLibraryListItemschedulingMainListItemArrayListJsonstr =="+idolMovieLibraryListItemschedulingMainListItemArrayListJsonstr.toString());
				e.putString(IDOL_MOVIES_LIBRARY_ACTIVIY_NEW_MAIN_FRAGMENT_SCHEDULING_LIST_DATE_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(mContext),idolMovieLibraryListItemschedulingMainListItemArrayListJsonstr);
				// commit saves synchronously, so the new list is readable as soon as this method
				// returns.
				e.commit();
			}else
			{
				Logger.LOG(TAG, ">>>>>=====idolMovieLibraryListItemschedulingMainListItemArrayListJsonstr == null>>>>>>");

			}
			
		}else
		{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolMovieLibraryListItemschedulingMainIdolItemArrayList == null>>>>>>");
		}
	}
	
	
	
	/**
	 * 明星动态-视野-计划调度，用于首页主页还是定制计划页面-本地缓存用户点击的idolMovieLibraryListItemschedulingMainItemArrayList day
	 * @param mContext
	 * @return
	 */
	public int getIdolMovieLibraryListItemschedulingToday(Context mContext)
	{
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_MOVIES_LIBRARY_ACTIVIY_NEW_MAIN_FRAGMENT_SCHEDULING_LIST, mContext.MODE_PRIVATE);
		// Returns 0 when no today value has been stored for the current user.
		int idolMovieToday = sharedPreferences.getInt(IDOL_MOVIES_LIBRARY_ACTIVIY_NEW_MAIN_FRAGMENT_SCHEDULING_TODAY_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), 0);
		Logger.LOG(TAG, ">>>>>++++++idolMovieToday =="+idolMovieToday);
		return idolMovieToday;
	}
	
	/**
	 * 明星动态-视野-计划调度，用于首页主页还是定制计划页面-本地缓存用户点击的idolMovieLibraryListItemschedulingMainItemArrayList day
	 * @param mContext
	 * @param today
	 */
	public void setIdolMovieLibraryListItemschedulingToday(Context mContext, int today)
	{
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_MOVIES_LIBRARY_ACTIVIY_NEW_MAIN_FRAGMENT_SCHEDULING_LIST, mContext.MODE_PRIVATE);
		SharedPreferences.Editor e = sharedPreferences.edit();
		// This key sits in the same file as the list but under the today prefix. Writing it leaves
		// the cached list untouched, and writing the list leaves this value untouched.
		e.putInt(IDOL_MOVIES_LIBRARY_ACTIVIY_NEW_MAIN_FRAGMENT_SCHEDULING_TODAY_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(mContext),today);
		e.commit();
	}

}
