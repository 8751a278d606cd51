/*
 * Caches pages of a StarLightWallItem list together with two per-page strings, a system time and
 * an offset time, in the preference file named TAB_GUANGYING_HOT_PARAM. Each value is keyed by a
 * prefix plus the page number, so every page has its own three entries that are read and written
 * independently. The list is stored as a Gson JSON array and the two times are stored exactly as
 * given. Every setter commits synchronously, so a following getter sees the new value.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.StarLightWallItem;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TabGuangyingHotParamSharedPreference {
		private static final String TAG = "TabGuangyingHotParamSharedPreference";
		public static final String TAB_GUANGYING_HOT_PARAM = "tab_guangying_hot_param";
		/**
		 * The page number is appended, so page 3's list is under guangying_param_3. The two time
		 * prefixes follow the same pattern, giving guangying_system_time_param_3 and
		 * guangying_offset_time_param_3 for that page.
		 */
		public static final String GUANGYING_PARAM = "guangying_param_";
		public static final String GUANGYING_SYSTEM_TIME_PARAM = "guangying_system_time_param_";
		public static final String GUANGYING_OFFSET_TIME_PARAM = "guangying_offset_time_param_";
		
		private static TabGuangyingHotParamSharedPreference instance = null;

		// explicitly made it private to prohibit un-intended object(s)
		private TabGuangyingHotParamSharedPreference() {}

		public static synchronized TabGuangyingHotParamSharedPreference getInstance() {
			if (null == instance) {
				instance = new TabGuangyingHotParamSharedPreference();
			}
			return instance;
		}

		/**
		 * Returns the cached list for page. With no entry, the default "" makes Gson return null,
		 * so the caller gets null. Malformed JSON is printed, and the empty list created before
		 * the try is returned.
		 */
		public ArrayList<StarLightWallItem> getStarLightWallItemArrayList(Context mContext,int page) { 
			SharedPreferences settings = mContext.getSharedPreferences(
					TAB_GUANGYING_HOT_PARAM, Context.MODE_PRIVATE);
			String starLightwallJsonstr = settings.getString(
					GUANGYING_PARAM+page, "");
			Logger.LOG(TAG,
					">>>>>starLightwallJsonstr ==" + starLightwallJsonstr);
			if (null == starLightwallJsonstr) {
				return null;
			} else {
					ArrayList<StarLightWallItem> starLightWallItemArrayList = new ArrayList<StarLightWallItem>();
					try { 

						// The anonymous TypeToken subclass keeps the generic element type so Gson
						// creates StarLightWallItem objects.
						starLightWallItemArrayList = new Gson().fromJson(starLightwallJsonstr,
								new TypeToken<List<StarLightWallItem>>() {
								}.getType());
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
					} 
					
					Logger.LOG(TAG,
							">>>>>=======starLightWallItemArrayList ==" + starLightWallItemArrayList);
					return starLightWallItemArrayList;
			}

		}
		
		/**
		 * Only a non-empty list is written. A null or empty list is logged and skipped, so an
		 * earlier cached page keeps its old content.
		 */
		public void setStarLightWallItemArrayList(Context mContext,ArrayList<StarLightWallItem> starLightWallItemArrayList,int page) { 
			
			if(null != starLightWallItemArrayList && starLightWallItemArrayList.size()>0){
				
				SharedPreferences settings = mContext.getSharedPreferences(
						TAB_GUANGYING_HOT_PARAM, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				 
				String starLightWallItemArrayListJsonstr = new Gson().toJson(
						starLightWallItemArrayList);

				if (starLightWallItemArrayListJsonstr != null) {
					Logger.LOG(TAG, ">>>>>=====starLightWallItemArrayListJsonstr ==" 
							+ starLightWallItemArrayListJsonstr.toString());

					editor.putString(GUANGYING_PARAM+page,
							starLightWallItemArrayListJsonstr);

					editor.commit();
				} else {
					Logger.LOG(TAG,
							">>>>>=====starLightWallItemArrayListJsonstr == null" + ">>>>>>");
				}
			
			}else{
				Logger.LOG(TAG,
						">>>>>>>>>>>>>>====setStarLightWallItemArrayList == null" + ">>>>>>");
			}
			
		}
		
		/**
		 * Returns "" when no system time was saved for this page; the string is not parsed or
		 * validated here.
		 */
		public String getSystemTime(Context mContext,int page) { 
			SharedPreferences settings = mContext.getSharedPreferences(
					TAB_GUANGYING_HOT_PARAM, Context.MODE_PRIVATE);
			String systemTime = settings.getString(
					GUANGYING_SYSTEM_TIME_PARAM+page, "");
			Logger.LOG(TAG,
					">>>>>systemTime ==" + systemTime);
			return systemTime;
		}
		
		/**
		 * Stores systemTime for this page on its own key; it is not written together with the
		 * page's list entry.
		 */
		public void setSystemTime(Context mContext,String systemTime,int page) { 
			SharedPreferences settings = mContext.getSharedPreferences(
					TAB_GUANGYING_HOT_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			editor.putString(GUANGYING_SYSTEM_TIME_PARAM+page,systemTime);
			editor.commit();
		}
		
		/**
		 * Returns "" when no offset time was saved for this page.
		 */
		public String getOffsetTime(Context mContext,int page) { 
			SharedPreferences settings = mContext.getSharedPreferences(
					TAB_GUANGYING_HOT_PARAM, Context.MODE_PRIVATE);
			String offsetTime = settings.getString(
					GUANGYING_OFFSET_TIME_PARAM+page, "");
			Logger.LOG(TAG,
					">>>>>offsetTime ==" + offsetTime);
			return offsetTime;
		}
		
		/**
		 * Stores offsetTime for this page; like the system time, it is committed separately from
		 * the list.
		 */
		public void setOffsetTime(Context mContext,String offsetTime,int page) { 
			SharedPreferences settings = mContext.getSharedPreferences(
					TAB_GUANGYING_HOT_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			editor.putString(GUANGYING_OFFSET_TIME_PARAM+page,offsetTime);
			editor.commit();
		}


		
}
