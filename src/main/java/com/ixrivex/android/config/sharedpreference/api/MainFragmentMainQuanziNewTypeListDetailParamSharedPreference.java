/*
 * Caches QuanziNew lists for each user and each type string in a SharedPreferences file of its
 * own, plus a count and a system-time string for each type. Setters store Gson JSON and commit
 * synchronously. Getters rebuild the list, giving null when nothing is stored and an empty list
 * when the JSON is malformed. Only the list key includes the user id, so the count and time for a
 * type are shared across users.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless singleton; each call reopens the preferences file, so the type string passed in is the
 * only thing that tells entries apart.
 */
public class MainFragmentMainQuanziNewTypeListDetailParamSharedPreference {



	private static final String TAG = "MainFragmentMainQuanziNewTypeListDetailParamSharedPreference";
	private static MainFragmentMainQuanziNewTypeListDetailParamSharedPreference instance = null; 
	
    /**
     * Preferences file used only by this class, so its keys cannot clash with those of the main
     * quanzi cache.
     */
    public static final String MAIN_FRAGMENT_MAIN_QUANZI_ALL_TYPE_NEW_PARAM = "main_fragment_main_quanzi_all_type_new_param_v_100418";

	
	
	/**
	 * Full list key is prefix + user id + "_" + type. For example, user id 42 and type "2" give
	 * quanzi_new_type_detail_list_42_2.
	 */
	public static final String QUANZI_NEW_TYPE_DETAIL_LIST = "quanzi_new_type_detail_list_";
	/**
	 * Count key is this name + "_" + type, for example quanzi_new_type_detail_list_allcount_2,
	 * with no user id.
	 */
	public static final String QUANZI_NEW_TYPE_DETAIL_LIST_ALLCOUNT = "quanzi_new_type_detail_list_allcount";
	
	public static final String QUANZI_NEW_TYPE_DETAIL_LIST_SYSTEM_TIME = "quanzi_new_type_detail_list_system_time";	
	private MainFragmentMainQuanziNewTypeListDetailParamSharedPreference() {}
	 
	
	 
	/**
	 * Synchronized so concurrent first calls still produce a single instance.
	 */
	public synchronized static MainFragmentMainQuanziNewTypeListDetailParamSharedPreference getInstance() 
    {
		 if(instance==null)
        {   
			 instance=new MainFragmentMainQuanziNewTypeListDetailParamSharedPreference();   
        }   
        return instance; 
    }
	
	
	/**
	 * The type must match the string the setter was given, since it becomes part of the key.
	 */
	public  ArrayList<QuanziNew> getQuanziNewListDetailArrayList(Context context,String type) {
		ArrayList<QuanziNew> quanziNewListDetailItemArrayList = null;
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_ALL_TYPE_NEW_PARAM, 0);
		 
		 String quanziNewListDetailArrayListJsonstr = sharedPref
				.getString(QUANZI_NEW_TYPE_DETAIL_LIST+UserParamSharedPreference.getInstance().getUserId(context)+"_"+type,
						"");
		
		Logger.LOG(TAG, ">>>>>++++++quanziNewListDetailArrayListJsonstr =="+ quanziNewListDetailArrayListJsonstr);
		if (quanziNewListDetailArrayListJsonstr == null) {
			return null;
		}
	
		// Kept only if fromJson throws, so malformed JSON comes back as an empty list rather than
		// null.
		quanziNewListDetailItemArrayList = new ArrayList<QuanziNew>();
		try {
			// Gson returns null for an empty string, so a missing key yields null.
			quanziNewListDetailItemArrayList = new Gson().fromJson(quanziNewListDetailArrayListJsonstr,
					new TypeToken<List<QuanziNew>>() {
					}.getType());
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		}
		
		
		
		Logger.LOG(TAG, ">>>>>=======quanziNewItemArrayList =="+ quanziNewListDetailItemArrayList);
		return quanziNewListDetailItemArrayList;
	}	
	
	/**
	 * A null or empty list is only logged; the list already cached for this user and type is left
	 * in place.
	 */
	public void setQuanziNewListDetailArrayList(Context context, ArrayList<QuanziNew> quanziNewItemArrayList,String type) {
		if (quanziNewItemArrayList != null &&quanziNewItemArrayList.size() > 0) {
			SharedPreferences sharedPref = context.getSharedPreferences(
					MAIN_FRAGMENT_MAIN_QUANZI_ALL_TYPE_NEW_PARAM, 0);
			SharedPreferences.Editor editor = sharedPref
					.edit();
			String quanziNewAllListDetailArrayListJsonstr = new Gson().toJson(quanziNewItemArrayList);
			if (quanziNewAllListDetailArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====quanziNewAllListDetailArrayListJsonstr =="+ quanziNewAllListDetailArrayListJsonstr.toString());
			    editor.putString(QUANZI_NEW_TYPE_DETAIL_LIST
						+ UserParamSharedPreference.getInstance().getUserId(context)+"_"+type,
						quanziNewAllListDetailArrayListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====quanziNewAllListDetailArrayListJsonstr == null>>>>>>");
			}	
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====quanziNewItemArrayList == null>>>>>>");
		}

	}
	
	public int getQuanziTypeListDetailAllcount(Context context,String type) {
		int allcount = 0;
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_ALL_TYPE_NEW_PARAM, 0);
		
		// The type is appended without a user id, so one count per type serves every user.
		allcount = sharedPref.getInt(QUANZI_NEW_TYPE_DETAIL_LIST_ALLCOUNT+"_"+type,0);
		Logger.LOG(TAG, ">>>>>++++++allcount =="+ allcount);
		return allcount;
	}	
	
	public void setQuanziTypeListDetailAllcount(Context context, int allcount,String type) {
	
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_ALL_TYPE_NEW_PARAM, 0);
		SharedPreferences.Editor editor = sharedPref
				.edit();
		editor.putInt(QUANZI_NEW_TYPE_DETAIL_LIST_ALLCOUNT+"_"+type, allcount);
		editor.commit();
	}		
	
	
	public String getQuanziTypeListDetailsystemTime(Context context,String type) {
		String sysTime = "";
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_ALL_TYPE_NEW_PARAM, 0);
		
		// Returns "" when no time has been stored for this type.
		sysTime = sharedPref.getString(QUANZI_NEW_TYPE_DETAIL_LIST_SYSTEM_TIME+"_"+type,"");
		Logger.LOG(TAG, ">>>>>++++++sysTime =="+ sysTime);
		return sysTime;
	}		
	
	
	/**
	 * A null sysTime makes putString remove the key, so the getter falls back to "".
	 */
	public void setQuanziTypeListDetailsystemTime(Context context, String sysTime,String type) {
		
		SharedPreferences sharedPref = context.getSharedPreferences(
				MAIN_FRAGMENT_MAIN_QUANZI_ALL_TYPE_NEW_PARAM, 0);
		SharedPreferences.Editor editor = sharedPref
				.edit();
		editor.putString(QUANZI_NEW_TYPE_DETAIL_LIST_SYSTEM_TIME+"_"+type, sysTime);
		editor.commit();
	}		
	


}
