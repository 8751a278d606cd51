/*
 * Persists two integer settings for the homepage movie-library tip in the preferences file
 * COMMON_MOVIE_TIP_INFO_PARAM. It opens that file through MultiprocessSharedPreferences on every
 * call instead of keeping it in a field. Each getter reads its key with a fixed default and logs
 * the value, and each setter opens an editor, puts one int and commits. The singleton carries no
 * state, so getInstance() only gives callers a shared handle.
 */
package com.ixrivex.android.config.sharedpreference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivex.android.util.MultiprocessSharedPreferences;
import com.ixrivex.android.util.logger.Logger;

public class UsercommonmovieTipSharedPreference {

	/**
	 * Key of the tip value; getHomePageMovieLibraryTipParam returns 1 for it until a value has
	 * been stored.
	 */
	public static final String FEED_PAGE_DEFAULT_HOMEPAGE_MOVIE_LIBRARY_TIP = "feed_page_default_homepage_movie_library_tip";
	/**
	 * Key of the found-state value; its getter falls back to 0, so an untouched install reads tip
	 * 1 and found state 0.
	 */
	public static final String FEED_PAGE_DEFAULT_HOMEPAGE_MOVIE_LIBRARY_FOUND_STATE = "feed_page_default_homepage_movie_library_found_state";

	private static final String TAG = "UsercommonmovieTipSharedPreference";

	public static final String COMMON_MOVIE_TIP_INFO_PARAM = "common_movie_tip_info_param";

	private static UsercommonmovieTipSharedPreference instance;

	private UsercommonmovieTipSharedPreference() {
	}

	/**
	 * Synchronized so two threads calling it at once cannot each create an instance; the first
	 * call builds it and later calls return the same object.
	 */
	public static synchronized UsercommonmovieTipSharedPreference getInstance() {
		if (instance == null) {
			instance = new UsercommonmovieTipSharedPreference();
		}
		return instance;
	}

	public int getHomePageMovieLibraryTipParam(Context context) {
		int defaultHomepageMovieLibraryTipParam = MultiprocessSharedPreferences.getSharedPreferences(context,COMMON_MOVIE_TIP_INFO_PARAM,
				Activity.MODE_PRIVATE).getInt(FEED_PAGE_DEFAULT_HOMEPAGE_MOVIE_LIBRARY_TIP, 1);
		
		Logger.LOG(TAG, ">>>>>++++++defaultHomepageMovieLibraryTipParam ==" + defaultHomepageMovieLibraryTipParam);
		return defaultHomepageMovieLibraryTipParam;
	}

	public void setHomePageMovieLibraryTipParam(Context context, int defaultHomepageMovieLibraryTipParam) {
		Logger.LOG(TAG, ">>>>>++++++defaultHomepageMovieLibraryTipParam ==" + defaultHomepageMovieLibraryTipParam);
		SharedPreferences ap = MultiprocessSharedPreferences.getSharedPreferences(context,COMMON_MOVIE_TIP_INFO_PARAM,
				Activity.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = ap.edit();
		editor.putInt(FEED_PAGE_DEFAULT_HOMEPAGE_MOVIE_LIBRARY_TIP, defaultHomepageMovieLibraryTipParam);
		editor.commit();
	}

	public int getHomePageMovieLibraryFoundstateParam(Context context) {
		int defaultHomepageMovieLibraryFoundstateParam = MultiprocessSharedPreferences.getSharedPreferences(context,COMMON_MOVIE_TIP_INFO_PARAM,
				Activity.MODE_PRIVATE).getInt(FEED_PAGE_DEFAULT_HOMEPAGE_MOVIE_LIBRARY_FOUND_STATE, 0);
		
		Logger.LOG(TAG, ">>>>>++++++defaultHomepageMovieLibraryFoundstateParam ==" + defaultHomepageMovieLibraryFoundstateParam);
		return defaultHomepageMovieLibraryFoundstateParam;
	}

	public void setHomePageMovieLibraryFoundstateParam(Context context, int defaultHomepageMovieLibraryFoundstateParam) {
		SharedPreferences ap = MultiprocessSharedPreferences.getSharedPreferences(context,COMMON_MOVIE_TIP_INFO_PARAM,
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = ap.edit();
		editor.putInt(FEED_PAGE_DEFAULT_HOMEPAGE_MOVIE_LIBRARY_FOUND_STATE, defaultHomepageMovieLibraryFoundstateParam);
		editor.commit();
	}
}
