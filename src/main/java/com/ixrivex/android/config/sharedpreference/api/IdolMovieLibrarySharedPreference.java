/*
 * Keeps one GetHotMoviesResponse as a JSON string under a single fixed key in its own preferences
 * file. No user id is added to the key, so all users share the same saved value.
 * setGetHotMoviesResponse writes it and getHotMovieResponse parses it back with Gson.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrivex.android.apis.GetHotMoviesResponse;
import com.ixrivex.android.util.logger.Logger;

public class IdolMovieLibrarySharedPreference {
	
    private static final String TAG = "IdolMovieLibrarySharedPreference";

    private static IdolMovieLibrarySharedPreference instance = null;
    
    private IdolMovieLibrarySharedPreference(){
    	
    }

    /**
     * The whole method is synchronized, so every call takes the class lock; the instance is
     * created only on the first call.
     */
    public static synchronized IdolMovieLibrarySharedPreference getInstance() {
        if (null == instance) {
        	instance = new IdolMovieLibrarySharedPreference();
        }
        return instance;
    }

    public final static String IDOL_MOVIE_LIBRARY_PARAM = "idol_movie_library_param_";
    public final static String IDOL_MOVIE_LIBRARY_HOT_MOVIE = "idol_movie_library_hot_movie"; //这里放用的是热门电影
    public final static String IDOL_MOVIE_LIBRARY_MY_ATTENTION = "idol_movie_library_my_attention";
    
    /**
     * Returns null when nothing has been saved, since Gson parses the empty default to null, and
     * an empty GetHotMoviesResponse when the saved text is malformed.
     */
    public  GetHotMoviesResponse getHotMovieResponse(Context context) {
        String jsonString = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_PARAM, Context.MODE_PRIVATE).getString(IDOL_MOVIE_LIBRARY_HOT_MOVIE, "");
        Logger.LOG(TAG, ">>>>>jsonString ==" + jsonString);
        GetHotMoviesResponse response = null;
        if (jsonString == null) {
        	return null;
        }else{
        	response = new GetHotMoviesResponse();
        	try {
				response = new Gson().fromJson(jsonString, GetHotMoviesResponse.class);
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
        }
        
        Logger.LOG(TAG, "response ==" + response);
        
        return response;
    }

    public void setGetHotMoviesResponse(Context context, GetHotMoviesResponse response) {
    	// Only a response with a non-null list is saved; otherwise the previously saved response
    	// stays in place unchanged.
    	if (response != null && response.list != null) {
            SharedPreferences settingsValue = context.getSharedPreferences(IDOL_MOVIE_LIBRARY_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settingsValue.edit();
            String jsonString = new Gson().toJson(response);
            if (jsonString != null) {
            	Logger.LOG(TAG, "sonString ==" + jsonString.toString());
            	editor.putString(IDOL_MOVIE_LIBRARY_HOT_MOVIE, jsonString);
            	editor.commit();
			}else{
				Logger.LOG(TAG, "jsonString == null>>>>>>");
			}
		}else{
			Logger.LOG(TAG, "jsonString == null>>>>>>");
		}
    }
    
    
}
