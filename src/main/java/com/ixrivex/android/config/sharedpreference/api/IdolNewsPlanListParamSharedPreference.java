/*
 * Caches three kinds of data for a news list in the preferences file named by IDOL_NEWS_PLAN_LIST:
 * the items as a JSON list of IdolNewsPlanItem, a time string, and an int count. Each entry is
 * keyed by its own prefix, the caller's operation string and the current user id. Different
 * operations and users never collide. Each setter commits only its own key, so the list, time and
 * count for one operation are updated by three separate calls. The list pair uses Gson the same
 * way as the other caches here, with a TypeToken for the element type.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.IdolNewsPlanItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class IdolNewsPlanListParamSharedPreference
{
	private static final String TAG = IdolNewsPlanListParamSharedPreference.class.getSimpleName();

	/*******************
	 * 星闻热点列表-本地缓存用户点击的IdolNewsPlanList地址预设键名
	 **********************************/
	public static final String IDOL_NEWS_PLAN_LIST				="idol_news_plan_list";
	
	/*******************
	 * 星闻热点列表-本地缓存用户点击的IdolNewsPlanList参数
	 **********************************/
	
	public static final String IDOL_NEWS_PLAN_LIST_PARAM_LIST				    ="idol_news_plan_list_param_list";
	public static final String IDOL_NEWS_PLAN_LIST_PARAM_SYSTIME				="idol_news_plan_list_param_systime";
    public static final String IDOL_NEWS_PLAN_LIST_PARAM_ALLCOUNT				="idol_news_plan_list_param_allcount";
	

	/**
	 * The single instance handed out by getInstance. It holds no cached values; all data is read
	 * from SharedPreferences on each call.
	 */
	private static IdolNewsPlanListParamSharedPreference instance;

	
	private IdolNewsPlanListParamSharedPreference()
	{

	}
	
	/**
	 * The first null check skips locking once the instance exists. The second check, inside the
	 * class lock, makes sure two threads that both passed the first check still create only one
	 * object.
	 */
	public static IdolNewsPlanListParamSharedPreference getInstance()
	{
		if (instance == null)
		{
			synchronized (IdolNewsPlanListParamSharedPreference.class)
			{
				if (instance == null)
				{
					instance = new IdolNewsPlanListParamSharedPreference();
				}
			}
		}

		return instance;
	}

	
	
	/**
	 * 星闻热点列表-本地缓存用户点击的newsPlanItem---array
	 * @param mContext
	 * @return
	 */
	public ArrayList<IdolNewsPlanItem> getIdolNewsPlanItemArrayList(Context mContext,String operation)
	{
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_NEWS_PLAN_LIST, mContext.MODE_PRIVATE);
		// The key is prefix + "_" + operation + "_" + user id. Operation "hot" with user id 42
		// gives idol_news_plan_list_param_list_hot_42.
		String idolNewsPlanListJsonstr = sharedPreferences.getString(IDOL_NEWS_PLAN_LIST_PARAM_LIST+"_"+operation+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), "");
		Logger.LOG(TAG, ">>>>>++++++idolNewsPlanListJsonstr =="+idolNewsPlanListJsonstr);
		if(idolNewsPlanListJsonstr == null)
		{
			return null;
		}
			
		// If the stored text is not valid JSON for the list type, fromJson throws and this empty
		// list is returned instead.
		ArrayList<IdolNewsPlanItem> newsPlanItemArrayList = new ArrayList<IdolNewsPlanItem>();
		try {
			Gson gson2 = new Gson();
			newsPlanItemArrayList = gson2.fromJson(idolNewsPlanListJsonstr,new TypeToken<List<IdolNewsPlanItem>>() {}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======idolNewsPlanItemArrayList =="+newsPlanItemArrayList);
		return newsPlanItemArrayList;
	}
	
	/**
	 * 星闻热点列表-本地缓存用户点击的newsPlanItem---array
	 * @param mContext
	 * @param idolNewsPlanItemArrayList
	 */
	public void setIdolNewsPlanItemArrayList(Context mContext, ArrayList<IdolNewsPlanItem> idolNewsPlanItemArrayList,String operation)
	{
		// size() is never negative, so every non-null list passes this test. An empty list is
		// therefore stored as the JSON of an empty array, and only null reaches the else branch
		// that blanks the entry.
		if (idolNewsPlanItemArrayList != null&&idolNewsPlanItemArrayList.size() >= 0)
		{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolNewsPlanItemArrayList != null>>>>>>");
			SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_NEWS_PLAN_LIST, mContext.MODE_PRIVATE);
			SharedPreferences.Editor e = sharedPreferences.edit();
			String idolNewsPlanListJsonstr = (new Gson()).toJson(idolNewsPlanItemArrayList);
			if (idolNewsPlanListJsonstr != null)
			{
				Logger.LOG(TAG, ">>>>>=====idolNewsPlanListJsonstr =="+idolNewsPlanListJsonstr.toString());
				e.putString(IDOL_NEWS_PLAN_LIST_PARAM_LIST+"_"+operation+"_"+UserParamSharedPreference.getInstance().getUserId(mContext),idolNewsPlanListJsonstr);
				e.commit();
			}else
			{
				Logger.LOG(TAG, ">>>>>=====idolNewsPlanListJsonstr == null>>>>>>");

			}
			
		}else
		{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolNewsPlanItemArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_NEWS_PLAN_LIST, mContext.MODE_PRIVATE);
			SharedPreferences.Editor e = sharedPreferences.edit();
			e.putString(IDOL_NEWS_PLAN_LIST_PARAM_LIST+"_"+operation+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), "");
			e.commit();
		}
	}
	
	

	/**
	 * 星闻热点列表-本地缓存用户点击的newsPlanItemsysTime
	 * @param mContext
	 * @param operation
	 * @return
	 */
	public String getNewsPlanItemsysTime(Context mContext,String operation)
	{
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_NEWS_PLAN_LIST, mContext.MODE_PRIVATE);
		// Returns the default given here when no time string has been saved for this operation and
		// user.
		String newsPlanItemsysTime = sharedPreferences.getString(IDOL_NEWS_PLAN_LIST_PARAM_SYSTIME+"_"+operation+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), "");
		Logger.LOG(TAG, ">>>>>++++++newsPlanItemsysTime =="+newsPlanItemsysTime);
		return newsPlanItemsysTime;
	}
	
	/**
	 * 星闻热点列表-本地缓存用户点击的newsPlanItemsysTime
	 * @param mContext
	 * @param newsPlanItemsysTime
	 */
	public void setNewsPlanItemsysTime(Context mContext, String newsPlanItemsysTime,String operation)
	{
		
			SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_NEWS_PLAN_LIST, mContext.MODE_PRIVATE);
			SharedPreferences.Editor e = sharedPreferences.edit();
			// The time string is stored as given, with no parsing or format check, under a key
			// separate from the list and count.
			e.putString(IDOL_NEWS_PLAN_LIST_PARAM_SYSTIME+"_"+operation+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), newsPlanItemsysTime);
			e.commit();
	}
	
	

	/**
	 * 星闻热点列表-本地缓存用户点击的newsPlanItemAllcount
	 * @param mContext
	 * @param operation
	 * @return
	 */
	public int getNewsPlanItemAllcount(Context mContext,String operation)
	{
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_NEWS_PLAN_LIST, mContext.MODE_PRIVATE);
		// Returns 0 when no count has been stored for this operation and user.
		int newsPlanItemAllcount = sharedPreferences.getInt(IDOL_NEWS_PLAN_LIST_PARAM_ALLCOUNT+"_"+operation+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), 0);
		Logger.LOG(TAG, ">>>>>++++++newsPlanItemAllcount =="+newsPlanItemAllcount);
		return newsPlanItemAllcount;
	}
	
	/**
	 * 星闻热点列表-本地缓存用户点击的newsPlanItemAllcount
	 * @param mContext
	 * @param newsPlanItemAllcount
	 */
	public void setNewsPlanItemAllcount(Context mContext, int newsPlanItemAllcount,String operation)
	{
			SharedPreferences sharedPreferences = mContext.getSharedPreferences(IDOL_NEWS_PLAN_LIST, mContext.MODE_PRIVATE);
			SharedPreferences.Editor e = sharedPreferences.edit();
			// commit writes the count synchronously under its own key. Nothing here compares it
			// with the size of the cached list.
			e.putInt(IDOL_NEWS_PLAN_LIST_PARAM_ALLCOUNT+"_"+operation+"_"+UserParamSharedPreference.getInstance().getUserId(mContext), newsPlanItemAllcount);
			e.commit();
	}
	

}
