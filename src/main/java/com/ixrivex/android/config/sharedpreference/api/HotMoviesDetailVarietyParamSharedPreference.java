/*
 * Caches, for each variety id and user, a JSON list of TelevisionSublist entries, an int count and
 * two text values (a system time and an offset) in one private SharedPreferences file. Every
 * getter and setter builds its key the same way: prefix, underscore, variety id, underscore, then
 * the user id read from UserParamSharedPreference at call time. Because of this, values written
 * for one user are not found once that id changes. Setters write with commit, and the lazily
 * created singleton holds no state of its own.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class HotMoviesDetailVarietyParamSharedPreference {
	/**
	 * The first constant names the preferences file; the other four are key prefixes that each
	 * method extends with the variety id and user id.
	 */
	public static final String HOT_MOVIES_DETAIL_VARIETY="hot_movies_detail_variety";
	public static final String HOT_MOVIES_DETAIL_VARIETY_LIST_PARAM="hot_movies_detail_variety_list_param";
	public static final String HOT_MOVIES_DETAIL_ALL_COUNT_PARAM="hot_movies_detail_all_count_param";
	public static final String HOT_MOVIES_DETAIL_SYSTEM_TIME_PARAM="hot_movies_detail_system_time_param";
	public static final String HOT_MOVIES_DETAIL_OFFSET_PARAM="hot_movies_detail_offset_param";
	private static HotMoviesDetailVarietyParamSharedPreference instance;
	private HotMoviesDetailVarietyParamSharedPreference(){
		
	}
	/**
	 * Synchronized so two threads calling it at the same moment cannot each create their own
	 * instance.
	 */
	public synchronized static HotMoviesDetailVarietyParamSharedPreference getInstance(){
		if(instance==null){
			instance=new HotMoviesDetailVarietyParamSharedPreference();
		}
		
		return instance;	
	}
	
   private static final String TAG="HotMoviesDetailVarietyParamSharedPreference";
   
	/**
	 * With no stored entry, the default empty string goes to Gson, which returns null for empty
	 * input, so the caller gets null. If the text is not valid JSON, the stack trace is printed
	 * and the empty list made just before parsing is returned instead.
	 */
	public ArrayList<TelevisionSublist> getHotMoviesTelevisionSublistArrayList(Context context,String hotMoviesDetailVarietyID) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(HOT_MOVIES_DETAIL_VARIETY, Context.MODE_PRIVATE);
		ArrayList<TelevisionSublist> televisionsublistArrayList = null;
		// Example: variety id "42" with user id "7" gives the key
		// "hot_movies_detail_variety_list_param_42_7". The setter must build the same key for this
		// lookup to find its data.
		String hotMoviestelevisionsublistArrayListJsonstr = sharedPreferences.getString(HOT_MOVIES_DETAIL_VARIETY_LIST_PARAM+"_"+hotMoviesDetailVarietyID+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++hotMoviestelevisionsublistArrayListJsonstr ==" + hotMoviestelevisionsublistArrayListJsonstr);
		if (null == hotMoviestelevisionsublistArrayListJsonstr)
			return null;
		televisionsublistArrayList=new ArrayList<TelevisionSublist>();
		Gson gson = new Gson();
		try {
			televisionsublistArrayList = gson.fromJson(hotMoviestelevisionsublistArrayListJsonstr, new TypeToken<List<TelevisionSublist>>() {
			}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======televisionsublistArrayList ==" + televisionsublistArrayList);
		return televisionsublistArrayList;
	}

	/**
	 * A null list stores an empty string, which the getter later turns into null. Any other list
	 * is serialised to JSON and committed, replacing the earlier list for this variety and user.
	 */
	public void setHotMoviesTelevisionSublistArrayList(Context context, ArrayList<TelevisionSublist> televisionsublistArrayList,String hotMoviesDetailVarietyID) {
		if (televisionsublistArrayList == null ||  televisionsublistArrayList.size()<0){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====televisionsublistArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOT_MOVIES_DETAIL_VARIETY, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(HOT_MOVIES_DETAIL_VARIETY_LIST_PARAM+"_"+hotMoviesDetailVarietyID+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
			return;
		}
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(HOT_MOVIES_DETAIL_VARIETY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		Gson gson = new Gson();
		String hotMoviestelevisionsublistArrayListJsonstr = gson.toJson(televisionsublistArrayList);
		if (hotMoviestelevisionsublistArrayListJsonstr != null) {
			Logger.LOG(TAG, ">>>>>=====hotMoviestelevisionsublistArrayListJsonstr ==" + hotMoviestelevisionsublistArrayListJsonstr
					.toString());
			editor.putString(HOT_MOVIES_DETAIL_VARIETY_LIST_PARAM+"_"+hotMoviesDetailVarietyID+"_" + UserParamSharedPreference.getInstance().getUserId(context),
					hotMoviestelevisionsublistArrayListJsonstr);
			editor.commit();
		} else {
			Logger.LOG(TAG, ">>>>>=====hotMoviestelevisionsublistArrayListJsonstr == null>>>>>>");
		}

	}
	
	/**
	 * Returns 0 when no count has been stored for this variety and user.
	 */
	@SuppressWarnings("static-access")
	public int getAllcount(Context context,String hotMoviesDetailVarietyID) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(HOT_MOVIES_DETAIL_VARIETY, Context.MODE_PRIVATE);
		int mallcount =sharedPreferences.getInt(HOT_MOVIES_DETAIL_ALL_COUNT_PARAM+"_"+hotMoviesDetailVarietyID+"_" + UserParamSharedPreference.getInstance().getUserId(context),0);
		Logger.LOG(TAG, ">>>>>++++++allcount ==" + mallcount);
		return mallcount;		
	}
	
	/**
	 * A later getAllcount with the same variety id returns this value only while the current user
	 * id is unchanged.
	 */
	public void setAllcount(Context context,int mallcount,String hotMoviesDetailVarietyID){
		SharedPreferences sharedPreferences = context.getSharedPreferences(HOT_MOVIES_DETAIL_VARIETY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
	    editor.putInt(HOT_MOVIES_DETAIL_ALL_COUNT_PARAM+"_"+hotMoviesDetailVarietyID+"_" + UserParamSharedPreference.getInstance().getUserId(context), mallcount);
		editor.commit();				
	}
	
	
	/**
	 * Returns the empty string when no time has been stored yet for this variety and user.
	 */
	@SuppressWarnings("static-access")
	public String getSysTime(Context context,String hotMoviesDetailVarietyID) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(HOT_MOVIES_DETAIL_VARIETY, Context.MODE_PRIVATE);
		String sysTime =sharedPreferences.getString(HOT_MOVIES_DETAIL_SYSTEM_TIME_PARAM+"_"+hotMoviesDetailVarietyID+"_" + UserParamSharedPreference.getInstance().getUserId(context),"");
		Logger.LOG(TAG, ">>>>>++++++sysTime ==" + sysTime);
		return sysTime;		
	}
	
	public void setSysTime(Context context,String sysTime,String hotMoviesDetailVarietyID){
		SharedPreferences sharedPreferences = context.getSharedPreferences(HOT_MOVIES_DETAIL_VARIETY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
	    editor.putString(HOT_MOVIES_DETAIL_SYSTEM_TIME_PARAM+"_"+hotMoviesDetailVarietyID+"_" + UserParamSharedPreference.getInstance().getUserId(context), sysTime);
		editor.commit();				
	}
	
	/**
	 * The offset is kept and returned as text, never parsed; it is empty until setOffset stores a
	 * value for this variety and user.
	 */
	@SuppressWarnings("static-access")
	public String getOffset(Context context,String hotMoviesDetailVarietyID) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(HOT_MOVIES_DETAIL_VARIETY, Context.MODE_PRIVATE);
		String offset =sharedPreferences.getString(HOT_MOVIES_DETAIL_OFFSET_PARAM+"_"+hotMoviesDetailVarietyID+"_" + UserParamSharedPreference.getInstance().getUserId(context),"");
		Logger.LOG(TAG, ">>>>>++++++offset ==" + offset);
		return offset;		
	}
	
	/**
	 * In SharedPreferences, putting a null string removes the key, so passing null makes getOffset
	 * fall back to the empty string.
	 */
	public void setOffset(Context context,String offset,String hotMoviesDetailVarietyID){
		SharedPreferences sharedPreferences = context.getSharedPreferences(HOT_MOVIES_DETAIL_VARIETY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
	    editor.putString(HOT_MOVIES_DETAIL_OFFSET_PARAM+"_"+hotMoviesDetailVarietyID+"_" + UserParamSharedPreference.getInstance().getUserId(context), offset);
		editor.commit();				
	}

}
