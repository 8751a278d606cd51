/*
 * Caches home-page feed data for each user in one private SharedPreferences file, as JSON text
 * written and read through Gson. A stateless lazy singleton exposes paired get and set methods;
 * each pair builds the same key from a prefix constant plus the current user id from
 * UserParamSharedPreference, sometimes with a mode string or an extra underscore, so each getter
 * reads the key its partner setter writes. Setters serialize and commit synchronously, and store
 * an empty string when given null or an empty list; the JSON getters turn that empty string, or a
 * missing key, back into null. Plain string pairs hold an origin mode and two sys-time markers
 * with no JSON step.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.HomePageMainFeedVideoResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideolive;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideoliveNew;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideolunbotu;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideomovie;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideomv;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideorecommend;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideousershareNew;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no cached data of its own: every call opens the preferences file again and reads or writes
 * straight through. Two calls with the same key in sequence therefore always see each other's
 * result, because commit() finishes writing before it returns.
 */
public class HomepageMainFeedVideoParamSharedPreference {
	/**
	 * Tag passed to Logger by every method; several of them log the full JSON text on each read
	 * and write, so log size grows with the cached feed.
	 */
	private static final String TAG = "HomepageMainFeedVideoParamSharedPreference";
	/**
	 * Set once by getInstance and never cleared; the object carries no fields, so one instance is
	 * enough for all callers.
	 */
	private static HomepageMainFeedVideoParamSharedPreference instance;
	/**
	 * This is the name of the SharedPreferences file, not a key inside it; every method below
	 * opens this same file in MODE_PRIVATE, so all keys in this class share one namespace. The
	 * constants that follow are key prefixes within that file.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_PARAM = "home_page_main_feed_video_param_v_100418";
	/**
	 * Prefix for the main-list sys-time string; its accessors add another "_" before the user id,
	 * so the stored key ends in two underscores, e.g. prefix + "_" + "42" for user id 42.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_MAIN_LIST_SYSTIME_PARAM = "home_page_main_feed_video_main_list_systime_param_";
	/**
	 * Prefix for the live-new sys-time string, combined with "_" and the user id in the same way
	 * as the main-list time above.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LIST_SYSTIME_PARAM = "home_page_main_feed_video_live_new_list_systime_param_";
	/**
	 * Prefix for the whole serialized HomePageMainFeedVideoResponse. It has no trailing underscore
	 * and the user id is appended directly, so user id 42 gives
	 * "home_page_main_feed_response_param42".
	 */
	public static final String HOME_PAGE_MAIN_FEED_RESPONSE_PARAM = "home_page_main_feed_response_param";
	/**
	 * Prefix for the single lunbotu item; the user id is appended right after the trailing
	 * underscore.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LUNBOTU_PARAM = "home_page_main_feed_video_lunbotu_param_";

	/**
	 * Prefix for the per-user origin mode string, whose value also becomes part of the hot and
	 * latest list keys below.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_ORIGIN_MODE_PARAM = "home_page_main_feed_video_origin_mode_param_";
	/**
	 * Prefix for the hot origin list; its accessors append the mode, an underscore and the user
	 * id, so each mode has its own cached list.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_ORIGIN_HOT_LIST_PARAM = "home_page_main_feed_video_origin_hot_list_param_";
	/**
	 * Prefix for the latest origin list, keyed by mode and user id exactly like the hot list.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_ORIGIN_LATEST_LIST_PARAM = "home_page_main_feed_video_origin_latest_list_param_";

	/**
	 * The prefixes from here to the user-share one each hold a single serialized item object,
	 * keyed as prefix + user id.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_PARAM = "home_page_main_feed_video_live_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_RECOMMEND_PARAM = "home_page_main_feed_video_recommend_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_MV_PARAM = "home_page_main_feed_video_mv_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_MOVIE_PARAM = "home_page_main_feed_video_movie_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_PARAM = "home_page_main_feed_video_live_new_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_USER_SHARE_NEW_PARAM = "home_page_main_feed_video_user_share_new_param_";
	/**
	 * The recommend, mv and live list prefixes hold JSON arrays of StarPlanVideoDetailResponse,
	 * keyed as prefix + user id with no extra separator.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_RECOMMEND_LIST_PARAM = "home_page_main_feed_video_recommend_list_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_MV_LIST_PARAM = "home_page_main_feed_video_mv_list_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_LIST_PARAM = "home_page_main_feed_video_live_list_param_";
	/**
	 * The four live-new prefixes hold JSON arrays of IdolLive. Their accessors insert an extra "_"
	 * before the user id, so the key for user 42 is the prefix followed by "_42", giving a double
	 * underscore; any other code reading these entries must build the key the same way.
	 */
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LIST_PARAM = "home_page_main_feed_video_live_new_list_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_LIST_PARAM = "home_page_main_feed_video_live_new_trailer_list_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_ON_LIST_PARAM = "home_page_main_feed_video_live_new_on_list_param_";
	public static final String HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_LIST_PARAM = "home_page_main_feed_video_live_new_last_list_param_";
	
	/**
	 * Private so that getInstance is the only way to obtain the object.
	 */
	private HomepageMainFeedVideoParamSharedPreference() {
	}

