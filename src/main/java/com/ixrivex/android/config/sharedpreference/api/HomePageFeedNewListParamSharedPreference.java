/*
 * Caches the home feed on the device in one private SharedPreferences file. For each page index it
 * keeps a Gson-encoded list of HomePageStarListItem, a time string and a reminder count, and it
 * keeps one list of read item ids for the user. Every key ends with the current user id from
 * UserParamSharedPreference, so each user on the device reads only their own entries. The class
 * holds no data itself: each getter reads the file again and each setter writes straight back with
 * commit, so a get after a set for the same page and user sees the new value. Lists are written
 * only when they are non-empty.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.HomePageStarListItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 保存到SharedPreference的首页关注列表
 * 
 * 
 */
public class HomePageFeedNewListParamSharedPreference {
	
	private static final String TAG = "HomePageFeedNewListParamSharedPreference";

	//存到shareprefrence中的文件名和键值
	public static final String HOME_PAGE_FEED_MAIN_NEW= "home_page_feed_main_new_100418";
	public static final String HOME_PAGE_FEED_MAIN_SYSTEM_PARAM = "home_page_feed_main_system_param";
	public static final String HOME_PAGE_FEED_MAIN_ALLCOUNT_PARAM = "home_page_feed_main_allcount_param";
	public static final String HOME_PAGE_FEED_MAIN_HASREAD_LIST_PARAM = "home_page_feed_main_hasread_list_param";//首页列表已读state
	/**
	 * Prefix of the per-page list key; the full key joins prefix, page index and user id with
	 * underscores, e.g. page 2 for user 15 gives home_page_feed_main_list_param_2_15.
	 */
	public static final String HOME_PAGE_FEED_MAIN_LIST_PARAM = "home_page_feed_main_list_param";
	

	private static HomePageFeedNewListParamSharedPreference instance = null;

	/**
	 * 单例
	 */
	private HomePageFeedNewListParamSharedPreference() {	
	}

