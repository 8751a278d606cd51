/*
 * Caches the state of one followed star's feed page, per user and per star, in one private
 * SharedPreferences file. The stored values are a Gson-encoded list of HomePageStarListItem, a
 * QuanziNew object, a reminder count, a time string, and the current and previous paging offsets;
 * there is also one pull-to-refresh flag per user. Each key is a prefix followed by the user id
 * from UserParamSharedPreference, and all keys except the flag also carry the star id. Nothing is
 * held in memory: each getter reads the file anew and each setter commits at once. Keys never
 * written read back as the empty string, 0 or false, and the list and object setters skip null or
 * empty input.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.HomePageStarListItem;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人页面ACTIVITY 关注的明星主页动态
 * 
 */
public class HomepageStarFeedListParamSharedPreference {
	
	private static final String TAG = "HomepageStarFeedListParamSharedPreference";

	/**
	 * File name for every value in this class; data cached under any other file name is not seen
	 * here.
	 */
	public static final String HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM = "home_page_personal_star_feedlist_param_v_100418_v2";
	/**
	 * Prefix for the feed list key, followed by user id, an underscore and star id, e.g. user 15
	 * and star 42 give star_feedlist_new_param_15_42.
	 */
	public static final String STAR_FEEDLIST_NEW_PARAM = "star_feedlist_new_param_";//个人首页列表
	public static final String SYS_TIME_PARAM = "sys_time_param_";//systime
	public static final String OFFSET_PARAM = "offset_param_";//当前offset
	public static final String OFFSET_LAST_PARAM = "offset_last_param_";//上次的offset
	public static final String HOME_PAGE_STAR_QUANZI_PARAM = "home_page_star_quanzi_param_";//首页圈子
	public static final String ALLCOUNT_PARAM = "allcount_param_";//提醒
	/**
	 * Followed only by the user id, so a single flag is shared across all stars for that user.
	 */
	public static final String HOME_PAGE_ON_PULL_TO_REFRESH_PARAM = "home_page_on_pull_to_refresh_param_";//是否是pullToRefresh
	
	private static HomepageStarFeedListParamSharedPreference instance = null;

	/**
	 * 单例
	 */
	private HomepageStarFeedListParamSharedPreference() {	
	}

