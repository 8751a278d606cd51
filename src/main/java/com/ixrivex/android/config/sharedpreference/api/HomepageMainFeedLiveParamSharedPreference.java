/*
 * Caches several lists of IdolLive entries, plus a refresh-time string for most of them, in one
 * private SharedPreferences file, with separate entries for each signed-in user. Each list setter
 * turns a non-empty list into Gson JSON and commits it, or writes an empty string when the list is
 * null or empty. Each list getter reads that JSON back and parses it into an ArrayList. The time
 * methods keep a plain string beside the lists under matching SYSTIME keys, and the homepage
 * variants add an integer index to the key so that several homepage lists can exist side by side.
 * Every read and write builds its key from the current user id at call time, so switching users
 * changes which entries are used without clearing the old ones.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName HomepageMainFeedLiveParamSharedPreference
 */
public class HomepageMainFeedLiveParamSharedPreference {
	/**
	 * Tag for the Logger.LOG calls below; the list methods log whole JSON payloads under it.
	 */
	private static final String TAG = "HomepageMainFeedLiveParamSharedPreference";

	/**
	 * Key prefix for the integer written by setHomePageFeedVideoLiveMode. Like the other prefixes
	 * that end in an underscore, the user id is appended directly, so a user id of 42 gives
	 * home_page_main_feed_video_live_new_type_42.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE = "home_page_main_feed_video_live_new_type_";

	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_PARAM = "home_page_main_feed_video_live_new_last_mode_param";//模式

	/**
	 * Each list key has a SYSTIME partner with the same suffix rule, so a list and its time string
	 * are separate entries that are written by separate calls and can fall out of step.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_LIST_PARAM = "home_page_main_feed_video_live_new_last_list_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_LIST_SYSTIME = "home_page_main_feed_video_live_new_last_list_systime_";

	/**
	 * Key pair for the "last all" list, kept apart from the "last" pair above even though both
	 * hold the same IdolLive JSON format.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_ALL_LIST_PARAM = "home_page_main_feed_video_live_new_last_all_list_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_ALL_LIST_SYSTIME = "home_page_main_feed_video_live_new_last_all_list_systime_";

	/**
	 * Key pair for the "on" list, read and written by getHomePageFeedVideoLiveOnList and its
	 * setter, with its time string in the SYSTIME entry.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_ON_LIST_PARAM = "home_page_main_feed_video_live_new_on_list_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_ON_LIST_SYSTIME = "home_page_main_feed_video_live_new_on_list_systime_";

	/**
	 * Key pair for the "trailer all" list, separate from the plain trailer pair below.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_ALL_LIST_PARAM = "home_page_main_feed_video_live_new_trailer_all_list_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_ALL_LIST_SYSTIME = "home_page_main_feed_video_live_new_trailer_all_list_systime_";

	/**
	 * Key pair for the plain trailer list, the one handled by getHomePageFeedVideoLiveTrailerList
	 * and setHomePageFeedVideoLiveTrailerList.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_LIST_PARAM = "home_page_main_feed_video_live_new_trailer_list_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_LIST_SYSTIME = "home_page_main_feed_video_live_new_trailer_list_systime_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_PARAM = "home_page_main_feed_video_live_new_trailer_mode_param";



	/****************首页**********************/
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_HOMEPAGE_LIST_PARAM = "home_page_main_feed_video_live_new_homepage_list_param";
	/**
	 * Unlike the prefixes above, the homepage prefixes have no trailing underscore; the homepage
	 * methods insert "_" + index + "_" before the user id themselves.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_HOMEPAGE_LIST_SYSTIME = "home_page_main_feed_video_live_new_homepage_list_systime";
	/****************首页**********************/

	public static final String HOME_PAGE_MAIN_FEED_LIVE_PARAM = "home_page_main_feed_live_param_v_100418";
	/**
	 * Lazily created single instance. The class keeps no per-instance fields, so the instance only
	 * groups the methods, and all data lives in the SharedPreferences file.
	 */
	private static HomepageMainFeedLiveParamSharedPreference instance;

	/**
	 * Synchronized, so two threads making the first call at the same moment cannot create two
	 * instances. Every later call returns the same object.
	 */
	public static synchronized HomepageMainFeedLiveParamSharedPreference getInstance() {
		if (null == instance) {
			instance = new HomepageMainFeedLiveParamSharedPreference();

		}
		return instance;
	}

