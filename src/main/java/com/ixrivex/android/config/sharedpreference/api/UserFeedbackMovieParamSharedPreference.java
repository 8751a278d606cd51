/*
 * Keeps three feedback fields for a movie in the private preferences file "user_feed_back_movie":
 * a tvcollection id, an episode and an int type. Unlike the other caches in this package, the keys
 * carry no user id, so every user on the device shares one set of values. Each getter reads its
 * key with a fixed default, and each setter commits one value.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivex.android.util.logger.Logger;

public class UserFeedbackMovieParamSharedPreference {
	public static final String USER_FEED_BACK_MOVIE = "user_feed_back_movie";
	/**
	 * These keys are used exactly as written, with no user id or other suffix, so each holds a
	 * single value at a time and a new write replaces it.
	 */
	public static final String USER_FEED_BACK_MOVIE_PARAM_TVCOLLECTION_ID = "user_feed_back_movie_param_tvcollection_id";
	public static final String USER_FEED_BACK_MOVIE_PARAM_EPISODE = "user_feed_back_movie_param_episode";
	public static final String USER_FEED_BACK_MOVIE_PARAM_TYPE = "user_feed_back_movie_param_type";


	private static final String TAG = "UserFeedbackMovieParamSharedPreference";

	private static UserFeedbackMovieParamSharedPreference instance;

	private UserFeedbackMovieParamSharedPreference() {

	}

	public static synchronized UserFeedbackMovieParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new UserFeedbackMovieParamSharedPreference();
		}
		return instance;
	}

	public String getFeedbackTvcollectionId(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FEED_BACK_MOVIE, Context.MODE_PRIVATE);
		// Returns the empty string until a tvcollection id has been saved.
		String tvcollectionId = sharedPreferences.getString(USER_FEED_BACK_MOVIE_PARAM_TVCOLLECTION_ID, "");
		Logger.LOG(TAG, ">>>>>++++++tvcollectionId ==" + tvcollectionId);
		return tvcollectionId;
	}

	public void setFeedbackTvcollectionId(Context context, String tvcollectionId) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FEED_BACK_MOVIE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Under Android's putString rule a null id removes the key, so the next read gives the
		// empty default.
		editor.putString(USER_FEED_BACK_MOVIE_PARAM_TVCOLLECTION_ID, tvcollectionId);
		editor.commit();
	}

	public String getEpisode(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FEED_BACK_MOVIE, Context.MODE_PRIVATE);
		// Returns the empty string until an episode has been saved.
		String episode = sharedPreferences.getString(USER_FEED_BACK_MOVIE_PARAM_EPISODE, "");
		Logger.LOG(TAG, ">>>>>++++++episode ==" + episode);
		return episode;
	}

	public void setEpisode(Context context, String episode) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FEED_BACK_MOVIE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(USER_FEED_BACK_MOVIE_PARAM_EPISODE, episode);
		editor.commit();
	}

	public int getType(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FEED_BACK_MOVIE, Context.MODE_PRIVATE);
		// Returns 3 when no type has been saved yet.
		int type = sharedPreferences.getInt(USER_FEED_BACK_MOVIE_PARAM_TYPE, 3);
		Logger.LOG(TAG, ">>>>>++++++type ==" + type);
		return type;
	}

	public void setType(Context context, int type) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FEED_BACK_MOVIE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// commit is synchronous, so getType right after this returns the new value.
		editor.putInt(USER_FEED_BACK_MOVIE_PARAM_TYPE, type);
		editor.commit();
	}

}
