/*
 * Caches a per-user list of UserLocationCity objects as one JSON string in the private
 * "all_location_second_list" preferences file. The setter turns the list into JSON with Gson and
 * commits it under ALL_LOCATION_SECOND_LIST_PARAM plus "_" and the current user id from
 * UserParamSharedPreference. The getter builds the same key and parses the string back. Because
 * the user id is part of the key, each user sees only the list saved under their own id.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserLocationCity;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * User Location ListSharedPreference 
 * <p>Title: AllLocationsecondListParamSharedPreference.java</p>
 */
public class AllLocationsecondListParamSharedPreference {
	private static final String TAG = "AllLocationsecondListParamSharedPreference";
	private static AllLocationsecondListParamSharedPreference instance;
	/**AllLocationsecondList**/
	public static final String ALL_LOCATION_SECOND_LIST = "all_location_second_list";
	/**Location second listParam**/
	public static final String ALL_LOCATION_SECOND_LIST_PARAM = "all_location_second_list_param";
	
	private AllLocationsecondListParamSharedPreference() {

	}

	/**
	 * Lazily builds the shared instance. It holds no fields, so only this creation step needs
	 * guarding, which synchronized provides.
	 */
	public static synchronized AllLocationsecondListParamSharedPreference getInstance() {
		//Build AllLocationsecondListParamSharedPreference obj instance
		if (instance == null) {
			instance = new AllLocationsecondListParamSharedPreference();
		}
		return instance;
	}
	
	/**
	 * get ArrayList<UserLocationCity>
	 * @param context
	 * @return
	 */
	public ArrayList<UserLocationCity> getUserLocationItemArrayList(Context context) {
		//get ArrayList<UserLocationCity> params SharedPreferences instance
	    SharedPreferences sp = context.getSharedPreferences(ALL_LOCATION_SECOND_LIST, Context.MODE_PRIVATE);
		//get json string data
		String allLocationListItemArrayListJsonstr = sp.getString(ALL_LOCATION_SECOND_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),"");
		Logger.LOG(TAG, ">>>>>++++++allLocationListItemArrayListJsonstr ==" + allLocationListItemArrayListJsonstr);
		// An absent key yields the "" default from getString rather than null, so the flow
		// continues to Gson.
		if (null == allLocationListItemArrayListJsonstr) {
			return null;
		}
		//ArrayList<UserLocationCity>
		ArrayList<UserLocationCity> locationListItemArrayList = new ArrayList<UserLocationCity>();
		Gson gson = new Gson();
		// Gson maps an empty string to null, and that null is returned when no list is saved. For
		// the List type Gson builds an ArrayList, so the assignment holds at runtime. A
		// JsonSyntaxException leaves the empty list created above as the result.
		try {
			//json to ArrayList<UserLocationCity>
			locationListItemArrayList = gson.fromJson(allLocationListItemArrayListJsonstr, new TypeToken<List<UserLocationCity>>() {}.getType());
		}catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======starInfoListItemArrayList ==" + locationListItemArrayList);
		//return ArrayList<UserLocationCity>
		return locationListItemArrayList;
	}
	
	/**
	 * put ArrayList<UserLocationCity>
	 * @param context
	 * @param allLocationItemArrayList
	 */
	public void setUserLocationItemArrayList(Context context, ArrayList<UserLocationCity> allLocationItemArrayList) {
		// Only a non-empty list is stored. Null or size 0 returns early and leaves any earlier
		// list for this user untouched.
		if (null == allLocationItemArrayList || !(allLocationItemArrayList.size() > 0)) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userLocationListItemArrayList == null>>>>>>");
			return;
		}
		//get ArrayList<UserLocationCity> params SharedPreferences instance
	    SharedPreferences sp = context.getSharedPreferences(ALL_LOCATION_SECOND_LIST, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		String allLocationListItemArrayListJsonstr = "";
		Gson gson = new Gson();
		//ArrayList<UserLocationCity> to json string
		allLocationListItemArrayListJsonstr = gson.toJson(allLocationItemArrayList);
		// Example: with user id 42 the JSON is stored under "all_location_second_list_param_42".
		if (null != allLocationListItemArrayListJsonstr) {
			Logger.LOG(TAG, ">>>>>=====allLocationListItemArrayListJsonstr ==" + allLocationListItemArrayListJsonstr.toString());
			//set json data
			editor.putString(ALL_LOCATION_SECOND_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), allLocationListItemArrayListJsonstr);
			// This is a synchronous write, so a getter called afterwards sees the new value. The
			// boolean success result is not checked.
			editor.commit();
		} else {
			Logger.LOG(TAG, ">>>>>=====allLocationListItemArrayListJsonstr == null>>>>>>");
		}
	}
}
