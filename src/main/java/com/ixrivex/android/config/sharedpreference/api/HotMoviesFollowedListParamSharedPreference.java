/*
 * Caches the current user's followed movie list as one JSON string in a private SharedPreferences
 * file. The key is the list prefix, an underscore, and the user id read from
 * UserParamSharedPreference at call time. The setter serialises a list with Gson and commits it,
 * and the getter parses it back into Movie objects. Access goes through a lazily created singleton
 * that holds no state.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class HotMoviesFollowedListParamSharedPreference {

	public static final String HOT_MOVIES_FOLLOWED_LIST="hot_movies_followed_list";
	public static final String HOT_MOVIES_FOLLOWED_LIST_PARAM="hot_movies_followed_list_param";
	private static HotMoviesFollowedListParamSharedPreference instance;
	private HotMoviesFollowedListParamSharedPreference(){
		
	}
	/**
	 * Synchronized so concurrent first calls cannot create two instances.
	 */
	public synchronized static HotMoviesFollowedListParamSharedPreference getInstance(){
		if(instance==null){
			instance=new HotMoviesFollowedListParamSharedPreference();
		}
		return instance;
		
	}
	
   private static final String TAG="HotMoviesFollowedListParamSharedPreference";
   
	/**
	 * When nothing is stored, the empty default passes to Gson, which yields null, so the caller
	 * gets null. On malformed JSON the stack trace is printed and the empty list created
	 * beforehand is returned.
	 */
	public ArrayList<Movie> getHotMoviesFollowedListArrayList(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(HOT_MOVIES_FOLLOWED_LIST, Context.MODE_PRIVATE);
		ArrayList<Movie> movieArrayList = null;
		Logger.LOG(TAG, ">>>>>++++++hotMoviesFollowedListJsonstr param ==" +HOT_MOVIES_FOLLOWED_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(context));
		String hotMoviesFollowedListJsonstr = sharedPreferences.getString(HOT_MOVIES_FOLLOWED_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++hotMoviesFollowedListJsonstr ==" + hotMoviesFollowedListJsonstr);
		if (null == hotMoviesFollowedListJsonstr)
			return null;
		movieArrayList = new ArrayList<Movie>();
		Gson gson = new Gson();
		try {
			movieArrayList = gson.fromJson(hotMoviesFollowedListJsonstr, new TypeToken<List<Movie>>() {
			}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======hotMoviesFollowedArrayList ==" + movieArrayList);
		return movieArrayList;
	}

	/**
	 * A null list clears the stored text for the current user; any other list is serialised and
	 * committed in place of the old one.
	 */
	public void setHotMoviesFollowedListArrayList(Context context, ArrayList<Movie> movieArrayList) {
		if (movieArrayList == null ||   movieArrayList.size()<0){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====hotMoviesFollowedArrayList == null>>>>>>");
			Logger.LOG(TAG, ">>>>>++++++hotMoviesFollowedListJsonstr param ==" +HOT_MOVIES_FOLLOWED_LIST_PARAM+"_"+UserParamSharedPreference.getInstance().getUserId(context));
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOT_MOVIES_FOLLOWED_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(HOT_MOVIES_FOLLOWED_LIST_PARAM+"_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
			SharedPreferences sharedPreferencese = context.getSharedPreferences(HOT_MOVIES_FOLLOWED_LIST, Context.MODE_PRIVATE);
			SharedPreferences.Editor editore = sharedPreferencese.edit();
			// String concatenation turns a null user id into the text "null", so this also clears
			// a list that was stored while getUserId returned null.
			editore.putString(HOT_MOVIES_FOLLOWED_LIST_PARAM+"_"+"null", "");
			editore.commit();
			return;
		}
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(HOT_MOVIES_FOLLOWED_LIST, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		Gson gson = new Gson();
		String hotMoviesFollowedArrayListJsonstr = gson.toJson(movieArrayList);
		if (hotMoviesFollowedArrayListJsonstr != null) {
			Logger.LOG(TAG, ">>>>>=====hotMoviesFollowedArrayListJsonstr ==" + hotMoviesFollowedArrayListJsonstr.toString());
			// Same key as the one read in getHotMoviesFollowedListArrayList, so the list is found
			// only while the user id is unchanged between write and read.
			editor.putString(HOT_MOVIES_FOLLOWED_LIST_PARAM+"_" + UserParamSharedPreference.getInstance().getUserId(context), hotMoviesFollowedArrayListJsonstr);
			editor.commit();
		} else {
			Logger.LOG(TAG, ">>>>>=====hotMoviesFollowedArrayListJsonstr == null>>>>>>");
		}

	}

}
