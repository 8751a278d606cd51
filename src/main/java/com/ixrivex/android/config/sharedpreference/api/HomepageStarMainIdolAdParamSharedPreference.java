/*
 * Caches a GetAdIdolListResponse encoded with Gson, per star and per user, in a private
 * SharedPreferences file. On non-null input the setter writes the JSON; on null it writes an empty
 * string, which the getter then returns as null, so passing null clears the cached response. Each
 * call reads or commits the file directly, and the singleton keeps no state of its own.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

/**
 * 首页主投
 * 
 */
public class HomepageStarMainIdolAdParamSharedPreference {
	
	private static final String TAG = "HomepageStarMainIdolAdParamSharedPreference";

	public static final String HOME_PAGE_MAIN_IDOL_AD_PARAM = "home_page_main_idol_ad_param_v_100418_v2";
	/**
	 * The full key is this prefix, the star id, an underscore and the user id, e.g. star 42 and
	 * user 15 give main_idol_ad_list_param_42_15; the getter and both setter branches build it in
	 * this order.
	 */
	public static final String MAIN_IDOL_AD_LIST_PARAM = "main_idol_ad_list_param_";//首页主投列表

	private static HomepageStarMainIdolAdParamSharedPreference instance = null;

	/**
	 * 单例
	 */
	private HomepageStarMainIdolAdParamSharedPreference() {	
	}

	/**
	 * Lazily creates the single instance; synchronized so concurrent first calls cannot create
	 * two.
	 */
	public static synchronized HomepageStarMainIdolAdParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new HomepageStarMainIdolAdParamSharedPreference();
		}
		return instance;
	}
	
	/**
	 * 获得GetAdIdolListResponse
	 * 
	 * @param context
	 * @param request_starid
	 * @return GetAdIdolListResponse
	 */
	public GetAdIdolListResponse getHomePageMainIdolAdList(Context context, int request_starid) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_MAIN_IDOL_AD_PARAM, context.MODE_PRIVATE);
		String homePageMainIdolAdListJsonstr = sharedPreferences.getString(MAIN_IDOL_AD_LIST_PARAM +request_starid + "_"+UserParamSharedPreference.getInstance().getUserId(context)
				,"");
		Logger.LOG(TAG, ">>>>>homePageMainIdolAdListJsonstr ==" + homePageMainIdolAdListJsonstr);
		if(null == homePageMainIdolAdListJsonstr){
			return null;
		}
		GetAdIdolListResponse adIdolListResponse =  new GetAdIdolListResponse();
		Gson gson=new Gson(); 
		try { 
			// An empty string, whether never stored or cleared by the setter, parses to null and
			// is returned as null; malformed JSON leaves the new GetAdIdolListResponse created
			// above as the result.
			adIdolListResponse = gson.fromJson(homePageMainIdolAdListJsonstr, GetAdIdolListResponse.class); 
		} catch (JsonSyntaxException e) { 
		    e.printStackTrace(); 
		}
		Logger.LOG(TAG, ">>>>>=======adIdolListResponse ==" + adIdolListResponse);
		return adIdolListResponse;
	}
	/**
	 * 设置首页主投列表
	 * 
	 * @param context
	 * @param adIdol
	 * @param request_starid
	 */
	public void setHomePageMainIdolAdList(Context context, GetAdIdolListResponse adIdol, int request_starid) {
		if(null != adIdol){
			SharedPreferences sharedPreferences = context
					.getSharedPreferences(HOME_PAGE_MAIN_IDOL_AD_PARAM, context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			String homePageMainIdolAdListJsonstr=gson.toJson(adIdol);
			if(null != homePageMainIdolAdListJsonstr){
				Logger.LOG(TAG, ">>>>>=====homePageMainIdolAdListJsonstr ==" + homePageMainIdolAdListJsonstr.toString());
				editor.putString(MAIN_IDOL_AD_LIST_PARAM + request_starid + "_"+UserParamSharedPreference.getInstance().getUserId(context), homePageMainIdolAdListJsonstr);
				editor.commit();
			}else{
				Logger.LOG(TAG, ">>>>>=====homePageMainIdolAdListJsonstr == null>>>>>>");
			}
			
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====adIdol == null>>>>>>");
			// Null input overwrites the entry with an empty string, unlike the other setters in
			// this package, which keep the old value; the getter then returns null for this star
			// and user.
			SharedPreferences sharedPreferences = context
					.getSharedPreferences(HOME_PAGE_MAIN_IDOL_AD_PARAM, context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(MAIN_IDOL_AD_LIST_PARAM + request_starid + "_"+UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}

}