	/**
	 * Lazy singleton. The method is synchronized on the class, so two threads calling it at the
	 * same time cannot both see null and create separate instances.
	 */
	public synchronized static HomepageMainFeedVideoParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new HomepageMainFeedVideoParamSharedPreference();
		}
		return instance;
	}

	/**
	 * Reads the cached feed response for the current user. If the key is missing or was cleared,
	 * getString yields "" and Gson returns null for empty input, so the caller gets null;
	 * malformed JSON yields an empty new response object instead.
	 */
	public HomePageMainFeedVideoResponse getHomePageMainFeedVideoResponse(Context context) {
		// The preferences file is reopened on every call rather than held in a field, so the
		// method needs a Context each time.
		SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
		// The user id is looked up on each call, so after a user switch the same method reads a
		// different key and the previous user's entry stays in the file untouched.
		String homePageMainFeedVideoResponseJsonstr = sharedPreferences.getString(HOME_PAGE_MAIN_FEED_RESPONSE_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		// getString is given "" as the default, so a missing key produces "" rather than null; the
		// null case is handled separately from the empty case, which reaches Gson below.
		if (homePageMainFeedVideoResponseJsonstr == null) {
			return null;
		}
		// This fresh object is returned only when parsing throws JsonSyntaxException; on a
		// successful parse, including parsing "", the assignment below replaces it.
		HomePageMainFeedVideoResponse homePageMainFeedVideoResponse = new HomePageMainFeedVideoResponse();
		try {
			// Only JsonSyntaxException is caught; any other exception Gson raises propagates to
			// the caller.
			homePageMainFeedVideoResponse = new Gson().fromJson(homePageMainFeedVideoResponseJsonstr, HomePageMainFeedVideoResponse.class);
		} catch (JsonSyntaxException e) {
			// Malformed stored text is not removed, so every later read fails the same way until a
			// setter overwrites the key.
			e.printStackTrace();
		}

		// Three possible results: the parsed object, null for a missing or cleared entry, or the
		// empty default object after a parse error.
		return homePageMainFeedVideoResponse;
	}

	/**
	 * Writes the response for the current user under the same key the getter reads. A non-null
	 * value is serialized to JSON; null writes "" so that the next read returns null.
	 */
	public void setHomePageMainFeedVideoResponse(Context context,
			HomePageMainFeedVideoResponse homePageMainFeedVideoResponse) {
		// The null branch below acts as the clear operation for this entry; there is no separate
		// remove method.
		if (homePageMainFeedVideoResponse != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// Gson serializes the object's fields by reflection, so the fields of
			// HomePageMainFeedVideoResponse decide what survives the round trip through the cache.
			String homePageMainFeedVideoResponseJsonstr = gson.toJson(homePageMainFeedVideoResponse);
			if (homePageMainFeedVideoResponseJsonstr != null) {
				// Logs the complete JSON text, which can be large for a full feed.
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideoResponseJsonstr ==" + homePageMainFeedVideoResponseJsonstr.toString());
				editor.putString(HOME_PAGE_MAIN_FEED_RESPONSE_PARAM + UserParamSharedPreference.getInstance().getUserId(context), homePageMainFeedVideoResponseJsonstr);
				// commit() writes to disk synchronously and blocks the calling thread; its boolean
				// result is ignored, so a failed write goes unreported here.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideoResponseJsonstr == null>>>>>>");
			}
		} else {
			// Clearing stores an empty string instead of removing the key; the getter maps "" back
			// to null through Gson.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainFeedVideoResponse == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Uses the same key as the write branch, so clearing and writing always target the
			// same entry.
			editor.putString(HOME_PAGE_MAIN_FEED_RESPONSE_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	/**
	 * Reads the cached lunbotu item for the current user. It follows the same flow as the response
	 * getter: missing or cleared entries come back as null, malformed JSON as an empty new object,
	 * and it logs both the raw text and the parsed object.
	 */
	public HomePageMainFeedVideolunbotu getHomePageFeedVideoLunbotuItem(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
		// Key example: user id 42 gives "home_page_main_feed_video_lunbotu_param_42", matching
		// what setHomePageFeedVideoLunbotuItem writes.
		String videoItemLunbotuJsonstr = sharedPreferences.getString(HOME_PAGE_MAIN_FEED_VIDEO_LUNBOTU_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>videoItemLunbotuJsonstr =="+videoItemLunbotuJsonstr);
		// Only a stored null reaches this return; the "" default from a missing key falls through
		// to Gson.
		if (videoItemLunbotuJsonstr == null) {
			return null;
		}
		// Kept only if the parse below throws JsonSyntaxException.
		HomePageMainFeedVideolunbotu homePageMainFeedVideolunbotu = new HomePageMainFeedVideolunbotu();
		try {
			// Parsing "" gives null, which replaces the default object above.
			homePageMainFeedVideolunbotu = new Gson().fromJson(videoItemLunbotuJsonstr, HomePageMainFeedVideolunbotu.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		// Logging a null result prints "null"; a parsed object prints through its toString.
		Logger.LOG(TAG, ">>>>>=======homePageMainFeedVideolunbotu =="+homePageMainFeedVideolunbotu);
		return homePageMainFeedVideolunbotu;
	}

	/**
	 * Saves the lunbotu item as JSON under the per-user key, committing synchronously; passing
	 * null clears it to "".
	 */
	public void setHomePageFeedVideoLunbotuItem(Context context, HomePageMainFeedVideolunbotu homePageMainFeedVideolunbotu) {
		if (homePageMainFeedVideolunbotu != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// The serialized form depends on the fields of HomePageMainFeedVideolunbotu, so
			// renaming or removing a field there makes older cached text lose that value on the
			// next read.
			String homePageMainFeedVideolunbotuJsonstr = gson.toJson(homePageMainFeedVideolunbotu);
			if (homePageMainFeedVideolunbotuJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideolunbotuJsonstr ==" + homePageMainFeedVideolunbotuJsonstr.toString());
				// Same key shape as the getter: prefix followed directly by the user id.
				editor.putString(HOME_PAGE_MAIN_FEED_VIDEO_LUNBOTU_PARAM + UserParamSharedPreference.getInstance().getUserId(context), homePageMainFeedVideolunbotuJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideolunbotuJsonstr == null>>>>>>");
			}
		} else {
			// Null input does not leave the old value in place; it overwrites it with "".
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainFeedVideolunbotu == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// After this write, getHomePageFeedVideoLunbotuItem returns null for the same user.
			editor.putString(HOME_PAGE_MAIN_FEED_VIDEO_LUNBOTU_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	/**
	 * Reads the cached recommend item for the current user, returning null for a missing or
	 * cleared entry, the parsed object otherwise, or an empty new instance if the stored text
	 * cannot be parsed.
	 */
	public HomePageMainFeedVideorecommend getHomePageFeedVideorecommendItem(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
		// The user id is appended straight after the trailing underscore of the prefix, as in the
		// setter.
		String videoItemrecommendJsonstr = sharedPreferences.getString(HOME_PAGE_MAIN_FEED_VIDEO_RECOMMEND_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>videoItemrecommendJsonstr =="+videoItemrecommendJsonstr);
		if (videoItemrecommendJsonstr == null) {
			return null;
		}
		// Fallback value, returned only when parsing throws JsonSyntaxException.
		HomePageMainFeedVideorecommend homePageMainFeedVideorecommend = new HomePageMainFeedVideorecommend();
		try {
			// A successful parse, or parsing "" to null, replaces the fallback object.
			homePageMainFeedVideorecommend = new Gson().fromJson(videoItemrecommendJsonstr, HomePageMainFeedVideorecommend.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======homePageMainFeedVideolunbotu =="+homePageMainFeedVideorecommend);
		return homePageMainFeedVideorecommend;
	}
	/**
	 * Writes the recommend item as JSON for the current user, or "" when given null, and commits
	 * before returning.
	 */
	public void setHomePageFeedVideorecommendItem(Context context, HomePageMainFeedVideorecommend homePageMainFeedVideorecommend) {
		if (homePageMainFeedVideorecommend != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// A non-null object always serializes to some JSON text, which is stored as is.
			String homePageMainFeedVideorecommendJsonstr = gson.toJson(homePageMainFeedVideorecommend);
			if (homePageMainFeedVideorecommendJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideorecommendJsonstr ==" + homePageMainFeedVideorecommendJsonstr.toString());
				editor.putString(HOME_PAGE_MAIN_FEED_VIDEO_RECOMMEND_PARAM + UserParamSharedPreference.getInstance().getUserId(context), homePageMainFeedVideorecommendJsonstr);
				// Synchronous write: the next getter call from any thread sees this value.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideorecommendJsonstr == null>>>>>>");
			}
		} else {
			// Null input clears the cached recommend item.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainFeedVideorecommend == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Empty string rather than removal, so the key remains in the file.
			editor.putString(HOME_PAGE_MAIN_FEED_VIDEO_RECOMMEND_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	/**
	 * Reads the cached mv item for the current user. An empty or missing entry parses to null;
	 * malformed text leaves the empty HomePageMainFeedVideomv created before the try block.
	 */
	public HomePageMainFeedVideomv getHomePageFeedVideomvItem(Context context) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
		// Example key for user id 42: "home_page_main_feed_video_mv_param_42".
		String videoItemmvJsonstr = sharedPreferences.getString(HOME_PAGE_MAIN_FEED_VIDEO_MV_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>videoItemmvJsonstr =="+videoItemmvJsonstr);
		// Covers a stored null only; the "" default is passed on to Gson.
		if (videoItemmvJsonstr == null) {
			return null;
		}
		// Survives only a JsonSyntaxException in the parse that follows.
		HomePageMainFeedVideomv homePageMainFeedVideomv = new HomePageMainFeedVideomv();
		try {
			// 转为单个的
			homePageMainFeedVideomv = new Gson().fromJson(videoItemmvJsonstr, HomePageMainFeedVideomv.class);
		} catch (JsonSyntaxException e) {
			// The exception is printed and swallowed; the caller cannot tell a bad cache entry
			// from an empty object.
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======homePageMainFeedVideomv =="+homePageMainFeedVideomv);
		return homePageMainFeedVideomv;
	}

	/**
	 * Stores the mv item as JSON for the current user, or "" when passed null, using a synchronous
	 * commit.
	 */
	public void setHomePageFeedVideomvItem(Context context, HomePageMainFeedVideomv homePageMainFeedVideomv) {
		if (homePageMainFeedVideomv != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();

			// Serialization uses a new Gson instance per call, so no Gson configuration is shared
			// across methods.
			String homePageMainFeedVideomvJsonstr = gson.toJson(homePageMainFeedVideomv);
			if (homePageMainFeedVideomvJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideomvJsonstr ==" + homePageMainFeedVideomvJsonstr.toString());
				editor.putString(HOME_PAGE_MAIN_FEED_VIDEO_MV_PARAM + UserParamSharedPreference.getInstance().getUserId(context), homePageMainFeedVideomvJsonstr);
				// Blocks until the write reaches disk.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideomvJsonstr == null>>>>>>");
			}
		} else {
			// The null branch clears the mv entry for this user.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainFeedVideomv == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Same key as the write branch and as getHomePageFeedVideomvItem.
			editor.putString(HOME_PAGE_MAIN_FEED_VIDEO_MV_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	/**
	 * Reads the cached live item for the current user with the same three outcomes as the other
	 * item getters: parsed object, null for empty or missing, empty new object after a syntax
	 * error.
	 */
	public HomePageMainFeedVideolive getHomePageFeedVideoliveItem(Context context) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE );
		// The key is built from the live prefix and the current user id, matching
		// setHomePageFeedVideoliveItem.
		String videoItemliveJsonstr = sharedPreferences.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>videoItemliveJsonstr =="+videoItemliveJsonstr);
		// A stored null returns null here; the empty-string default instead reaches Gson and also
		// ends as null.
		if (videoItemliveJsonstr == null) {
			return null;
		}
		// Returned only if the parse below throws JsonSyntaxException.
		HomePageMainFeedVideolive homePageMainFeedVideolive = new HomePageMainFeedVideolive();
		try {
			// 转为单个的
			homePageMainFeedVideolive = new Gson().fromJson(videoItemliveJsonstr, HomePageMainFeedVideolive.class);
		} catch (JsonSyntaxException e) {
			// Only JSON syntax errors are absorbed here.
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======homePageMainFeedVideolive =="+homePageMainFeedVideolive);
		return homePageMainFeedVideolive;
	}

	/**
	 * Saves the live item as JSON for the current user; null input writes "" so that later reads
	 * return null.
	 */
	public void setHomePageFeedVideoliveItem(Context context, HomePageMainFeedVideolive homePageMainFeedVideolive) {
		if (homePageMainFeedVideolive != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();

			// The JSON text mirrors the fields of HomePageMainFeedVideolive at the time of the
			// call.
			String homePageMainFeedVideoliveJsonstr = gson.toJson(homePageMainFeedVideolive);
			if (homePageMainFeedVideoliveJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideoliveJsonstr ==" + homePageMainFeedVideoliveJsonstr.toString());
				editor.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_PARAM + UserParamSharedPreference.getInstance().getUserId(context), homePageMainFeedVideoliveJsonstr);
				// commit() finishes the write before the method returns.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideoliveJsonstr == null>>>>>>");
			}
		} else {
			// Null input clears the entry.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainFeedVideolive == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Same key as the write branch; the extra spaces in the expression do not change the
			// string.
			editor.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_PARAM  + UserParamSharedPreference.getInstance().getUserId(context) , "");
			editor.commit();
		}
	}
	
	/**
	 * Reads the cached movie item for the current user; missing or cleared entries give null,
	 * unparsable text gives an empty HomePageMainFeedVideomovie.
	 */
	public HomePageMainFeedVideomovie getHomePageFeedVideomovieItem(Context context) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
		// Key example: user id 42 gives "home_page_main_feed_video_movie_param_42".
		String videoItemvideoJsonstr = sharedPreferences.getString(HOME_PAGE_MAIN_FEED_VIDEO_MOVIE_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>videoItemvideoJsonstr =="+videoItemvideoJsonstr);
		// Only a stored null returns early.
		if (videoItemvideoJsonstr == null) {
			return null;
		}
		// Fallback kept only when Gson throws JsonSyntaxException.
		HomePageMainFeedVideomovie homePageMainFeedVideomovie = new HomePageMainFeedVideomovie();
		try {
			// 转为单个的
			homePageMainFeedVideomovie = new Gson().fromJson(videoItemvideoJsonstr, HomePageMainFeedVideomovie.class);
		} catch (JsonSyntaxException e) {
			// The bad text stays stored until the setter replaces it.
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======homePageMainFeedVideomovie =="+ homePageMainFeedVideomovie);
		return homePageMainFeedVideomovie;
	}

	/**
	 * Stores the movie item as JSON for the current user, or "" when passed null, committing
	 * synchronously.
	 */
	public void setHomePageFeedVideomovieItem(Context context, HomePageMainFeedVideomovie homePageMainFeedVideomovie) {
		if (homePageMainFeedVideomovie != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// Serializes every field Gson can reach by reflection on the movie object.
			String homePageMainFeedVideomJsonstr = gson.toJson(homePageMainFeedVideomovie);
			if (homePageMainFeedVideomJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideomovieJsonstr ==" + homePageMainFeedVideomJsonstr.toString());
				editor.putString(HOME_PAGE_MAIN_FEED_VIDEO_MOVIE_PARAM + UserParamSharedPreference.getInstance().getUserId(context), homePageMainFeedVideomJsonstr);
				// Synchronous commit; its result is not checked.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideomovieJsonstr == null>>>>>>");
			}
		} else {
			// The null branch clears the movie entry.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainFeedVideomovie == null>>>>>>");
			// The fully qualified Context.MODE_PRIVATE is the same constant used elsewhere, so
			// this opens the same file.
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(HOME_PAGE_MAIN_FEED_VIDEO_MOVIE_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}

	/**
	 * Reads the cached live-new item for the current user, returning the parsed object, null for a
	 * missing or cleared entry, or an empty new object after a syntax error.
	 */
	public HomePageMainFeedVideoliveNew getHomePageFeedVideoliveNewItem(Context context) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// Unlike the live-new list accessors, this single-item key has no extra "_" before the
		// user id.
		String videoItemvideoJsonstr = sharedPreferences.getString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>videoItemvideoJsonstr =="+videoItemvideoJsonstr);
		// Early return for a stored null; "" continues to the parse and yields null.
		if (videoItemvideoJsonstr == null) {
			return null;
		}
		// Replaced by the parse result unless a JsonSyntaxException is thrown.
		HomePageMainFeedVideoliveNew homepagemainfeedvideoliveNew = new HomePageMainFeedVideoliveNew();
		try {
			// 转为单个的
			homepagemainfeedvideoliveNew = new Gson().fromJson(videoItemvideoJsonstr, HomePageMainFeedVideoliveNew.class);
		} catch (JsonSyntaxException e) {
			// The error is only printed; the caller still receives the fallback object.
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======homePageMainFeedVideoliveNew =="+ homepagemainfeedvideoliveNew);
		return homepagemainfeedvideoliveNew;
	}

	/**
	 * Writes the live-new item as JSON under the per-user key, or "" for null, and commits before
	 * returning.
	 */
	public void setHomePageFeedVideoliveNewItem(Context context, HomePageMainFeedVideoliveNew homepagemainfeedvideoliveNew) {
		if (homepagemainfeedvideoliveNew != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// The stored text reflects the object's fields at call time; later changes to the
			// object are not saved unless this is called again.
			String homepagemainfeedvideoliveNewJsonstr = gson.toJson(homepagemainfeedvideoliveNew);
			if (homepagemainfeedvideoliveNewJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideoliveNewJsonstr ==" + homepagemainfeedvideoliveNewJsonstr.toString());
				editor.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_PARAM + UserParamSharedPreference.getInstance().getUserId(context), homepagemainfeedvideoliveNewJsonstr);
				// Blocks until the value is on disk.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideoliveNewJsonstr == null>>>>>>");
			}
		} else {
			// Null input clears the live-new item for this user.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainFeedVideoliveNew == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	/**
	 * Reads the cached user-share item for the current user. It follows the same parse rules as
	 * the other single-item getters, so "" gives null and malformed text gives an empty new
	 * object.
	 */
	public HomePageMainFeedVideousershareNew getHomePageFeedVideousershareNewItem(Context context) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// The key is prefix + user id, the same expression the setter builds.
		String videoItemvideoJsonstr = sharedPreferences.getString(
				HOME_PAGE_MAIN_FEED_VIDEO_USER_SHARE_NEW_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>videoItemvideoJsonstr ==" + videoItemvideoJsonstr);
		// Returns null only for a stored null value.
		if (videoItemvideoJsonstr == null) {
			return null;
		}
		// Fallback returned only when parsing throws JsonSyntaxException.
		HomePageMainFeedVideousershareNew homePageMainFeedVideousershareNew = new HomePageMainFeedVideousershareNew();
		try {
			homePageMainFeedVideousershareNew = new Gson()
					.fromJson(videoItemvideoJsonstr, HomePageMainFeedVideousershareNew.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======homePageMainFeedVideousershareNew ==" + homePageMainFeedVideousershareNew);
		return homePageMainFeedVideousershareNew;
	}

	/**
	 * Saves the user-share item as JSON for the current user, or clears it to "" when passed null,
	 * with a synchronous commit.
	 */
	public void setHomePageFeedVideousershareNewItem(Context context, HomePageMainFeedVideousershareNew homePageMainFeedVideousershareNew) {
		if (homePageMainFeedVideousershareNew != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// Serialization covers the fields of HomePageMainFeedVideousershareNew.
			String homePageMainFeedVideousershareNewJsonstr = gson.toJson(homePageMainFeedVideousershareNew);
			if (homePageMainFeedVideousershareNewJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideousershareNewJsonstr =="
						+ homePageMainFeedVideousershareNewJsonstr.toString());
				editor.putString(
						HOME_PAGE_MAIN_FEED_VIDEO_USER_SHARE_NEW_PARAM + UserParamSharedPreference.getInstance().getUserId(context),
						homePageMainFeedVideousershareNewJsonstr);
				// commit() completes the write before returning.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====homePageMainFeedVideousershareNewJsonstr == null>>>>>>");
			}
		} else {
			// Reached when the user-share argument is null; it clears that entry.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====homePageMainFeedVideoliveNew == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Same key as the write branch above.
			editor.putString(
					HOME_PAGE_MAIN_FEED_VIDEO_USER_SHARE_NEW_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	/**
	 * Reads the cached recommend list for the current user. A missing or cleared entry gives null
	 * rather than an empty list, so callers must null-check; malformed text gives the empty
	 * ArrayList created below.
	 */
	public ArrayList<StarPlanVideoDetailResponse> getHomePageFeedVideorecommendArrayList(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// Example key for user id 42: "home_page_main_feed_video_recommend_list_param_42".
		String starPlanVideoDetailResponseArrayListJsonstr = sharedPreferences.getString(
				HOME_PAGE_MAIN_FEED_VIDEO_RECOMMEND_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++starPlanVideoDetailResponseArrayListJsonstr =="
				+ starPlanVideoDetailResponseArrayListJsonstr);
		// A stored null returns null directly; the "" default goes to Gson, which also returns
		// null for it.
		if (starPlanVideoDetailResponseArrayListJsonstr == null) {
			return null;
		}
		// Empty list kept only when parsing throws JsonSyntaxException.
		ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayList = new ArrayList<StarPlanVideoDetailResponse>();
		try {
			// The anonymous TypeToken subclass keeps the generic List<StarPlanVideoDetailResponse>
			// type at runtime so Gson builds list elements of that class; for a List target Gson
			// creates an ArrayList by default, which is why the result fits this variable.
			starPlanVideoDetailResponseArrayList = new Gson().fromJson(starPlanVideoDetailResponseArrayListJsonstr,
					new TypeToken<List<StarPlanVideoDetailResponse>>() {
					}.getType());

		} catch (JsonSyntaxException e) {
			// A bad entry yields the empty list, which callers cannot tell apart from an empty
			// feed.
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======starPlanVideoDetailResponseArrayList ==" + starPlanVideoDetailResponseArrayList);

		return starPlanVideoDetailResponseArrayList;
	}
	
	/**
	 * Stores the recommend list as a JSON array for the current user. A null or empty list writes
	 * "" instead, so the getter later returns null, not an empty list.
	 */
	public void setHomePageFeedVideorecommendArrayList(Context context,
			ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayList) {
		// Both null and size 0 take the clearing branch; e.g. passing new ArrayList<>() erases the
		// cached list rather than saving "[]".
		if (starPlanVideoDetailResponseArrayList != null && starPlanVideoDetailResponseArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailResponseArrayList != null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// The list becomes a JSON array of serialized StarPlanVideoDetailResponse objects.
			String starPlanVideoDetailResponseArrayListJsonstr = gson.toJson(starPlanVideoDetailResponseArrayList);
			if (starPlanVideoDetailResponseArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailResponseArrayListJsonstr =="
						+ starPlanVideoDetailResponseArrayListJsonstr.toString());
				editor.putString(
						HOME_PAGE_MAIN_FEED_VIDEO_RECOMMEND_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context),
						starPlanVideoDetailResponseArrayListJsonstr);
				// Synchronous commit of the whole list in one string.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailResponseArrayListJsonstr == null>>>>>>");
			}
		} else {
			// Reached for null or empty input, although the log text only mentions null.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailResponseArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Same per-user key as the write branch.
			editor.putString(
					HOME_PAGE_MAIN_FEED_VIDEO_RECOMMEND_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}

	/**
	 * Returns the origin mode saved for the current user, or "latest" when none has been stored.
	 */
	public String getHomePageFeedVideoOriginMode(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// No JSON step here: the value is a plain string and the default applies whenever the key
		// is absent.
		String videoOriginMode = sharedPreferences.getString(
				HOME_PAGE_MAIN_FEED_VIDEO_ORIGIN_MODE_PARAM + UserParamSharedPreference.getInstance().getUserId(context),
				"latest");
		Logger.LOG(TAG, ">>>>>++++++videoOriginMode =="+ videoOriginMode);
		// The returned mode is suitable as the videoOriginMode argument of the hot and latest list
		// methods, since they embed it in their keys.
		return videoOriginMode;
	}

	/**
	 * Saves the origin mode for the current user. The value is not validated; per the Android
	 * Editor contract, passing null removes the key, so the getter falls back to "latest".
	 */
	public void setHomePageFeedVideoOriginMode(Context context, String videoOriginMode) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(
				HOME_PAGE_MAIN_FEED_VIDEO_ORIGIN_MODE_PARAM + UserParamSharedPreference.getInstance().getUserId(context),
				videoOriginMode);
		// Blocks until the mode is written to disk.
		editor.commit();

	}
	
	/**
	 * Reads the hot origin list cached for one mode and the current user; the same parse outcomes
	 * as the other list getters apply.
	 */
	public ArrayList<StarPlanVideoDetailResponse> getHomePageFeedVideoOriginHotArrayList(Context context, String videoOriginMode) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// Key example: mode "latest" and user id 42 give
		// "home_page_main_feed_video_origin_hot_list_param_latest_42", so each mode keeps a
		// separate list.
		String starPlanVideoDetailResponseArrayListJsonstr = sharedPreferences.getString(
				HOME_PAGE_MAIN_FEED_VIDEO_ORIGIN_HOT_LIST_PARAM + videoOriginMode + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++starPlanVideoDetailResponseArrayListJsonstr =="
				+ starPlanVideoDetailResponseArrayListJsonstr);
		// Returns null only for a stored null; "" continues to the parse below.
		if (starPlanVideoDetailResponseArrayListJsonstr == null) {
			return null;
		}
		// Kept only when parsing throws JsonSyntaxException.
		ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayList = new ArrayList<StarPlanVideoDetailResponse>();
		try {
			// TypeToken supplies the element type so each array entry becomes a
			// StarPlanVideoDetailResponse.
			starPlanVideoDetailResponseArrayList = new Gson().fromJson(starPlanVideoDetailResponseArrayListJsonstr,
					new TypeToken<List<StarPlanVideoDetailResponse>>() {
					}.getType());

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======starPlanVideoDetailResponseArrayList ==" + starPlanVideoDetailResponseArrayList);

		return starPlanVideoDetailResponseArrayList;
	}

	/**
	 * Saves the hot list for the given mode and current user. The list comes before the mode in
	 * the parameter order; a null or empty list clears the entry to "".
	 */
	public void setHomePageFeedVideoOriginHotArrayList(Context context,
			ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayList, String videoOriginMode) {
		// Size 0 is treated like null, so an empty hot list is never stored as "[]".
		if (starPlanVideoDetailResponseArrayList != null && starPlanVideoDetailResponseArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailResponseArrayList != null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// Serializes the whole list to one JSON array string.
			String starPlanVideoDetailResponseArrayListJsonstr = gson.toJson(starPlanVideoDetailResponseArrayList);
			if (starPlanVideoDetailResponseArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailResponseArrayListJsonstr =="
						+ starPlanVideoDetailResponseArrayListJsonstr.toString());
				editor.putString(
						HOME_PAGE_MAIN_FEED_VIDEO_ORIGIN_HOT_LIST_PARAM + videoOriginMode + "_" + UserParamSharedPreference.getInstance().getUserId(context),
						starPlanVideoDetailResponseArrayListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailResponseArrayListJsonstr == null>>>>>>");
			}
		} else {
			// Clearing branch, reached for null or empty input.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailResponseArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Only the entry for this mode is cleared; lists saved under other modes stay intact.
			editor.putString(
					HOME_PAGE_MAIN_FEED_VIDEO_ORIGIN_HOT_LIST_PARAM + videoOriginMode + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	/**
	 * Reads the latest origin list cached for one mode and the current user, returning null for a
	 * missing or cleared entry.
	 */
	public ArrayList<StarPlanVideoDetailResponse> getHomePageFeedVideoOriginLatestArrayList(Context context, String videoOriginMode) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// The key has the same shape as the hot list with the latest prefix, e.g. prefix +
		// "latest_42" for mode "latest" and user id 42.
		String starPlanVideoDetailResponseArrayListJsonstr = sharedPreferences.getString(
				HOME_PAGE_MAIN_FEED_VIDEO_ORIGIN_LATEST_LIST_PARAM + videoOriginMode + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++starPlanVideoDetailResponseArrayListJsonstr =="
				+ starPlanVideoDetailResponseArrayListJsonstr);
		// A stored null returns here; "" reaches Gson.
		if (starPlanVideoDetailResponseArrayListJsonstr == null) {
			return null;
		}
		// Empty list kept only after a JsonSyntaxException.
		ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayList = new ArrayList<StarPlanVideoDetailResponse>();
		try {
			// Gson rebuilds the list using the generic type captured by the TypeToken.
			starPlanVideoDetailResponseArrayList = new Gson().fromJson(starPlanVideoDetailResponseArrayListJsonstr,
					new TypeToken<List<StarPlanVideoDetailResponse>>() {
					}.getType());

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======starPlanVideoDetailResponseArrayList ==" + starPlanVideoDetailResponseArrayList);

		return starPlanVideoDetailResponseArrayList;
	}

	/**
	 * Saves the latest list for the given mode and current user, or clears it to "" when the list
	 * is null or empty.
	 */
	public void setHomePageFeedVideoOriginLatestArrayList(Context context,
			ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayList, String videoOriginMode) {
		// Empty and null input both clear rather than store.
		if (starPlanVideoDetailResponseArrayList != null && starPlanVideoDetailResponseArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailResponseArrayList != null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// The list is serialized as one JSON array.
			String starPlanVideoDetailResponseArrayListJsonstr = gson.toJson(starPlanVideoDetailResponseArrayList);
			if (starPlanVideoDetailResponseArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailResponseArrayListJsonstr =="
						+ starPlanVideoDetailResponseArrayListJsonstr.toString());
				editor.putString(
						HOME_PAGE_MAIN_FEED_VIDEO_ORIGIN_LATEST_LIST_PARAM + videoOriginMode + "_" + UserParamSharedPreference.getInstance().getUserId(context),
						starPlanVideoDetailResponseArrayListJsonstr);
				// Blocks until the list is written.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailResponseArrayListJsonstr == null>>>>>>");
			}
		} else {
			// Clearing branch for null or empty input.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailResponseArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Clears only the entry for this mode and user.
			editor.putString(
					HOME_PAGE_MAIN_FEED_VIDEO_ORIGIN_LATEST_LIST_PARAM + videoOriginMode + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	/**
	 * Reads the cached mv list for the current user; returns null after clearing, the parsed list
	 * otherwise, or an empty list if the text cannot be parsed.
	 */
	public ArrayList<StarPlanVideoDetailResponse> getHomePageFeedVideomvArrayList(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// Example key for user id 42: "home_page_main_feed_video_mv_list_param_42".
		String starPlanVideoDetailResponseArrayListJsonstr = sharedPreferences.getString(
				HOME_PAGE_MAIN_FEED_VIDEO_MV_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++starPlanVideoDetailResponseArrayListJsonstr =="
				+ starPlanVideoDetailResponseArrayListJsonstr);
		// Only a stored null returns here.
		if (starPlanVideoDetailResponseArrayListJsonstr == null) {
			return null;
		}
		// Fallback list for the JsonSyntaxException case.
		ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayList = new ArrayList<StarPlanVideoDetailResponse>();
		try {
			// The TypeToken gives Gson the element class for each array entry.
			starPlanVideoDetailResponseArrayList = new Gson().fromJson(starPlanVideoDetailResponseArrayListJsonstr,
					new TypeToken<List<StarPlanVideoDetailResponse>>() {
					}.getType());

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======starPlanVideoDetailResponseArrayList ==" + starPlanVideoDetailResponseArrayList);

		return starPlanVideoDetailResponseArrayList;
	}

	/**
	 * Saves the mv list as a JSON array for the current user; null or empty input stores "" so the
	 * getter returns null.
	 */
	public void setHomePageFeedVideomvArrayList(Context context,
			ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayList) {
		// A list of size 0 clears the entry just like null.
		if (starPlanVideoDetailResponseArrayList != null && starPlanVideoDetailResponseArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailResponseArrayList != null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// One string holds the whole serialized list.
			String starPlanVideoDetailResponseArrayListJsonstr = gson.toJson(starPlanVideoDetailResponseArrayList);
			if (starPlanVideoDetailResponseArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailResponseArrayListJsonstr =="
						+ starPlanVideoDetailResponseArrayListJsonstr.toString());
				editor.putString(
						HOME_PAGE_MAIN_FEED_VIDEO_MV_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context),
						starPlanVideoDetailResponseArrayListJsonstr);
				// Synchronous write.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailResponseArrayListJsonstr == null>>>>>>");
			}
		} else {
			// Reached for null or empty input.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailResponseArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Same key as the write branch.
			editor.putString(
					HOME_PAGE_MAIN_FEED_VIDEO_MV_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	/**
	 * Reads the cached live list for the current user, with the same null, parsed and
	 * empty-fallback outcomes as the other StarPlanVideoDetailResponse lists.
	 */
	public ArrayList<StarPlanVideoDetailResponse> getHomePageFeedVideoliveArrayList(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// The key is the live-list prefix followed directly by the user id.
		String starPlanVideoDetailResponseArrayListJsonstr = sharedPreferences.getString(
				HOME_PAGE_MAIN_FEED_VIDEO_LIVE_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++starPlanVideoDetailResponseArrayListJsonstr =="
				+ starPlanVideoDetailResponseArrayListJsonstr);
		// Early null return for a stored null value.
		if (starPlanVideoDetailResponseArrayListJsonstr == null) {
			return null;
		}
		// Kept only if Gson throws JsonSyntaxException.
		ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayList = new ArrayList<StarPlanVideoDetailResponse>();
		try {
			// Deserializes into a list of StarPlanVideoDetailResponse via the captured generic
			// type.
			starPlanVideoDetailResponseArrayList = new Gson().fromJson(starPlanVideoDetailResponseArrayListJsonstr,
					new TypeToken<List<StarPlanVideoDetailResponse>>() {
					}.getType());

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======starPlanVideoDetailResponseArrayList ==" + starPlanVideoDetailResponseArrayList);

		return starPlanVideoDetailResponseArrayList;
	}

	/**
	 * Saves the live list as JSON for the current user; null or empty input clears it to "".
	 */
	public void setHomePageFeedVideoliveArrayList(Context context,
			ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayList) {
		// Empty input is not saved as an empty array.
		if (starPlanVideoDetailResponseArrayList != null && starPlanVideoDetailResponseArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailResponseArrayList != null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// The list is serialized in order, so the getter returns elements in the same order.
			String starPlanVideoDetailResponseArrayListJsonstr = gson.toJson(starPlanVideoDetailResponseArrayList);
			if (starPlanVideoDetailResponseArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailResponseArrayListJsonstr =="
						+ starPlanVideoDetailResponseArrayListJsonstr.toString());
				editor.putString(
						HOME_PAGE_MAIN_FEED_VIDEO_LIVE_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context),
						starPlanVideoDetailResponseArrayListJsonstr);
				// Synchronous commit.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====starPlanVideoDetailResponseArrayListJsonstr == null>>>>>>");
			}
		} else {
			// Clearing branch for null or empty input.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====starPlanVideoDetailResponseArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Same per-user key as the write.
			editor.putString(
					HOME_PAGE_MAIN_FEED_VIDEO_LIVE_LIST_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	/**
	 * Reads the cached live-new list of IdolLive for the current user; null for a missing or
	 * cleared entry, an empty list after a syntax error.
	 */
	public ArrayList<IdolLive> getHomePageFeedVideoliveNewArrayList(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// The key adds "_" after a prefix that already ends in "_", e.g.
		// "home_page_main_feed_video_live_new_list_param__42" for user id 42; the setter builds
		// the identical string.
		String idolLiveJsonstr = sharedPreferences.getString(
				HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++idolLiveListJsonstr ==" + idolLiveJsonstr);
		// Only a stored null returns here; "" is parsed to null below.
		if (idolLiveJsonstr == null) {
			return null;
		}
		// Despite its variable name this holds IdolLive elements; it is returned only after a
		// JsonSyntaxException.
		ArrayList<IdolLive> starPlanVideoDetailResponseArrayList = new ArrayList<IdolLive>();
		try {
			// The TypeToken targets List<IdolLive>, so entries become IdolLive objects.
			starPlanVideoDetailResponseArrayList = new Gson().fromJson(idolLiveJsonstr,
					new TypeToken<List<IdolLive>>() {
					}.getType());

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======idolLiveArrayList ==" + starPlanVideoDetailResponseArrayList);

		return starPlanVideoDetailResponseArrayList;
	}

	/**
	 * Saves the live-new list as a JSON array of IdolLive for the current user; null or empty
	 * input stores "".
	 */
	public void setHomePageFeedVideoliveNewArrayList(Context context,
			ArrayList<IdolLive> idolLiveArrayList) {
		// Null and size 0 both take the clearing branch.
		if (idolLiveArrayList != null && idolLiveArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolLiveArrayList != null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// Serializes all IdolLive entries in list order.
			String idolLiveArrayListJsonstr = gson.toJson(idolLiveArrayList);
			if (idolLiveArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====idolLiveArrayListJsonstr =="
						+ idolLiveArrayListJsonstr.toString());
				editor.putString(
						HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),
						idolLiveArrayListJsonstr);
				// Blocks until written.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====idolLiveArrayListJsonstr == null>>>>>>");
			}
		} else {
			// Clearing branch for null or empty input.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolLiveArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(
					HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	/**
	 * Reads the cached live-new trailer list of IdolLive for the current user, with the same null
	 * and fallback outcomes as the live-new list.
	 */
	public ArrayList<IdolLive> getHomePageFeedVideoliveNewTrailerArrayList(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// Key example for user id 42: the trailer prefix followed by "_42", giving a double
		// underscore.
		String idolLiveJsonstr = sharedPreferences.getString(
				HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++idolLiveArrayListJsonstr ==" + idolLiveJsonstr);
		// Early return for a stored null value only.
		if (idolLiveJsonstr == null) {
			return null;
		}
		// Fallback for a JsonSyntaxException.
		ArrayList<IdolLive> starPlanVideoDetailResponseArrayList = new ArrayList<IdolLive>();
		try {
			// Gson builds IdolLive entries from the captured List<IdolLive> type.
			starPlanVideoDetailResponseArrayList = new Gson().fromJson(idolLiveJsonstr,
					new TypeToken<List<IdolLive>>() {
					}.getType());

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======idolLiveArrayList ==" + starPlanVideoDetailResponseArrayList);

		return starPlanVideoDetailResponseArrayList;
	}

	/**
	 * Saves the trailer list as a JSON array for the current user, or clears it to "" when null or
	 * empty.
	 */
	public void setHomePageFeedVideoliveNewTrailerArrayList(Context context,
			ArrayList<IdolLive> idolLiveArrayList) {
		// An empty trailer list clears the entry instead of being stored.
		if (idolLiveArrayList != null && idolLiveArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolLiveArrayList != null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// The whole list is serialized into one string.
			String idolLiveArrayListJsonstr = gson.toJson(idolLiveArrayList);
			if (idolLiveArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====idolLiveArrayListJsonstr =="
						+ idolLiveArrayListJsonstr.toString());
				editor.putString(
						HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),
						idolLiveArrayListJsonstr);
				// Synchronous commit.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====idolLiveArrayListJsonstr == null>>>>>>");
			}
		} else {
			// Reached for null or empty input.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolLiveArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Same key expression as the write branch and the getter.
			editor.putString(
					HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}

	/**
	 * Reads the cached live-new "on" list of IdolLive for the current user; empty or missing
	 * entries give null, malformed ones an empty list.
	 */
	public ArrayList<IdolLive> getHomePageFeedVideoliveNewOnArrayList(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// Extra "_" before the user id, matching the setter's key.
		String idolLiveJsonstr = sharedPreferences.getString(
				HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_ON_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++idolLiveArrayListJsonstr ==" + idolLiveJsonstr);
		// Only a stored null returns here.
		if (idolLiveJsonstr == null) {
			return null;
		}
		// Kept only when the parse throws JsonSyntaxException.
		ArrayList<IdolLive> starPlanVideoDetailResponseArrayList = new ArrayList<IdolLive>();
		try {
			// Parses a JSON array into IdolLive objects.
			starPlanVideoDetailResponseArrayList = new Gson().fromJson(idolLiveJsonstr,
					new TypeToken<List<IdolLive>>() {
					}.getType());

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======idolLiveArrayList ==" + starPlanVideoDetailResponseArrayList);

		return starPlanVideoDetailResponseArrayList;
	}

	/**
	 * Saves the "on" list as JSON for the current user; null or empty input stores "".
	 */
	public void setHomePageFeedVideoliveNewOnArrayList(Context context,
			ArrayList<IdolLive> idolLiveArrayList) {
		// Size 0 clears the entry just like null.
		if (idolLiveArrayList != null && idolLiveArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolLiveArrayList != null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// Serializes the IdolLive list into one JSON array.
			String idoLiveArrayListJsonstr = gson.toJson(idolLiveArrayList);
			if (idoLiveArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====idoLiveArrayListJsonstr =="
						+ idoLiveArrayListJsonstr.toString());
				editor.putString(
						HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_ON_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),
						idoLiveArrayListJsonstr);
				// Blocks until written.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====idoLiveArrayListJsonstr == null>>>>>>");
			}
		} else {
			// Clearing branch for null or empty input.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolLiveArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(
					HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_ON_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
	
	/**
	 * Reads the cached live-new "last" list of IdolLive for the current user; the same null and
	 * fallback rules apply as for the other IdolLive lists.
	 */
	public ArrayList<IdolLive> getHomePageFeedVideoliveNewLastArrayList(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// Key is the last-list prefix, "_" and the user id.
		String idolLiveJsonstr = sharedPreferences.getString(
				HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++idolLiveArrayListJsonstr ==" + idolLiveJsonstr);
		// Early null return for a stored null.
		if (idolLiveJsonstr == null) {
			return null;
		}
		// Fallback list for a parse error.
		ArrayList<IdolLive> starPlanVideoDetailResponseArrayList = new ArrayList<IdolLive>();
		try {
			// Element type comes from the List<IdolLive> TypeToken.
			starPlanVideoDetailResponseArrayList = new Gson().fromJson(idolLiveJsonstr,
					new TypeToken<List<IdolLive>>() {
					}.getType());

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.LOG(TAG, ">>>>>=======idolLiveArrayList ==" + starPlanVideoDetailResponseArrayList);

		return starPlanVideoDetailResponseArrayList;
	}

	/**
	 * Saves the "last" list as JSON for the current user, or clears it to "" when null or empty.
	 */
	public void setHomePageFeedVideoliveNewLastArrayList(Context context,
			ArrayList<IdolLive> idolLiveArrayList) {
		// Empty input clears rather than storing "[]".
		if (idolLiveArrayList != null && idolLiveArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolLiveArrayList != null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Gson gson = new Gson();
			// Serializes the list in order.
			String idoLiveArrayListJsonstr = gson.toJson(idolLiveArrayList);
			if (idoLiveArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====idolLiveArrayListJsonstr =="
						+ idoLiveArrayListJsonstr.toString());
				editor.putString(
						HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),
						idoLiveArrayListJsonstr);
				// Synchronous commit.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====idolLiveArrayListJsonstr == null>>>>>>");
			}
		} else {
			// Clearing branch for null or empty input.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====idolLiveArrayList == null>>>>>>");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(
					HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}

	/**
	 * Returns the main-list sys-time string for the current user exactly as stored, or "" when
	 * none exists; there is no parsing, so the caller interprets the format.
	 */
	public String getHomePageFeedVideoMainsysTime(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// The key carries the extra "_", so the stored key ends in a double underscore before the
		// user id.
		String videoMainSysTime = sharedPreferences.getString(
				HOME_PAGE_MAIN_FEED_VIDEO_MAIN_LIST_SYSTIME_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),
				"");
		return videoMainSysTime;
	}

	/**
	 * Stores the main-list sys-time string for the current user without checking its format; under
	 * the Android Editor contract a null value removes the key, so the getter then returns "".
	 */
	public void setHomePageFeedVideoMainsysTime(Context context, String videoMainSysTime) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(
				HOME_PAGE_MAIN_FEED_VIDEO_MAIN_LIST_SYSTIME_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),
				videoMainSysTime);
		// Synchronous commit, so an immediate read returns the new value.
		editor.commit();

	}
	
	/**
	 * Returns the live-new sys-time string for the current user, or "" when none has been stored.
	 */
	public String getHomePageFeedVideoliveNewsysTime(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		// Key shape matches the setter below: prefix, "_", then the user id.
		String videoLiveSysTime = sharedPreferences.getString(
				HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LIST_SYSTIME_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),
				"");
		return videoLiveSysTime;
	}

	/**
	 * Stores the live-new sys-time string for the current user as given; a null value removes the
	 * key and the getter falls back to "".
	 */
	public void setHomePageFeedVideoliveNewsysTime(Context context, String videoLiveSysTime) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				HOME_PAGE_MAIN_FEED_VIDEO_PARAM, android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(
				HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LIST_SYSTIME_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),
				videoLiveSysTime);
		// Blocks until the time string is written.
		editor.commit();

	}

}