	/**
	 * Lazily creates the single instance; synchronized so concurrent first calls cannot create
	 * two.
	 */
	public static synchronized HomepageStarFeedListParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new HomepageStarFeedListParamSharedPreference();
		}
		return instance;
	}
	
	/**
	 * 获得ArrayList<HomePageStarListItem>
	 * 
	 * @param context
	 * @param request_starid
	 * @return ArrayList<HomePageStarListItem>
	 */
	public ArrayList<HomePageStarListItem> getHomePageFeedListItemArrayList(Context context, int request_starid) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
		// The getter and setter build this key in the same user-then-star order; changing one
		// without the other makes cached lists unreachable.
		String homePageFeedListItemJsonstr = sharedPreferences.getString(STAR_FEEDLIST_NEW_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_"+request_starid,
				"");
		Logger.LOG(TAG, ">>>>>homePageFeedListItemJsonstr ==" + homePageFeedListItemJsonstr);
		if(null == homePageFeedListItemJsonstr){
			return null;
		}
		ArrayList<HomePageStarListItem> homePageFeedListItemArrayList =  new ArrayList<HomePageStarListItem>();
		Type type = new TypeToken<List<HomePageStarListItem>>(){}.getType(); 
		Gson gson=new Gson(); 
		try { 
			// Gson parses the empty default to null, so with nothing cached this returns null; a
			// JsonSyntaxException leaves the empty list created above as the result.
			homePageFeedListItemArrayList = gson.fromJson(homePageFeedListItemJsonstr, type); 
		} catch (JsonSyntaxException e) { 
		    e.printStackTrace(); 
		}
		Logger.LOG(TAG, ">>>>>=======homePageFeedListItemArrayList ==" + homePageFeedListItemArrayList);
		return homePageFeedListItemArrayList;
	}
	/**
	 * 设置
	 * 
	 * @param context
	 * @param request_starid
	 * @param homePageFeedListItemArrayList
	 */
	public void setHomePageFeedListItemArrayList(Context context, int request_starid, ArrayList<HomePageStarListItem> homePageFeedListItemArrayList) {
		// Null or empty input is only logged, so a list cached earlier for this user and star
		// survives.
		if(null != homePageFeedListItemArrayList && homePageFeedListItemArrayList.size() > 0){
			SharedPreferences sharedPreferences = context
					.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			String homePageFeedListItemArrayListJsonstr=gson.toJson(homePageFeedListItemArrayList);
			if(null != homePageFeedListItemArrayListJsonstr){
				Logger.LOG(TAG, ">>>>>=====homePageFeedListItemArrayListJsonstr ==" + homePageFeedListItemArrayListJsonstr.toString());
				editor.putString(STAR_FEEDLIST_NEW_PARAM + UserParamSharedPreference.getInstance().getUserId(context)+"_"+request_starid, homePageFeedListItemArrayListJsonstr);
				// commit writes synchronously, so the next read sees this list.
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====homePageFeedListItemArrayListJsonstr == null>>>>>>");
			}
			
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageFeedListItemArrayList == null>>>>>>");
		}
	}
	/**
	 * 获得QuanziNew
	 * 
	 * @param context
	 * @param request_starid
	 * @return QuanziNew
	 */
	public QuanziNew getQuanzi(Context context,int request_starid) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
		// This key puts the star id straight after the user id with no underscore, unlike the
		// other keys in this file; the setter builds it the same way, so both must change
		// together.
		String quanziNewJsonstr = sharedPreferences.getString(HOME_PAGE_STAR_QUANZI_PARAM +UserParamSharedPreference.getInstance().getUserId(context) + request_starid,
				"");
		Logger.LOG(TAG, ">>>>>quanziNewJsonstr ==" + quanziNewJsonstr);
		if(null == quanziNewJsonstr){
			return null;
		}
		
		QuanziNew quanziNew =  new QuanziNew();
		Gson gson=new Gson(); 
		try { 
		    // With nothing cached the empty string parses to null and null is returned; malformed
		    // JSON leaves the fresh QuanziNew created above, carrying whatever its constructor
		    // sets.
		    quanziNew = gson.fromJson(quanziNewJsonstr, QuanziNew.class); 
		} catch (JsonSyntaxException e) { 
		    e.printStackTrace(); 
		}
		Logger.LOG(TAG, ">>>>>=======quanziNew ==" + quanziNew);
		return quanziNew;
	}
	/**
	 * 设置首页圈子对象
	 * 
	 * @param context
	 * @param quanzi
	 * @param request_starid
	 */
	public void setQuanzi(Context context, QuanziNew quanzi, int request_starid) {
		// A null quanzi is only logged, so the previously stored object is kept.
		if(null != quanzi){
			SharedPreferences sharedPreferences = context
					.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			String quanziNewJsonstr=gson.toJson(quanzi);
			if(null != quanziNewJsonstr){
				Logger.LOG(TAG, ">>>>>=====quanziNewJsonstr ==" + quanziNewJsonstr.toString());
				editor.putString(HOME_PAGE_STAR_QUANZI_PARAM + UserParamSharedPreference.getInstance().getUserId(context)+request_starid, quanziNewJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====quanziNewJsonstr == null>>>>>>");
			}
			
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====quanziNew == null>>>>>>");
		}
	}
	
	/**
	 * 获得allcount
	 * 
	 * @param context
	 * @param request_starid
	 * @return allcount
	 */
	public int getAllcount(Context context, int request_starid) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
		// 0 when no count has been saved for this user and star.
		int allcount = sharedPreferences.getInt(ALLCOUNT_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_"+request_starid, 0);
		Logger.LOG(TAG, ">>>>>allcount ==" + allcount);
		return allcount;
	}
	/**
	 * 设置allcount
	 * 
	 * @param context
	 * @param request_starid
	 * @param allcount
	 */
	public void setAllcount(Context context, int request_starid, int allcount) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(ALLCOUNT_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_"+request_starid, allcount);
		editor.commit();
	}
	
	/**
	 * 获得sysTime
	 * 
	 * @param context
	 * @param request_starid
	 * @return sysTime
	 */
	public String getsysTime(Context context, int request_starid) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
		// Empty string when no time was saved for this user and star.
		String sysTime = sharedPreferences.getString(SYS_TIME_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_" + request_starid,"");
		Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
		return sysTime;
	}
	/**
	 * 设置sysTime
	 * 
	 * @param context
	 * @param request_starid
	 * @param sysTime
	 */
	public void setsysTime(Context context, int request_starid, String sysTime) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(SYS_TIME_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_"+request_starid, sysTime);
		editor.commit();
	}
	
	/**
	 * 获得offset
	 * 
	 * @param context
	 * @param request_starid
	 * @return offset
	 */
	public String getOffset(Context context, int request_starid) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
		// The current offset is stored as a string and is empty when none has been saved; the
		// previous offset lives under its own key and is read by getOffsetLast.
		String offset = sharedPreferences.getString(OFFSET_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_" + request_starid, "");
		Logger.LOG(TAG, ">>>>>offset ==" + offset);
		return offset;
	}
	/**
	 * 设置offset
	 * 
	 * @param context
	 * @param request_starid
	 * @param offset
	 */
	public void setOffset(Context context, int request_starid, String offset) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(OFFSET_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_"+request_starid, offset);
		editor.commit();
	}
	
	/**
	 * 获得offsetLast
	 * 
	 * @param context
	 * @param request_starid
	 * @return offsetlast
	 */
	public String getOffsetLast(Context context, int request_starid) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
		// Kept under a separate key from the current offset, so both values for the same user and
		// star can be read independently; empty when never saved.
		String offsetLast = sharedPreferences.getString(OFFSET_LAST_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_" + request_starid, "");
		Logger.LOG(TAG, ">>>>>offset ==" + offsetLast);
		return offsetLast;
	}
	/**
	 * 设置offsetLast
	 * 
	 * @param context
	 * @param request_starid
	 * @param offsetLast
	 */
	public void setOffsetLast(Context context, int request_starid, String offsetLast) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(OFFSET_LAST_PARAM + UserParamSharedPreference.getInstance().getUserId(context) + "_"+request_starid, offsetLast);
		editor.commit();
	}
	
	/**
	 * 获得是否是pullToRefresh
	 * 
	 * @param context
	 * @return pullToRefresh
	 */
	public boolean getOnPullTorefresh(Context context) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
		// Reads false for a user who never set the flag.
		boolean onPullTorefresh = sharedPreferences.getBoolean(HOME_PAGE_ON_PULL_TO_REFRESH_PARAM + UserParamSharedPreference.getInstance().getUserId(context), false);
		Logger.LOG(TAG, ">>>>>onPullTorefresh ==" + onPullTorefresh);
		return onPullTorefresh;
	}
	/**
	 * 设置是否是pullToRefresh
	 * 
	 * @param context
	 * @param pullToRefresh
	 */
	public void setOnPullTorefresh(Context context, boolean pullToRefresh) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_PERSONAL_STAR_FEEDLIST_PARAM, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Overwrites the single per-user flag, which is not scoped by star id.
		editor.putBoolean(HOME_PAGE_ON_PULL_TO_REFRESH_PARAM + UserParamSharedPreference.getInstance().getUserId(context), pullToRefresh);
		editor.commit();
	}

}
