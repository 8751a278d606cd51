/*
 * Caches the home page carousel items, a Gson-encoded list of StarLunbotuItemNew, in a private
 * SharedPreferences file keyed by star id only. Unlike the other caches in this package, the key
 * does not include the user id, so every user of the app on this device reads the same carousel
 * for a star. The getter parses the stored string on each call, and the setter commits at once but
 * skips null or empty lists.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.StarLunbotuItemNew;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图
 * 
 */
public class HomepageStarLunbotuParamSharedPreference {
	
	private static final String TAG = "HomepageStarLunbotuParamSharedPreference";

	/**
	 * File name for the carousel cache; entries stored under another name are not read here.
	 */
	public static final String HOME_PAGE_STAR_LUNBOTU_PARAM = "home_page_star_lunbotu_param_v_100418_v2";
	/**
	 * Key prefix followed directly by the star id, e.g. star 42 gives star_lunbotu_new_param_42;
	 * the getter and setter must build it the same way.
	 */
	public static final String STAR_LUNBOTU_PARAM = "star_lunbotu_new_param_";

	private static HomepageStarLunbotuParamSharedPreference instance = null;

	/**
	 * 单例
	 */
	private HomepageStarLunbotuParamSharedPreference() {	
	}

	/**
	 * Lazily creates the single instance under a lock so concurrent first calls cannot create two.
	 */
	public static synchronized HomepageStarLunbotuParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new HomepageStarLunbotuParamSharedPreference();
		}
		return instance;
	}
	
	/**
	 * 获得ArrayList<StarLunbotuItemNew>
	 * 
	 * @param context
	 * @param request_starid
	 * @return ArrayList<StarLunbotuItemNew>
	 */
	public ArrayList<StarLunbotuItemNew> getStarLunbotu(Context context, int request_starid) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_STAR_LUNBOTU_PARAM, context.MODE_PRIVATE);
		String starLunbotuJsonstr = sharedPreferences.getString(STAR_LUNBOTU_PARAM +request_starid,
				"");
		Logger.LOG(TAG, ">>>>>starLunbotuJsonstr ==" + starLunbotuJsonstr);
		if(null == starLunbotuJsonstr){
			return null;
		}
		ArrayList<StarLunbotuItemNew> starLunbotuItemArrayList =  new ArrayList<StarLunbotuItemNew>();
		Type type = new TypeToken<List<StarLunbotuItemNew>>(){}.getType(); 
		Gson gson=new Gson(); 
		try { 
			// The empty default parses to null, so with nothing cached the result is null; on
			// malformed JSON the empty list created above is returned.
			starLunbotuItemArrayList = gson.fromJson(starLunbotuJsonstr, type); 
		} catch (JsonSyntaxException e) { 
		    e.printStackTrace(); 
		}
		Logger.LOG(TAG, ">>>>>=======starLunbotuItemArrayList ==" + starLunbotuItemArrayList);
		return starLunbotuItemArrayList;
	}
	/**
	 * 设置
	 * 
	 * @param context
	 * @param starLunbotuItemArrayList
	 * @param request_starid
	 */
	public void setStarLunbotu(Context context, ArrayList<StarLunbotuItemNew> starLunbotuItemArrayList, int request_starid) {
		// Null or empty lists are only logged, so the last non-empty carousel stored for the star
		// stays cached.
		if(null != starLunbotuItemArrayList && starLunbotuItemArrayList.size() > 0){
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(HOME_PAGE_STAR_LUNBOTU_PARAM, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		Gson gson = new Gson();
		String starLunbotuArrayListJsonstr=gson.toJson(starLunbotuItemArrayList);
		if(null != starLunbotuArrayListJsonstr){
			Logger.LOG(TAG, ">>>>>=====starLunbotuArrayListJsonstr ==" + starLunbotuArrayListJsonstr.toString());
			editor.putString(STAR_LUNBOTU_PARAM + request_starid, starLunbotuArrayListJsonstr);
			editor.commit();
		}else{
			Logger.LOG(TAG, ">>>>>=====starLunbotuArrayListJsonstr == null>>>>>>");
		}
		
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starLunbotuItemArrayList == null>>>>>>");
		}
	}

}