	/**
	 * Lazily creates the single instance; synchronized so two threads calling at the same moment
	 * cannot each build one.
	 */
	public static synchronized HomePageFeedNewListParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new HomePageFeedNewListParamSharedPreference();
		}
		return instance;
	}
	
	/**
	 * 获得ArrayList<HomePageStarListItem>
	 * 
	 * @param context
	 * @param pageindex
	 * @return ArrayList<HomePageStarListItem>
	 */
	public ArrayList<HomePageStarListItem> getHomePageStarListItemArrayList(Context context,int pageindex) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_FEED_MAIN_NEW, context.MODE_PRIVATE);
		// A key that was never written yields the empty default here rather than null.
		String homePageStarListJsonstr = sharedPreferences.getString(HOME_PAGE_FEED_MAIN_LIST_PARAM +"_"+pageindex+"_"+UserParamSharedPreference.getInstance().getUserId(context),
				"");
		Logger.LOG(TAG, ">>>>>homePageStarListJsonstr ==" + homePageStarListJsonstr);
		if(null == homePageStarListJsonstr){
			return null;
		}
		ArrayList<HomePageStarListItem> homePageStarListItemArrayList =  new ArrayList<HomePageStarListItem>();
		Type type = new TypeToken<List<HomePageStarListItem>>(){}.getType(); 
		Gson gson=new Gson(); 
		try { 
		    // Gson parses the empty default to null, so with nothing cached the caller receives
		    // null; on malformed JSON the exception is caught and the empty list created above is
		    // returned instead.
		    homePageStarListItemArrayList = gson.fromJson(homePageStarListJsonstr, type); 
		} catch (JsonSyntaxException e) { 
		    e.printStackTrace(); 
		}
		Logger.LOG(TAG, ">>>>>=======homePageStarListItemArrayList ==" + homePageStarListItemArrayList);
		return homePageStarListItemArrayList;
	}
	/**
	 * 设置
	 * 
	 * @param context
	 * @param homePageStarListItemArrayList
	 * @param pageindex
	 */
	public void setHomePageStarListItemArrayList(Context context,ArrayList<HomePageStarListItem> homePageStarListItemArrayList,int pageindex) {
		// Null or empty lists are only logged, which leaves any list already stored for this page
		// and user in place, so this method cannot clear a page.
		if(null != homePageStarListItemArrayList && homePageStarListItemArrayList.size() > 0){
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_FEED_MAIN_NEW, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		Gson gson = new Gson();
		String homePageStarListJsonstr=gson.toJson(homePageStarListItemArrayList);
		if(null != homePageStarListJsonstr){
			Logger.LOG(TAG, ">>>>>=====homePageStarListJsonstr ==" + homePageStarListJsonstr.toString());
			editor.putString(HOME_PAGE_FEED_MAIN_LIST_PARAM+"_"+pageindex+"_" +UserParamSharedPreference.getInstance().getUserId(context), homePageStarListJsonstr);
			// commit writes synchronously before returning, so a read right after this call sees
			// the new list.
			editor.commit();
		}else{
			Logger.LOG(TAG, ">>>>>=====homePageStarListJsonstr == null>>>>>>");
		}
		
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageStarListItemArrayList == null>>>>>>");
		}
	}
	/**
	 * 获得ArrayList<String> 已读动态ID集合
	 * 
	 * @param context
	 * @return ArrayList<String>
	 */
	public ArrayList<String> getHomePageHasreadStarListItemArrayList(Context context) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_FEED_MAIN_NEW, context.MODE_PRIVATE);
		// The read-id list is keyed by user only, not by page index, so every page shares one set
		// of read ids.
		String homePageStarListJsonstr = sharedPreferences.getString(HOME_PAGE_FEED_MAIN_HASREAD_LIST_PARAM +"_"+UserParamSharedPreference.getInstance().getUserId(context),
				"");
		Logger.LOG(TAG, ">>>>>homePageStarListJsonstr ==" + homePageStarListJsonstr);
		if(null == homePageStarListJsonstr){
			return null;
		}
		ArrayList<String> homePageStarListItemArrayList =  new ArrayList<String>();
		Type type = new TypeToken<List<String>>(){}.getType(); 
		Gson gson=new Gson(); 
		try { 
			homePageStarListItemArrayList = gson.fromJson(homePageStarListJsonstr, type); 
		} catch (JsonSyntaxException e) { 
		    e.printStackTrace(); 
		}
		// Unlike the page list getter, a missing, empty or unparseable entry becomes an empty list
		// here, so callers can add ids to the result without a null check.
		if(null == homePageStarListItemArrayList){
			homePageStarListItemArrayList = new ArrayList<String>();
		}
		Logger.LOG(TAG, ">>>>>=======homePageStarListItemArrayList ==" + homePageStarListItemArrayList);
		return homePageStarListItemArrayList;
	}
	/**
	 * 设置已读ID集合
	 * 
	 * @param context
	 * @param homePageStarListItemArrayList
	 */
	public void setHomePageHasreadStarListItemArrayList(Context context,ArrayList<String> homePageStarListItemArrayList) {
		// An empty list is not stored, so saved ids can be replaced through this method but not
		// emptied.
		if(null != homePageStarListItemArrayList && homePageStarListItemArrayList.size() > 0){
			SharedPreferences sharedPreferences = context
					.getSharedPreferences(HOME_PAGE_FEED_MAIN_NEW, context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			String homePageStarListJsonstr=gson.toJson(homePageStarListItemArrayList);
			if(null != homePageStarListJsonstr){
				Logger.LOG(TAG, ">>>>>=====homePageStarListJsonstr ==" + homePageStarListJsonstr.toString());
				editor.putString(HOME_PAGE_FEED_MAIN_HASREAD_LIST_PARAM +"_"+UserParamSharedPreference.getInstance().getUserId(context), homePageStarListJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====homePageStarListJsonstr == null>>>>>>");
			}
			
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageStarListItemArrayList == null>>>>>>");
		}
	}
	/**
	 * 获得sysTime
	 * 
	 * @param context
	 * @param pageindex
	 * @return systime
	 */
	public String getSystemTime(Context context, int pageindex) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_FEED_MAIN_NEW, context.MODE_PRIVATE);
		// Returns the empty string when no time was saved for this page and user.
		String systime = sharedPreferences.getString(HOME_PAGE_FEED_MAIN_SYSTEM_PARAM +"_"+pageindex+"_"+ UserParamSharedPreference.getInstance().getUserId(context),"");
		Logger.LOG(TAG, ">>>>>sysTime ==" + systime);
		return systime;
	}
	/**
	 * 设置systime
	 * 
	 * @param context
	 * @param systime
	 * @param pageindex
	 */
	public void setSystemTime(Context context, String systime, int pageindex) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_FEED_MAIN_NEW, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(HOME_PAGE_FEED_MAIN_SYSTEM_PARAM+"_"+pageindex+"_" + UserParamSharedPreference.getInstance().getUserId(context), systime);
		editor.commit();
	}
	/**
	 * 获得提醒红点数目
	 * 
	 * @param context
	 * @param pageindex
	 * @return allcount
	 */
	public int getAllcount(Context context, int pageindex) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_FEED_MAIN_NEW, context.MODE_PRIVATE);
		// Defaults to 0 when no count was saved, so a page or user with no stored value reads as
		// having no reminders.
		int allcount = sharedPreferences.getInt(HOME_PAGE_FEED_MAIN_ALLCOUNT_PARAM+"_" +pageindex+"_"+ UserParamSharedPreference.getInstance().getUserId(context), 0);
		Logger.LOG(TAG, ">>>>>allcount ==" + allcount);
		return allcount;
	}
	
	/**
	 * 设置提醒红点数目
	 * 
	 * @param context
	 * @param allcount
	 * @param pageindex
	 */
	public void setAllcount(Context context, int allcount, int pageindex) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_FEED_MAIN_NEW, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(HOME_PAGE_FEED_MAIN_ALLCOUNT_PARAM +"_"+pageindex+"_" +UserParamSharedPreference.getInstance().getUserId(context), allcount);
		editor.commit();
	}
	

}
