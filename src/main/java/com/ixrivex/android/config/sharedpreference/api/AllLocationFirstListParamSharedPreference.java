/*
 * Keeps one UserLocation list per user as a single JSON string in the private
 * "all_location_first_list" preferences file. setUserLocationItemArrayList serializes the list
 * with Gson and commits it under ALL_LOCATION_FIRST_LIST_PARAM joined by "_" to the id from
 * UserParamSharedPreference. getUserLocationItemArrayList reads that same key and parses it back,
 * so a list written while one user id is current is only found again while that id is current. The
 * singleton keeps no data of its own, and each call reopens the file through the Context passed
 * in.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserLocation;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * User Location List SharedPreference 
 * <p>Title: AllLocationFirstListParamSharedPreference.java</p>
 */
public class AllLocationFirstListParamSharedPreference {
	private static final String TAG = "AllLocationFirstListParamSharedPreference";
	private static AllLocationFirstListParamSharedPreference instance;
	/**All LocationFirst List**/
	public static final String ALL_LOCATION_FIRST_LIST = "all_location_first_list";
	/**Location First List Param**/
    public static final String ALL_LOCATION_FIRST_LIST_PARAM = "all_location_first_list_param";
	
	private AllLocationFirstListParamSharedPreference() {

	}

	/**
	 * Creates the single instance on first use; it is synchronized so concurrent first calls
	 * cannot build two.
	 */
	public static synchronized AllLocationFirstListParamSharedPreference getInstance() {
		//Build AllLocationFirstListParamSharedPreference obj instance
		if (instance == null) {
			instance = new AllLocationFirstListParamSharedPreference();
		}
		return instance;
	}
	
	/**
	 * get ArrayList<UserLocation>
	 * @param context
	 * @return
	 */
	public ArrayList<UserLocation> getUserLocationItemArrayList(Context context) {
		//get ArrayList<UserLocation> params SharedPreferences instance
	    SharedPreferences sp = context.getSharedPreferences(ALL_LOCATION_FIRST_LIST, Context.MODE_PRIVATE);
		//get json string data
		String allLocationListItemArrayListJsonstr = sp.getString(ALL_LOCATION_FIRST_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),"");
		Logger.LOG(TAG, ">>>>>++++++allLocationListItemArrayListJsonstr ==" + allLocationListItemArrayListJsonstr);
		// getString falls back to "" when nothing is saved for this user, so an absent entry
		// reaches Gson as an empty string.
		if (null == allLocationListItemArrayListJsonstr) {
			return null;
		}
		//ArrayList<UserLocation>
		ArrayList<UserLocation> locationListItemArrayList = new ArrayList<UserLocation>();
		Gson gson = new Gson();
		// Gson returns null for an empty string, so with nothing saved the method returns null,
		// not an empty list. If the JSON is malformed, the exception is only printed and the empty
		// list made above is returned.
		try {
			//json to ArrayList<UserLocation>
			locationListItemArrayList = gson.fromJson(allLocationListItemArrayListJsonstr, new TypeToken<List<UserLocation>>() {}.getType());
		}catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======starInfoListItemArrayList ==" + locationListItemArrayList);
		//return ArrayList<UserLocation>
		return locationListItemArrayList;
	}
	
	/**
	 * put ArrayList<UserLocation>
	 * @param context
	 * @param allLocationItemArrayList
	 */
	public void setUserLocationItemArrayList(Context context, ArrayList<UserLocation> allLocationItemArrayList) {
		// Null and empty lists return early without writing, so the list saved earlier for this
		// user stays and this setter cannot clear the entry.
		if (null == allLocationItemArrayList || !(allLocationItemArrayList.size() > 0)) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userLocationListItemArrayList == null>>>>>>");
			return;
		}
		//get ArrayList<UserLocation> params SharedPreferences instance
	    SharedPreferences sp = context.getSharedPreferences(ALL_LOCATION_FIRST_LIST, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		String allLocationListItemArrayListJsonstr = "";
		Gson gson = new Gson();
		//ArrayList<UserLocation> to json string
		allLocationListItemArrayListJsonstr = gson.toJson(allLocationItemArrayList);
		// For user id 42 the key is "all_location_first_list_param_42", which is the key the
		// getter reads.
		if (null != allLocationListItemArrayListJsonstr) {
			Logger.LOG(TAG, ">>>>>=====allLocationListItemArrayListJsonstr ==" + allLocationListItemArrayListJsonstr.toString());
			//set json data
			editor.putString(ALL_LOCATION_FIRST_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), allLocationListItemArrayListJsonstr);
			// commit writes to disk synchronously on the calling thread, and its boolean result is
			// ignored.
			editor.commit();
		} else {
			Logger.LOG(TAG, ">>>>>=====allLocationListItemArrayListJsonstr == null>>>>>>");
		}
		
		
	}
}