	/**
	 * Private, so instances come only from getInstance.
	 */
	private HomepageMainFeedLiveParamSharedPreference() {

	}

	/**
	 * Reads the JSON stored under the trailer-list key for the current user and parses it with
	 * Gson. The default is an empty string, and Gson returns null for empty input, so a key that
	 * was never written, or was cleared by the setter, yields null rather than an empty list.
	 * Malformed JSON instead yields the empty ArrayList created before the try block. Callers must
	 * handle null, empty and filled results.
	 */
	public ArrayList<IdolLive> getHomePageFeedVideoLiveTrailerList(Context context) {
		SharedPreferences share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE);
		// The user id is looked up on every call, so this reads whichever user is current at that
		// moment.
		String starPlanVideoLiveTrailerListJsonstr = share.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context) , "");
		Logger.LOG(TAG, ">>>>>++++++starPlanVideoLiveTrailerListJsonstr ==" + starPlanVideoLiveTrailerListJsonstr);
		if (null == starPlanVideoLiveTrailerListJsonstr) {
			return null;
		}

		// Fallback result, kept only when fromJson throws. Otherwise the assignment below replaces
		// it, even when that assignment is null.
		ArrayList<IdolLive> starPlanVideoLiveTrailerList = new ArrayList<>();
		Gson gson = new Gson();
		try {
			// The TypeToken carries the element type at runtime, so Gson builds IdolLive objects
			// instead of generic maps. For a List type Gson creates an ArrayList, which fits the
			// declared return type.
			starPlanVideoLiveTrailerList = gson.fromJson(starPlanVideoLiveTrailerListJsonstr,
					new TypeToken<List<IdolLive>>() {
					}.getType());
		} catch (JsonSyntaxException e) {
			// Only JsonSyntaxException is caught; it is printed, and the method goes on to return
			// the empty fallback list.
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======starPlanVideoLiveTrailerList ==" + starPlanVideoLiveTrailerList);

		// Returns null for an absent or cleared entry, an empty list after a parse error, or the
		// parsed list.
		return starPlanVideoLiveTrailerList;
	}

	/**
	 * Follows the same read path as the trailer getter, but for the "on" list key. An absent or
	 * cleared entry returns null, and a parse error returns an empty list.
	 */
	public ArrayList<IdolLive> getHomePageFeedVideoLiveOnList(Context context) {
		SharedPreferences share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE);
		String starPlanVideoLiveOnListJsonstr = share.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_ON_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context) , "");
		Logger.LOG(TAG, ">>>>>++++++starPlanVideoLiveOnListJsonstr ==" + starPlanVideoLiveOnListJsonstr);
		if (null == starPlanVideoLiveOnListJsonstr) {
			return null;
		}

		ArrayList<IdolLive> starPlanVideoLiveOnList = new ArrayList<>();
		Gson gson = new Gson();
		try {
			starPlanVideoLiveOnList = gson.fromJson(starPlanVideoLiveOnListJsonstr,
					new TypeToken<List<IdolLive>>() {
					}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======starPlanVideoLiveOnList ==" + starPlanVideoLiveOnList);

		return starPlanVideoLiveOnList;
	}

	/**
	 * Follows the same read path for the "trailer all" key. This is independent of the plain
	 * trailer list, so one can be filled while the other is null.
	 */
	public ArrayList<IdolLive> getHomePageFeedVideoLiveTrailerAllList(Context context) {
		SharedPreferences share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE);
		String starPlanVideoLiveTrailerListJsonstr = share.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_ALL_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context) , "");
		Logger.LOG(TAG, ">>>>>++++++starPlanVideoLiveTrailerListJsonstr ==" + starPlanVideoLiveTrailerListJsonstr);
		if (null == starPlanVideoLiveTrailerListJsonstr) {
			return null;
		}

		ArrayList<IdolLive> starPlanVideoLiveTrailerList = new ArrayList<>();
		Gson gson = new Gson();
		try {
			starPlanVideoLiveTrailerList = gson.fromJson(starPlanVideoLiveTrailerListJsonstr,
					new TypeToken<List<IdolLive>>() {
					}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======starPlanVideoLiveTrailerList ==" + starPlanVideoLiveTrailerList);

		return starPlanVideoLiveTrailerList;
	}



	/**
	 * Follows the same read path for the "last" list key of the current user.
	 */
	public ArrayList<IdolLive> getHomePageFeedVideoLiveLastList(Context context) {
		SharedPreferences share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE);
		String starPlanVideoLiveLastListJsonstr = share.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context) , "");
		Logger.LOG(TAG, ">>>>>++++++starPlanVideoLiveLastListJsonstr ==" + starPlanVideoLiveLastListJsonstr);
		if (null == starPlanVideoLiveLastListJsonstr) {
			return null;
		}

		ArrayList<IdolLive> starPlanVideoLiveLastList = new ArrayList<>();
		Gson gson = new Gson();
		try {
			starPlanVideoLiveLastList = gson.fromJson(starPlanVideoLiveLastListJsonstr,
					new TypeToken<List<IdolLive>>() {
					}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======starPlanVideoLiveLastList ==" + starPlanVideoLiveLastList);

		return starPlanVideoLiveLastList;
	}

	/**
	 * Follows the same read path for the "last all" list key of the current user.
	 */
	public ArrayList<IdolLive> getHomePageFeedVideoLiveLastAllList(Context context) {
		SharedPreferences share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE);
		String starPlanVideoLiveLastListJsonstr = share.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_ALL_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context) , "");
		Logger.LOG(TAG, ">>>>>++++++starPlanVideoLiveLastListJsonstr ==" + starPlanVideoLiveLastListJsonstr);
		if (null == starPlanVideoLiveLastListJsonstr) {
			return null;
		}

		ArrayList<IdolLive> starPlanVideoLiveLastList = new ArrayList<>();
		Gson gson = new Gson();
		try {
			starPlanVideoLiveLastList = gson.fromJson(starPlanVideoLiveLastListJsonstr,
					new TypeToken<List<IdolLive>>() {
					}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======starPlanVideoLiveLastList ==" + starPlanVideoLiveLastList);

		return starPlanVideoLiveLastList;
	}

	/**
	 * Writes the trailer list for the current user. A non-empty list is stored as JSON. A null or
	 * empty list stores an empty string, which the matching getter turns into null. For example,
	 * passing an empty ArrayList here makes the next getHomePageFeedVideoLiveTrailerList call
	 * return null, not an empty list.
	 */
	public void setHomePageFeedVideoLiveTrailerList(Context context, ArrayList<IdolLive> starPlanVideoLiveTrailerList) {
		// The null test comes first, so size() is never called on a null list.
		if (null != starPlanVideoLiveTrailerList && starPlanVideoLiveTrailerList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoLiveTrailerList != null>>>>>>");
			Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
					Activity.MODE_PRIVATE).edit();
			Gson gson = new Gson();
			// Gson writes each IdolLive's fields as one element of a JSON array. The getter must
			// read it back with the same element type.
			String starPlanVideoLiveTrailerListJsonstr = gson.toJson(starPlanVideoLiveTrailerList);
			if (null != starPlanVideoLiveTrailerListJsonstr) {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoLiveTrailerListJsonstr ==" + starPlanVideoLiveTrailerListJsonstr.toString());
				share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), starPlanVideoLiveTrailerListJsonstr);
				// commit writes synchronously and blocks the calling thread until the file is
				// updated. Its boolean result is not checked.
				share.commit();

			} else {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoLiveTrailerListJsonstr == null>>>>>>");

			}

		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoLiveTrailerList == null>>>>>>");
			Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
					Activity.MODE_PRIVATE).edit();
			// Stores an empty string rather than removing the key. The getter treats both cases
			// the same and returns null.
			share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), "");
			share.commit();
		}
	}

	/**
	 * Same write rule as the trailer setter, for the "on" list key. A non-empty list is stored as
	 * JSON, and a null or empty list is stored as "".
	 */
	public void setHomePageFeedVideoLiveOnList(Context context, ArrayList<IdolLive> starPlanVideoLiveOnList) {
		if (null != starPlanVideoLiveOnList && starPlanVideoLiveOnList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoLiveOnList != null>>>>>>");
			Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
					Activity.MODE_PRIVATE).edit();
			Gson gson = new Gson();
			String starPlanVideoLiveOnListJsonstr = gson.toJson(starPlanVideoLiveOnList);
			if (null != starPlanVideoLiveOnListJsonstr) {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoLiveOnListJsonstr ==" + starPlanVideoLiveOnListJsonstr.toString());
				share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_ON_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), starPlanVideoLiveOnListJsonstr);
				share.commit();

			} else {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoLiveOnListJsonstr == null>>>>>>");

			}

		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoLiveOnList == null>>>>>>");
			Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
					Activity.MODE_PRIVATE).edit();
			share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_ON_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), "");
			share.commit();
		}
	}

	/**
	 * Same write rule for the "trailer all" key. It leaves the plain trailer entry untouched.
	 */
	public void setHomePageFeedVideoLiveTrailerAllList(Context context, ArrayList<IdolLive> starPlanVideoLiveTrailerList) {
		if (null != starPlanVideoLiveTrailerList && starPlanVideoLiveTrailerList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoLiveTrailerList != null>>>>>>");
			Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
					Activity.MODE_PRIVATE).edit();
			Gson gson = new Gson();
			String starPlanVideoLiveTrailerListJsonstr = gson.toJson(starPlanVideoLiveTrailerList);
			if (null != starPlanVideoLiveTrailerListJsonstr) {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoLiveTrailerListJsonstr ==" + starPlanVideoLiveTrailerListJsonstr.toString());
				share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_ALL_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), starPlanVideoLiveTrailerListJsonstr);
				share.commit();

			} else {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoLiveTrailerListJsonstr == null>>>>>>");

			}

		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoLiveTrailerList == null>>>>>>");
			Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
					Activity.MODE_PRIVATE).edit();
			share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_ALL_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), "");
			share.commit();
		}
	}




	/**
	 * Same write rule for the "last" list key of the current user.
	 */
	public void setHomePageFeedVideoLiveLastList(Context context, ArrayList<IdolLive> starPlanVideoLiveLastList) {
		if (null != starPlanVideoLiveLastList && starPlanVideoLiveLastList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoLiveLastList != null>>>>>>");
			Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
					Activity.MODE_PRIVATE).edit();
			Gson gson = new Gson();
			String starPlanVideoLiveLastListJsonstr = gson.toJson(starPlanVideoLiveLastList);
			if (null != starPlanVideoLiveLastListJsonstr) {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoLiveLastListJsonstr ==" + starPlanVideoLiveLastListJsonstr.toString());
				share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), starPlanVideoLiveLastListJsonstr);
				share.commit();

			} else {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoLiveLastListJsonstr == null>>>>>>");

			}

		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoLiveLastList == null>>>>>>");
			Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
					Activity.MODE_PRIVATE).edit();
			share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), "");
			share.commit();
		}
	}

	/**
	 * Same write rule for the "last all" list key of the current user.
	 */
	public void setHomePageFeedVideoLiveLastAllList(Context context, ArrayList<IdolLive> starPlanVideoLiveLastList) {
		if (null != starPlanVideoLiveLastList && starPlanVideoLiveLastList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoLiveLastList != null>>>>>>");
			Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
					Activity.MODE_PRIVATE).edit();
			Gson gson = new Gson();
			String starPlanVideoLiveLastListJsonstr = gson.toJson(starPlanVideoLiveLastList);
			if (null != starPlanVideoLiveLastListJsonstr) {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoLiveLastListJsonstr ==" + starPlanVideoLiveLastListJsonstr.toString());
				share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_ALL_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), starPlanVideoLiveLastListJsonstr);
				share.commit();

			} else {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoLiveLastListJsonstr == null>>>>>>");

			}

		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoLiveLastList == null>>>>>>");
			Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
					Activity.MODE_PRIVATE).edit();
			share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_ALL_LIST_PARAM+UserParamSharedPreference.getInstance().getUserId(context), "");
			share.commit();
		}
	}

	/**
	 * Returns the time string saved for the trailer list, or "" when none was saved. The value is
	 * never parsed here, so its format is whatever the setter received.
	 */
	public String getHomePageFeedVideoLiveTrailerListsysTime(Context context) {

		SharedPreferences share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE);
		// The SYSTIME key uses the same user-id suffix as the list key, so each user has a
		// separate time.
		String homepageFeedVideoLivesysTime = share
				.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_LIST_SYSTIME+UserParamSharedPreference.getInstance().getUserId(context), "");

		Logger.LOG(TAG, ">>>>>++++++videoLivesysTime ==" + homepageFeedVideoLivesysTime);

		return homepageFeedVideoLivesysTime;
	}


	/**
	 * Stores the string as-is. With SharedPreferences, putString with a null value removes the
	 * key, after which the getter returns "".
	 */
	public void setHomePageFeedVideoLiveTrailerListsysTime(Context context, String homepageFeedVideoLivesysTime) {
		Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE).edit();
		share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_LIST_SYSTIME+UserParamSharedPreference.getInstance().getUserId(context),
				homepageFeedVideoLivesysTime);
		// Committed on its own, separate from the list commit, so a caller that saves both makes
		// two synchronous writes.
		share.commit();
	}

	/**
	 * Returns the time string for the "trailer all" list, with "" when it is unset.
	 */
	public String getHomePageFeedVideoLiveTrailerAllListsysTime(Context context) {

		SharedPreferences share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE);
		String homepageFeedVideoLivesysTime = share
				.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_ALL_LIST_SYSTIME+UserParamSharedPreference.getInstance().getUserId(context), "");

		Logger.LOG(TAG, ">>>>>++++++videoLivesysTime ==" + homepageFeedVideoLivesysTime);

		return homepageFeedVideoLivesysTime;
	}


	/**
	 * Stores the "trailer all" time string unchanged and commits it synchronously.
	 */
	public void setHomePageFeedVideoLiveTrailerAllListsysTime(Context context, String homepageFeedVideoLivesysTime) {
		Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE).edit();
		share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_ALL_LIST_SYSTIME+UserParamSharedPreference.getInstance().getUserId(context),
				homepageFeedVideoLivesysTime);
		share.commit();
	}

	/**
	 * Returns the time string for the "on" list, with "" when it is unset.
	 */
	public String getHomePageFeedVideoLiveOnListsysTime(Context context) {

		SharedPreferences share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE);
		String homepageFeedVideoLivesysTime = share
				.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_ON_LIST_SYSTIME+UserParamSharedPreference.getInstance().getUserId(context), "");

		Logger.LOG(TAG, ">>>>>++++++videoLivesysTime ==" + homepageFeedVideoLivesysTime);

		return homepageFeedVideoLivesysTime;
	}


	/**
	 * Stores the "on" list time string unchanged and commits it synchronously.
	 */
	public void setHomePageFeedVideoLiveOnListsysTime(Context context, String homepageFeedVideoLivesysTime) {
		Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE).edit();
		share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_ON_LIST_SYSTIME+UserParamSharedPreference.getInstance().getUserId(context),
				homepageFeedVideoLivesysTime);
		share.commit();
	}


	/**
	 * Returns the time string for the "last" list, with "" when it is unset.
	 */
	public String getHomePageFeedVideoLiveLastListsysTime(Context context) {

		SharedPreferences share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE);
		String homepageFeedVideoLivesysTime = share
				.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_LIST_SYSTIME+UserParamSharedPreference.getInstance().getUserId(context), "");

		Logger.LOG(TAG, ">>>>>++++++videoLivesysTime ==" + homepageFeedVideoLivesysTime);

		return homepageFeedVideoLivesysTime;
	}


	/**
	 * Stores the "last" list time string unchanged and commits it synchronously.
	 */
	public void setHomePageFeedVideoLiveLastListsysTime(Context context, String homepageFeedVideoLivesysTime) {
		Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE).edit();
		share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_LIST_SYSTIME+UserParamSharedPreference.getInstance().getUserId(context),
				homepageFeedVideoLivesysTime);
		share.commit();
	}

	/**
	 * Returns the time string for the "last all" list, with "" when it is unset.
	 */
	public String getHomePageFeedVideoLiveLastAllListsysTime(Context context) {

		SharedPreferences share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE);
		String homepageFeedVideoLivesysTime = share
				.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_ALL_LIST_SYSTIME+UserParamSharedPreference.getInstance().getUserId(context), "");

		Logger.LOG(TAG, ">>>>>++++++videoLivesysTime ==" + homepageFeedVideoLivesysTime);

		return homepageFeedVideoLivesysTime;
	}


	/**
	 * Stores the "last all" time string unchanged and commits it synchronously.
	 */
	public void setHomePageFeedVideoLiveLastAllListsysTime(Context context, String homepageFeedVideoLivesysTime) {
		Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE).edit();
		share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_ALL_LIST_SYSTIME+UserParamSharedPreference.getInstance().getUserId(context),
				homepageFeedVideoLivesysTime);
		share.commit();
	}

	/**
	 * Stores an int under the type key for the current user, with a synchronous commit like the
	 * other setters.
	 */
	public void setHomePageFeedVideoLiveMode(Context context, int homepageFeedVideoMode) {
		Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE).edit();
		share.putInt(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE+UserParamSharedPreference.getInstance().getUserId(context),
				homepageFeedVideoMode);
		share.commit();
	}




	/**
	 * Same read path as the other list getters, but the key includes newIndex, so each index is a
	 * separate cache. For index 2 and a user id of 42, the key is
	 * home_page_main_feed_video_live_new_homepage_list_param_2_42.
	 */
	public ArrayList<IdolLive> getHomePageFeedVideoLiveHomepageList(Context context, int newIndex) {
		SharedPreferences share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE);
		// The getter and setter must be given the same index. Any other index reads a different
		// entry, which is null when it was never written.
		String starPlanVideoLiveOnListJsonstr = share.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_HOMEPAGE_LIST_PARAM+"_"+newIndex+"_"+UserParamSharedPreference.getInstance().getUserId(context) , "");
		Logger.LOG(TAG, ">>>>>++++++starPlanVideoLiveOnListJsonstr ==" + starPlanVideoLiveOnListJsonstr);
		if (null == starPlanVideoLiveOnListJsonstr) {
			return null;
		}

		ArrayList<IdolLive> starPlanVideoLiveOnList = new ArrayList<>();
		Gson gson = new Gson();
		try {
			// As in the other getters, an empty stored string makes fromJson return null, and that
			// null replaces the fallback list.
			starPlanVideoLiveOnList = gson.fromJson(starPlanVideoLiveOnListJsonstr,
					new TypeToken<List<IdolLive>>() {
					}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======starPlanVideoLiveOnList ==" + starPlanVideoLiveOnList);

		return starPlanVideoLiveOnList;
	}

	/**
	 * Writes one homepage list under its index, following the same rule as the other setters: JSON
	 * for a non-empty list, "" for a null or empty one.
	 */
	public void setHomePageFeedVideoLiveHomepageList(Context context, ArrayList<IdolLive> starPlanVideoLiveList, int newIndex) {
		if (null != starPlanVideoLiveList && starPlanVideoLiveList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoLiveOnList != null>>>>>>");
			Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
					Activity.MODE_PRIVATE).edit();
			Gson gson = new Gson();
			String starPlanVideoLiveMainListJsonstr = gson.toJson(starPlanVideoLiveList);
			if (null != starPlanVideoLiveMainListJsonstr) {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoLiveOnListJsonstr ==" + starPlanVideoLiveMainListJsonstr.toString());
				// The key is built the same way as in the getter: prefix, "_", index, "_", user
				// id.
				share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_HOMEPAGE_LIST_PARAM+"_"+newIndex+"_"+UserParamSharedPreference.getInstance().getUserId(context), starPlanVideoLiveMainListJsonstr);
				share.commit();

			} else {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoLiveOnListJsonstr == null>>>>>>");

			}

		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoLiveOnList == null>>>>>>");
			Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
					Activity.MODE_PRIVATE).edit();
			// Clearing one index leaves the lists stored under other indexes as they were.
			share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_HOMEPAGE_LIST_PARAM+"_"+newIndex+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
			share.commit();
		}
	}

	/**
	 * Returns the time string for one homepage index, or "" when none was saved for that index and
	 * user.
	 */
	public String getHomePageFeedVideoLiveHomepageListsysTime(Context context, int newIndex) {

		SharedPreferences share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE);
		String videoLivesysTime = share
				.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_HOMEPAGE_LIST_SYSTIME+"_"+newIndex+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");

		Logger.LOG(TAG, ">>>>>++++++videoLivesysTime ==" + videoLivesysTime);

		return videoLivesysTime;
	}


	/**
	 * The parameters are ordered context, time, index, while the getter takes context, index. Both
	 * build the same key for the same index.
	 */
	public void setHomePageFeedVideoLiveHomepageListsysTime(Context context, String videoLivesysTime, int newIndex) {
		Editor share = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_LIVE_PARAM,
				Activity.MODE_PRIVATE).edit();
		share.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_HOMEPAGE_LIST_SYSTIME+"_"+newIndex+"_"+UserParamSharedPreference.getInstance().getUserId(context),
				videoLivesysTime);
		share.commit();

	}
}
