/*
 * Stores the user's followed stars in the private shared-preferences file named by
 * USER_FOLLOW_PARAM and answers lookups over them. Lists are written with Gson as a JSON array
 * wrapped in a one-key object. They are read back by unwrapping that key with org.json and then
 * rebuilding the beans with Gson, or by hand in one method. The add, update and delete operations
 * all work the same way: load the whole list through getUserFollow, change it in memory, and write
 * it back through setUserFollow. Add and delete then post change notifications to the
 * application's UI handler. The class holds no data beyond its singleton reference, so every call
 * rereads the preferences file.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.activity.main.fullpost.FullPostUtilReset;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarWithWeiboItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserFollowParamSharedPreference {

	private final static String TAG = "UserFollowParamSharedPreference";

	/**
	 * Private so that callers go through getInstance; there is no per-instance state to set up.
	 */
	private UserFollowParamSharedPreference() {

	}

	/**
	 * Used both as the preferences file name and, by itself, as no key inside that file.
	 */
	public static final String USER_FOLLOW_PARAM = "user_follow_param";// 用户关注参数
	/**
	 * Serves as the preference key and also as the single key inside the stored wrapper object, so
	 * readers call getJSONArray(USER_FOLLOW) on the parsed string.
	 */
	public static final String USER_FOLLOW = "user_follow";// 用户关注列表，默认空字符串
	/**
	 * The real key is this prefix plus an underscore plus the current user id. For a user id of 42
	 * it becomes user_follow_titlebar_42.
	 */
	public static final String USER_FOLLOW_TITLEBAR = "user_follow_titlebar";// 用户关注参数title bar
	/**
	 * The user id is appended with no separator, and the same text is the array key inside the
	 * stored wrapper object.
	 */
	public static final String USER_FOLLOW_STAR_WITH_WEIBO = "user_follow_star_with_weibo";// 用户关注参数中带有weibo参数的个明星数据

	/**
	 * Only stored and returned by this class. Readers get false when it has never been written.
	 */
	public static final String USER_FOLLOW_CHANGED = "user_follow_changed";// 用户关注参数有无发生变化，默认否

	public static final int AREA_TYPE_MAINLAND = 1;// 大陆区域
	public static final int AREA_TYPE_HONG_KONG_AND_TAIWAN = 2;// 港台区域
	public static final int AREA_TYPE_EUROPE_AND_THE_UNITED_STATES = 3;// 欧美区域
	public static final int AREA_TYPE_KOREA = 4;// 韩国区域
	public static final int AREA_TYPE_JAPAN = 5;// 日本区域

	private static UserFollowParamSharedPreference instance = null;

	/**
	 * Lazily creates the single instance. The method is synchronized so that two threads calling
	 * it at the same moment cannot each construct one.
	 */
	public synchronized static UserFollowParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new UserFollowParamSharedPreference();
		}
		return instance;
	}

	/**
	 * Parses the stored follow list by hand instead of with Gson. It fills only the fields read
	 * below, and returns null when nothing is stored.
	 */
	public ArrayList<UserFollow> haveUserFollowArrayList (Context context){

		ArrayList<UserFollow> userFollowArrayList = null;

		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FOLLOW_PARAM, Context.MODE_PRIVATE);

		String userFollowJsonstr = sharedPreferences.getString(USER_FOLLOW, "");
		Logger.LOG(TAG, ">>>>>++++++userFollowJsonstr ==" + userFollowJsonstr );

		// An empty stored string means no follow list is saved. setUserFollow and reset both write
		// that empty string to clear the list.
		if (userFollowJsonstr != null && (!userFollowJsonstr.equalsIgnoreCase("")) ) {

			userFollowArrayList = new ArrayList<UserFollow>();

			JSONArray jsonArrayResult = null;
			try {
				// The stored text is the wrapper object written by setUserFollow, for example
				// {"user_follow":[...]}, so the array must be taken out by key.
				JSONObject jsonResult = new JSONObject(userFollowJsonstr);

				jsonArrayResult = jsonResult.getJSONArray(USER_FOLLOW);

				Logger.LOG(TAG, ">>>>++++++results ==" + jsonArrayResult);


				// Each array element becomes one UserFollow holding a StarInfoListItem built from
				// its nested starinfo object.
				for (int i = 0; i < jsonArrayResult.length(); i++) {

					UserFollow userFollow = new UserFollow();

					int sid = 0;
					JSONObject jsonObject = jsonArrayResult.getJSONObject(i);

					// These org.json getters throw JSONException when a key is missing or has the
					// wrong type. That ends the whole loop, not just this entry.
					userFollow.setAdd_time(jsonObject.getString("add_time"));
					userFollow.setHead_img(jsonObject.getString("head_img"));
					userFollow.setLocation(jsonObject.getInt("location"));
					userFollow.setType(jsonObject.getInt("type"));

					StarInfoListItem starInfoListItem = new StarInfoListItem();
					JSONObject starinfoResultJson = jsonObject.getJSONObject("starinfo");

					String _id = starinfoResultJson.getString("_id");
					String dongtai_img = starinfoResultJson.getString("dongtai_img");
					String full_img = starinfoResultJson.getString("full_img");
					String gif_img = starinfoResultJson.getString("gif_img");
					String weibo_id = starinfoResultJson.getString("weibo_id");

					// The list and module arrays are copied element by element into int arrays. A
					// non-numeric element makes getInt throw and stops the parse.
					JSONArray listNumberArr = starinfoResultJson.getJSONArray("list");
					int[] list = null;
					if (listNumberArr != null) {

						list = new int[listNumberArr.length()];
						for (int k = 0; k < listNumberArr.length(); k++) {
							int number = listNumberArr.getInt(k);
							Logger.LOG(TAG, ">>>>number ==" + number);
							list[k] = number;

						}
					}


					String logo_img = starinfoResultJson.getString("logo_img");
					JSONArray moduleNumberArr = starinfoResultJson.getJSONArray("module");
					int[] module = null;
					if (moduleNumberArr != null) {
						module = new int[moduleNumberArr.length()];
						for (int l = 0; l < moduleNumberArr.length(); l++) {
							int number = moduleNumberArr.getInt(l);
							Logger.LOG(TAG, ">>>>==========number ==" + number);
							module[l] = number;
						}
					}
					String name = starinfoResultJson.getString("name");
					String screen_name = starinfoResultJson.getString("screen_name");
					sid = starinfoResultJson.getInt("sid");
					int itemType = starinfoResultJson.getInt("itemType");
					Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>_id ==" + _id);
					Logger.LOG(TAG, "dongtai_img ==" + dongtai_img);
					Logger.LOG(TAG, "full_img ==" + full_img);
					Logger.LOG(TAG, "gif_img ==" + gif_img);
					Logger.LOG(TAG, "weibo_id ==" + weibo_id);
					Logger.LOG(TAG, "itemType ==" + itemType);
					// These loops only log the copied numbers. They change nothing.
					for (int y = 0; y < list.length; y++) {
						Logger.LOG(TAG, "listNumberArr>>>>>>>> ==" + list[y]);
					}
					Logger.LOG(TAG, "logo_img ==" + logo_img);
					for (int o = 0; o < module.length; o++) {
						Logger.LOG(TAG, "moduleNumberArr>>>>>>>> ==" + module[o]);
					}
					Logger.LOG(TAG, "name ==" + name);
					Logger.LOG(TAG, "screen_name ==" + screen_name);
					Logger.LOG(TAG, "sid ==" + sid);
					Logger.LOG(TAG, ">>>>>>>>>=============itemType ==" + itemType);

					// Fields such as platform and open are not read from the JSON here, so they
					// keep whatever the new StarInfoListItem starts with.
					starInfoListItem.setDongtai_img(dongtai_img);
					starInfoListItem.setFull_img(full_img);
					starInfoListItem.setGif_img(gif_img);
					starInfoListItem.setWeibo_id(weibo_id);
					starInfoListItem.setItemType(itemType);
					starInfoListItem.setList(list);
					starInfoListItem.setLogo_img(logo_img);
					starInfoListItem.setModule(module);
					starInfoListItem.setName(name);
					starInfoListItem.setScreen_name(screen_name);
					starInfoListItem.setSid(sid);
					starInfoListItem.setItemType(itemType);


					userFollow.setStarinfo(starInfoListItem);

					userFollowArrayList.add(userFollow);

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			Logger.LOG(TAG, ">>>>>=======userFollowArrayList ==" + userFollowArrayList);
			return  userFollowArrayList;
		} else {
			return null;
		}

	}

	/**
	 * The main reader used by every lookup and edit in this class. It returns null when nothing is
	 * stored, and otherwise returns the list Gson builds from the unwrapped array.
	 */
	public ArrayList<UserFollow> getUserFollow(Context context){

		ArrayList<UserFollow> userFollowArrayList = null;


		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FOLLOW_PARAM, Context.MODE_PRIVATE);

		String userFollowJsonstr = sharedPreferences.getString(USER_FOLLOW, "");
		Logger.LOG(TAG, ">>>>>++++++userFollowJsonstr ==" + userFollowJsonstr );

		if (userFollowJsonstr != null && (!userFollowJsonstr.equalsIgnoreCase("")) ) {

			// This empty list is what callers get back when the stored text cannot be parsed,
			// because the Gson step below is then skipped.
			userFollowArrayList = new ArrayList<UserFollow>();

			JSONArray jsonArrayResult = null;
			try {
				JSONObject jsonResult = new JSONObject(userFollowJsonstr);

				jsonArrayResult = jsonResult.getJSONArray(USER_FOLLOW);
				Logger.LOG(TAG, ">>>>>>++++++jsonArrayResult ==" + jsonArrayResult);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// A separate try block, so that a Gson mapping error is caught apart from the org.json
			// error above. In that case the empty list from before is returned.
			try {

				if(jsonArrayResult != null) {
					Logger.LOG(TAG, ">>>>>=======jsonArrayResult ==" + jsonArrayResult);
				// The anonymous TypeToken subclass keeps the generic element type at runtime, so
				// Gson builds UserFollow objects instead of maps.
				userFollowArrayList = new Gson().fromJson(jsonArrayResult.toString(), new TypeToken<List<UserFollow>>() {
				}.getType());
				} else {
					Logger.LOG(TAG, ">>>>>=======jsonArrayResult ==null>>>>>>");
				}

			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}

			Logger.LOG(TAG, ">>>>>=======userFollowArrayList ==" + userFollowArrayList);

			return  userFollowArrayList;
		} else {
			return null;
		}

	}

	/**
	 * Scans the whole list without breaking, so when several entries share the same sid, the last
	 * matching one is returned. It returns null when nothing is stored or nothing matches.
	 */
	public UserFollow getUserFollowbystarId(Context context, int starId){

		UserFollow result = null;

		ArrayList<UserFollow> userFollowArrayList = getUserFollow( context);

		if (userFollowArrayList != null && userFollowArrayList.size() > 0) {
			for(int i = 0; i < userFollowArrayList.size(); i++) {
				UserFollow userFollow = userFollowArrayList.get(i);
				if(userFollow != null && userFollow.getStarinfo() != null && userFollow.getStarinfo().getSid() == starId) {
					Logger.LOG(TAG, ">>>>>>++++++userFollow.getStarinfo.getSid == starid ==");
					result = userFollow;
				}
			}
		}
		Logger.LOG(TAG, ">>>>>>++++++userFollowresult ==" + result);

		return result;
	}

	/**
	 * Reads the stored list the same way as getUserFollow. It then keeps only entries whose star
	 * platform is idolstar, compared ignoring case.
	 */
	public ArrayList<UserFollow> getUserFollowIdolstar(Context context){

		ArrayList<UserFollow> userFollowArrayList = null;

		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FOLLOW_PARAM, Context.MODE_PRIVATE);

		String userFollowJsonstr = sharedPreferences.getString(USER_FOLLOW, "");
		Logger.LOG(TAG, ">>>>>++++++userFollowJsonstr ==" + userFollowJsonstr );

		if (userFollowJsonstr != null && (!userFollowJsonstr.equalsIgnoreCase("")) ) {

			userFollowArrayList = new ArrayList<UserFollow>();

			JSONArray jsonArrayResult = null;
			try {
				JSONObject jsonResult = new JSONObject(userFollowJsonstr);
				jsonArrayResult = jsonResult.getJSONArray(USER_FOLLOW);
				Logger.LOG(TAG, ">>>>jsonArrayResult ==" + jsonArrayResult);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {

				if(jsonArrayResult != null) {
					Logger.LOG(TAG, ">>>>>=======jsonArrayResult ==" + jsonArrayResult);
				userFollowArrayList = new Gson().fromJson(jsonArrayResult.toString(), new TypeToken<List<UserFollow>>() {
				}.getType());
				} else {
					Logger.LOG(TAG, ">>>>>=======jsonArrayResult ==null>>>>>>");
				}

			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}

			Logger.LOG(TAG, ">>>>>=======userFollowArrayList ==" + userFollowArrayList);

			ArrayList<UserFollow> userFollowIdolstarArrayList = new ArrayList<>();
			// Weibo, ins, missing and unknown platforms only produce log lines. Only the idolstar
			// branch adds to the result.
			if (userFollowArrayList != null && userFollowArrayList.size() > 0) {
				for(int i = 0; i < userFollowArrayList.size(); i++) {
					UserFollow userFollow = userFollowArrayList.get(i);
					if(userFollow != null && userFollow.getStarinfo() != null ) {
						StarInfoListItem starInfoListItem = userFollow.getStarinfo();
						if(starInfoListItem != null && starInfoListItem.getPlatform() != null &&  starInfoListItem.getPlatform().equalsIgnoreCase("weibo")) {
							Logger.LOG(TAG, ">>>>>+++++starInfoListItem==weibo>>>>>>");
						} else if (starInfoListItem != null && starInfoListItem.getPlatform() != null &&  starInfoListItem.getPlatform().equalsIgnoreCase("ins")) {
							Logger.LOG(TAG, ">>>>>+++++starInfoListItem==ins>>>>>>");
						} else if (starInfoListItem != null && starInfoListItem.getPlatform() != null &&  starInfoListItem.getPlatform().equalsIgnoreCase("idolstar")) {
							Logger.LOG(TAG, ">>>>>+++++starInfoListItem==idolstar>>>>>>");
							userFollowIdolstarArrayList.add(userFollow);
						} else {
							Logger.LOG(TAG, ">>>>>+++++starInfoListItem==error>>>>>>");
						}
					}
				}
			}
			Logger.LOG(TAG, ">>>>>=======userFollowIdolstarArrayList ==" + userFollowIdolstarArrayList);

			return  userFollowIdolstarArrayList;
		} else {
			// Returns null only when nothing is stored. Stored text that fails to parse gives an
			// empty list instead.
			return null;
		}
	}

	/**
	 * Returns true when at least one followed star on the idolstar platform has open equal to 0.
	 * It reads through the application context, not a caller's context.
	 */
	public boolean cotainopenIdol() {
		boolean cotainopenIdol = false;

		Logger.LOG(TAG, ">>>>>++++++=======cotainopenIdol>>>>>>");


		ArrayList<UserFollow> userFolllowIdolstarArrayList = UserFollowParamSharedPreference.getInstance().getUserFollowIdolstar(IdolApplication.getContext());

		if (userFolllowIdolstarArrayList != null && userFolllowIdolstarArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>++++++userFolllowIdolstarArrayList != null>>>>>>");
			for(int i = 0; i < userFolllowIdolstarArrayList.size(); i++) {
				UserFollow userFollow = userFolllowIdolstarArrayList.get(i);
				// The loop does not stop at the first hit. The flag only ever moves from false to
				// true, so the result is the same either way.
				if(userFollow != null && userFollow.getStarinfo() != null && userFollow.getStarinfo().getOpen() == 0) {
					cotainopenIdol = true;
				}
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++userFolllowIdolstarArrayList == null>>>>>>");
		}
		return cotainopenIdol;
	}
	/**
	 * Writes the follow list. A non-empty list is serialized and wrapped; a null or empty list
	 * clears the stored value to the empty string, which readers then report as null.
	 */
	public void setUserFollow(Context context, ArrayList<UserFollow> userFollowArrayList){


		// Logs each entry only in debug builds, so release builds skip the per-item loop.
		if (IdolGlobalConfig.DEBUG) {
			if (userFollowArrayList != null && userFollowArrayList.size() > 0) {
				for (int i = 0; i < userFollowArrayList.size(); i++) {
					UserFollow userFollow = userFollowArrayList.get(i);
					Logger.LOG(TAG, ">>>>++++setUserFollow userFollow++++>>>" + userFollow);
				}
			}
		}

		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FOLLOW_PARAM, Context.MODE_PRIVATE);

		if(userFollowArrayList != null && userFollowArrayList.size() > 0) {
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();

			String userFollowArrayListJsonstr = gson.toJson(userFollowArrayList);

			if(userFollowArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====userFollowArrayListJsonstr ==" + userFollowArrayListJsonstr.toString());

				// Wraps the Gson array under the USER_FOLLOW key to match what the readers unwrap.
				// Two follows become {"user_follow":[{...},{...}]}.
				userFollowArrayListJsonstr = "{\"" + USER_FOLLOW + "\":" + userFollowArrayListJsonstr + "}";

				editor.putString(USER_FOLLOW, userFollowArrayListJsonstr);
				// commit writes synchronously, so a getUserFollow call right after this returns
				// the new list. Its boolean result is not checked.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====userFollowArrayListJsonstr == null>>>>>>");
			}

		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userFollowArrayList == null>>>>>>");
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(USER_FOLLOW, "");
			editor.commit();
		}
	}

	/**
	 * Same reading steps as getUserFollow, but from a per-user key. That ties the title-bar list
	 * to whichever user id is current when the call is made.
	 */
	public ArrayList<UserFollow> getUserFollowTitlebar(Context context){
		ArrayList<UserFollow> userFollowArrayList = null;

		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FOLLOW_PARAM, Context.MODE_PRIVATE);

		String userFollowJsonstr = sharedPreferences.getString(USER_FOLLOW_TITLEBAR+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userFollowJsonstr ==" + userFollowJsonstr );

		if (userFollowJsonstr != null && (!userFollowJsonstr.equalsIgnoreCase("")) ) {

			userFollowArrayList = new ArrayList<UserFollow>();

			JSONArray jsonArrayResult = null;
			try {
				JSONObject jsonResult = new JSONObject(userFollowJsonstr);
				// The wrapper key inside this value is USER_FOLLOW, not USER_FOLLOW_TITLEBAR,
				// because setUserFollowTitlebar wraps it that way.
				jsonArrayResult = jsonResult.getJSONArray(USER_FOLLOW);

				Logger.LOG(TAG, ">>>>jsonArrayResult ==" + jsonArrayResult);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				
				if(jsonArrayResult != null) {
					Logger.LOG(TAG, ">>>>>=======jsonArrayResult ==" + jsonArrayResult);
				userFollowArrayList = new Gson().fromJson(jsonArrayResult.toString(), new TypeToken<List<UserFollow>>() {
				}.getType());
				} else {
					Logger.LOG(TAG, ">>>>>=======jsonArrayResult ==null>>>>>>");
				}
				
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			
			Logger.LOG(TAG, ">>>>>=======userFollowArrayList ==" + userFollowArrayList);
			
			return  userFollowArrayList;
		} else {
			return null;
		}
	}

	/**
	 * Writes the per-user title-bar list under the same key pattern the getter reads. A null or
	 * empty list clears that user's value to the empty string.
	 */
	public void setUserFollowTitlebar(Context context, ArrayList<UserFollow> userFollowArrayList){

		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FOLLOW_PARAM, Context.MODE_PRIVATE);

		if(userFollowArrayList != null && userFollowArrayList.size() > 0) {
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Gson gson = new Gson();

			String userFollowArrayListJsonstr = gson.toJson(userFollowArrayList);

			if(userFollowArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====userFollowArrayListJsonstr ==" + userFollowArrayListJsonstr.toString());

				userFollowArrayListJsonstr = "{\"" + USER_FOLLOW + "\":" + userFollowArrayListJsonstr + "}";

				editor.putString(USER_FOLLOW_TITLEBAR+"_"+UserParamSharedPreference.getInstance().getUserId(context), userFollowArrayListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====userFollowArrayListJsonstr == null>>>>>>");
			}

		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userFollowArrayList == null>>>>>>");
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(USER_FOLLOW_TITLEBAR+"_"+UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}

	}

	/**
	 * Returns the change flag, with false when it was never set.
	 */
	public boolean getUserFollowchanged(Context context){
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FOLLOW_PARAM, Context.MODE_PRIVATE);

		return sharedPreferences.getBoolean(USER_FOLLOW_CHANGED, false);
	}

	/**
	 * Overwrites the change flag with a synchronous commit.
	 */
	public void setUserFollowchanged(Context context, boolean changed){

		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FOLLOW_PARAM, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sharedPreferences.edit();

		editor.putBoolean(USER_FOLLOW_CHANGED, changed);
		editor.commit();

	}

	/**
	 * 重置
	 */
	public void reset(Context context) {

		// Clears only the main follow list. The title-bar lists, the weibo lists and the change
		// flag are left as they are.
		SharedPreferences preferences = context.getSharedPreferences(USER_FOLLOW_PARAM, Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = preferences.edit();

		try {

			editor.putString(USER_FOLLOW, "");
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the per-user star-with-weibo list. Unlike the other getters, it has no empty-string
	 * check.
	 */
	public ArrayList<StarWithWeiboItem> getUserFollowWithWeibo(Context context){
		ArrayList<StarWithWeiboItem> userFollowStarWithWeiboArrayList = null;

		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FOLLOW_PARAM, Context.MODE_PRIVATE);

		String userFollowStarWithWeiboJsonstr = sharedPreferences.getString(USER_FOLLOW_STAR_WITH_WEIBO + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>UserId ==" + UserParamSharedPreference.getInstance().getUserId(context));

		// getString never returns null here because its default is given. When the key is absent,
		// parsing the empty string throws, the catch runs, and the method returns an empty list
		// instead of null.
		if (userFollowStarWithWeiboJsonstr != null) {

			userFollowStarWithWeiboArrayList = new ArrayList<StarWithWeiboItem>();

			JSONArray jsonArrayResult = null;
			try {
				JSONObject jsonResult = new JSONObject(userFollowStarWithWeiboJsonstr);
				// The array sits under USER_FOLLOW_STAR_WITH_WEIBO inside the stored object,
				// matching the wrapper built in setUserFollowWithWeibo.
				jsonArrayResult = jsonResult.getJSONArray(USER_FOLLOW_STAR_WITH_WEIBO);

				Logger.LOG(TAG, ">>>>jsonArrayResult ==" + jsonArrayResult);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				
				if(jsonArrayResult != null) {
				userFollowStarWithWeiboArrayList = new Gson().fromJson(jsonArrayResult.toString(), new TypeToken<List<StarWithWeiboItem>>() {
				}.getType());
				} else {
					Logger.LOG(TAG, ">>>>>=======jsonArrayResult ==null>>>>>>");
				}
				
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			
			Logger.LOG(TAG, ">>>>>=======userFollowArrayList ==" + userFollowStarWithWeiboArrayList);
			
			return  userFollowStarWithWeiboArrayList;

		} else {
			return null;
		}

	}

	/**
	 * Stores the star-with-weibo list under the current user's key. A null or empty list only
	 * logs, so the value saved earlier for that user stays in place.
	 */
	public void setUserFollowWithWeibo(Context context, ArrayList<StarWithWeiboItem> userFollowStarWithWeiboArrayList){

		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_FOLLOW_PARAM, Context.MODE_PRIVATE);

		if(userFollowStarWithWeiboArrayList != null && userFollowStarWithWeiboArrayList.size() > 0) {
			SharedPreferences.Editor editor = sharedPreferences.edit();

			Logger.LOG(TAG, ">>>>>UserId ==" + UserParamSharedPreference.getInstance().getUserId(context));

			Gson gson = new Gson();

			String userFollowStarWithWeiboArrayListJsonstr = gson.toJson(userFollowStarWithWeiboArrayList);

			if(userFollowStarWithWeiboArrayListJsonstr != null) {
				// Wraps the Gson array as {"user_follow_star_with_weibo":[...]} so the getter can
				// take it out by that key.
				userFollowStarWithWeiboArrayListJsonstr = "{\"" + USER_FOLLOW_STAR_WITH_WEIBO + "\":" + userFollowStarWithWeiboArrayListJsonstr + "}";

				editor.putString(USER_FOLLOW_STAR_WITH_WEIBO + UserParamSharedPreference.getInstance().getUserId(context), userFollowStarWithWeiboArrayListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====userFollowArrayListJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userFollowArrayList == null>>>>>>");
		}
	}

	/**
	 * Returns true when any stored follow has a starinfo whose sid equals the argument. It is
	 * false when nothing is stored or parsing fails.
	 */
	public boolean userHasFollowedstar(Context context, int sid) {
		boolean userhasfollowedstar = false;
		ArrayList<UserFollow> userFollowArrayList = getUserFollow( context);

		if (userFollowArrayList != null && userFollowArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++userFollowArrayList != null>>>>>>");
			for(int i = 0; i < userFollowArrayList.size(); i++) {
				UserFollow userFollow = userFollowArrayList.get(i);
				if(userFollow != null && userFollow.getStarinfo() != null && userFollow.getStarinfo().getSid() == sid) {
					userhasfollowedstar = true;
				}
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++userFollowArrayList != null>>>>>>");
		}
		return userhasfollowedstar;
	}

	/**
	 * 更新已关注明星的数据，未关注时不做操作
	 * @param starInfoListItem
	 */
	public void updateFollowedItem (Context context, StarInfoListItem starInfoListItem) {


		Logger.LOG(TAG, ">>>>>>++++++updateFollowedItem item==" + starInfoListItem);

		// May be null when nothing is stored. That case is turned into a new empty list below
		// before the item is placed.
		ArrayList<UserFollow> userFolllowArrayList = getUserFollow( context);




		UserFollow userFollow = new UserFollow();


		// Weibo and ins items get open set to 1 on the caller's own object before it is stored.
		// Idolstar items and items with no platform keep their open value.
		if(starInfoListItem != null && starInfoListItem.getPlatform() != null &&  starInfoListItem.getPlatform().equalsIgnoreCase("weibo")) {
			Logger.LOG(TAG, ">>>>>+++++item==weibo>>>>>>");
			starInfoListItem.setOpen(1);
		} else if (starInfoListItem != null && starInfoListItem.getPlatform() != null &&  starInfoListItem.getPlatform().equalsIgnoreCase("ins")) {
			Logger.LOG(TAG, ">>>>>+++++starInfoListItem==ins>>>>>>");
			starInfoListItem.setOpen(1);
		} else if (starInfoListItem != null && starInfoListItem.getPlatform() != null &&  starInfoListItem.getPlatform().equalsIgnoreCase("idolstar")) {
			Logger.LOG(TAG, ">>>>>+++++starInfoListItem==idolstar>>>>>>");
		} else {
			Logger.LOG(TAG, ">>>>>+++++starInfoListItem==error>>>>>>");
		}


		// The new UserFollow carries only starinfo. Other UserFollow fields of a replaced entry,
		// such as add_time, are not kept.
		userFollow.setStarinfo(starInfoListItem);

        if(userFolllowArrayList == null) {

        	userFolllowArrayList = new ArrayList<>();
        }
        // With an empty or missing list, the item is added as the first follow even though it was
        // not followed before.
        if(userFolllowArrayList.size() <= 0) {

        	userFolllowArrayList.add(userFollow);

            Logger.LOG(TAG, "添加第一个关注");

        } else {
        	int destIndex = -1;
			// Collects each entry's starinfo so the match below uses StarInfoListItem.equals,
			// whatever fields that compares.
			ArrayList<StarInfoListItem> starInfoListItemArrayList = new ArrayList<>();

			for(int i = 0;i < userFolllowArrayList.size();i++) {
				starInfoListItemArrayList.add(userFolllowArrayList.get(i).getStarinfo());
			}

			if (starInfoListItemArrayList.contains(starInfoListItem)) {

				for(int i = 0;i < starInfoListItemArrayList.size();i++) {
					if(starInfoListItemArrayList.get(i).equals(starInfoListItem)) {
						destIndex = i;
						break;
					}
				}

				if(destIndex >= 0) {
					// Replaces the entry in place, so the star keeps its position. For stored [A,
					// B, C] where B equals the item, the result is [A, item, C].
					userFolllowArrayList.set(destIndex, userFollow);
					Logger.LOG(TAG, "已包含,更新一条1");
				}

			} else {
				// A non-empty list that has no equal entry is written back unchanged.
				Logger.LOG(TAG, "未包含,无操作");

			}


        }
        Logger.LOG(TAG, "更新一条后大小：" + userFolllowArrayList.size());
        // Always rewrites the list, and sends no notifications, unlike addFollowedItem.
        setUserFollow(context, userFolllowArrayList);
	}

	/**
	 * 新添加关注
	 * @param targetStarInfoListItem
	 */
	public void addFollowedItem(Context context, StarInfoListItem targetStarInfoListItem) {

		// Adds a follow or refreshes an existing one, keeps it in preferences, and then notifies.
		// Entries are matched by StarInfoListItem.equals, not by sid.
		Logger.LOG(TAG, ">>>>>>++++++addFollowedItem item==" + targetStarInfoListItem );
		ArrayList<UserFollow> userFolllowArrayList = getUserFollow( context);

		UserFollow userFollow = new UserFollow();


		if(targetStarInfoListItem != null && targetStarInfoListItem.getPlatform() != null &&  targetStarInfoListItem.getPlatform().equalsIgnoreCase("weibo")) {
			Logger.LOG(TAG, ">>>>>+++++item==weibo>>>>>>");
			// Sets open to 1 for weibo and ins before storing, in the same way as
			// updateFollowedItem.
			targetStarInfoListItem.setOpen(1);
		} else if (targetStarInfoListItem != null && targetStarInfoListItem.getPlatform() != null &&  targetStarInfoListItem.getPlatform().equalsIgnoreCase("ins")) {
			Logger.LOG(TAG, ">>>>>+++++starInfoListItem==ins>>>>>>");
			targetStarInfoListItem.setOpen(1);
		} else if (targetStarInfoListItem != null && targetStarInfoListItem.getPlatform() != null &&  targetStarInfoListItem.getPlatform().equalsIgnoreCase("idolstar")) {
			Logger.LOG(TAG, ">>>>>+++++starInfoListItem==idolstar>>>>>>");
		} else {
			Logger.LOG(TAG, ">>>>>+++++starInfoListItem==error>>>>>>");
		}


		userFollow.setStarinfo(targetStarInfoListItem);

		if(userFolllowArrayList == null) {

			userFolllowArrayList = new ArrayList<>();
		}
		if(userFolllowArrayList.size() <= 0) {

			userFolllowArrayList.add(userFollow);

			Logger.LOG(TAG, "添加第一个关注");

		} else {
			int destIndex = -1;
			ArrayList<StarInfoListItem> starInfoListItemArrayList = new ArrayList<>();

			for(int i = 0;i < userFolllowArrayList.size();i++) {
				starInfoListItemArrayList.add(userFolllowArrayList.get(i).getStarinfo());
			}

			// When an equal entry exists, it is replaced at its current position and no duplicate
			// is added.
			if (starInfoListItemArrayList.contains(targetStarInfoListItem)) {

				for(int i = 0;i < starInfoListItemArrayList.size();i++) {
					if(starInfoListItemArrayList.get(i).equals(targetStarInfoListItem)) {
						destIndex = i;
						break;
					}
				}

				if(destIndex >= 0) {
					userFolllowArrayList.set(destIndex, userFollow);
					Logger.LOG(TAG, "已包含,更新一条");
				}

			} else {
				// New follows go to the front. Adding C to stored [A, B] gives [C, A, B].
				userFolllowArrayList.add(0, userFollow);
				Logger.LOG(TAG, "未包含,增加该条");
			}
		}
		Logger.LOG(TAG, "新增一条后大小：" + userFolllowArrayList.size());
		setUserFollow(context, userFolllowArrayList);

		// The change notification is sent right after the write, on the calling thread. The
		// sid-specific updates below run later on the UI thread.
		PublicMethod.changedUserFollows(context);

		// The sid-specific updates run only for a positive sid and only when a UI handler exists.
		// Otherwise the item is stored without them.
		if(targetStarInfoListItem!=null && targetStarInfoListItem.getSid()>0 && IdolApplication.getInstance().getUIHandler()!=null){
			IdolApplication.getInstance().getUIHandler().post(new Runnable() { 
				@Override
				public void run() {
					// These three calls run in order on the UI thread, each keyed by the star's
					// sid.
					FullPostUtilReset.getInstance().resetFaceImgPromoteShowtimeadd(targetStarInfoListItem.getSid());	
					HomePageDotCache.addSecondaryDotCache(targetStarInfoListItem.getSid());
					PublicMethod.changedUserFollows(targetStarInfoListItem,true);
				}
			});
		}

	}

	/**
	 * Synchronized on the singleton, so two calls of this method cannot interleave their read and
	 * write. The other edit methods are not synchronized.
	 */
	public synchronized void newDeleteFollowedItem(Context context, StarInfoListItem targetStarInfoListItem) {

		ArrayList<UserFollow> userFollowArrayList = getUserFollow( context);
		if(userFollowArrayList!=null && userFollowArrayList.size()>0){
			// Removes every entry whose starinfo equals the target, so duplicates all go in one
			// pass. The iterator's remove avoids a ConcurrentModificationException.
			Iterator<UserFollow> iterator = userFollowArrayList.iterator();
			while (iterator.hasNext()) {
				UserFollow item = iterator.next();
				if(item.getStarinfo()!=null && item.getStarinfo().equals(targetStarInfoListItem)){
					iterator.remove();
				}
			}
			// Writes the list even when nothing was removed. An emptied list is saved as the empty
			// string.
			setUserFollow(context, userFollowArrayList);
			if (IdolApplication.getInstance().getUIHandler() != null) {
				IdolApplication.getInstance().getUIHandler().post(new Runnable() {
					@Override
					public void run() {
						// An empty list leads to the add-idol path. A list with entries left leads
						// to the follow-change notification.
						if(userFollowArrayList.size()==0){
							PublicMethod.changeAddIdol(context);
						}else {
							PublicMethod.changedUserFollows(context);
						}
						if(targetStarInfoListItem.getSid()>0){
							HomePageDotCache.delSecondaryDotCache(targetStarInfoListItem.getSid());
						}
						PublicMethod.changedUserFollows(targetStarInfoListItem, false);
					}
				});
			}
		}
	}

	/**
	 * 删除关注
	 * @param targetStarInfoListItem
	 */
	public void deleteFollowedItem(Context context, StarInfoListItem targetStarInfoListItem) {


		// A null target returns at once, with nothing read or written.
		if (targetStarInfoListItem == null) {

			return;
		}


		Logger.LOG(TAG, ">>>>>>++++++deleteFollowedItem item==" + targetStarInfoListItem.getName());
		Logger.LOG(TAG, ">>>>>>++++++deleteFollowedItem getInsid==" + targetStarInfoListItem.getInsid());
		Logger.LOG(TAG, ">>>>>>++++++deleteFollowedItem getSina_uid==" + targetStarInfoListItem.getSina_uid());

		ArrayList<UserFollow> userFolllowArrayList = getUserFollow( context);

		// When nothing is stored there is nothing to remove, so no write happens and no
		// notification is sent.
		if (userFolllowArrayList == null || userFolllowArrayList.size() <= 0) {


			return;
		} else {

			int destIndex = -1;

			boolean isCotaint = false;

			// Weibo targets match only stored weibo entries whose sina_uid equals the target's,
			// ignoring case.
			if (!TextUtils.isEmpty(targetStarInfoListItem.getPlatform()) && targetStarInfoListItem.getPlatform().equalsIgnoreCase("weibo")) {

				for(int i = 0; i < userFolllowArrayList.size(); i++) {
					UserFollow userFollow = userFolllowArrayList.get(i);
					if(userFollow.getStarinfo() != null && !TextUtils.isEmpty(userFollow.getStarinfo().getSina_uid()) && !TextUtils.isEmpty(userFollow.getStarinfo().getPlatform())  && userFollow.getStarinfo().getPlatform().equalsIgnoreCase("weibo") && userFollow.getStarinfo().getSina_uid().equalsIgnoreCase(targetStarInfoListItem.getSina_uid())) {
						destIndex = i;
						isCotaint = true;
						Logger.LOG(TAG, "删除weibo");
						break;
					}
				}

			} else if (!TextUtils.isEmpty(targetStarInfoListItem.getPlatform()) && targetStarInfoListItem.getPlatform().equalsIgnoreCase("ins")) {
				for(int i = 0; i < userFolllowArrayList.size(); i++) {
					UserFollow userFollow = userFolllowArrayList.get(i);
					// Ins targets match stored entries with a non-empty insid whose platform is
					// ins and whose insid equals the target's, ignoring case.
					if(userFollow.getStarinfo() != null && !TextUtils.isEmpty(userFollow.getStarinfo().getInsid()) && userFollow.getStarinfo().getPlatform().equalsIgnoreCase("ins") && userFollow.getStarinfo().getInsid().equalsIgnoreCase(targetStarInfoListItem.getInsid())) {
						destIndex = i;
						isCotaint = true;
						Logger.LOG(TAG, "删除Ins");
						break;
					}
				}

			} else {

				// Any other platform, including empty, matches on sid alone.
				for(int i = 0; i < userFolllowArrayList.size(); i++) {
					UserFollow userFollow = userFolllowArrayList.get(i);
					if(userFollow.getStarinfo() != null && userFollow.getStarinfo().getSid() == targetStarInfoListItem.getSid()) {
						destIndex = i;
						isCotaint = true;
						Logger.LOG(TAG, "删除IDOL");
						break;
					}
				}
			}

			// Only the first match is removed. Each search loop above breaks at its first hit.
			if (isCotaint) {
				userFolllowArrayList.remove(destIndex);
				Logger.LOG(TAG, "已关注该明星，删除成功：" + targetStarInfoListItem.getName() + " 位置：" + destIndex);
			} else {

				Logger.LOG(TAG, "未关注该明星，无法删除");
			}
			Logger.LOG(TAG, "删除一条后大小：" + userFolllowArrayList.size());
			// The list is rewritten whether or not anything was removed. Removing the last follow
			// stores the empty string.
			setUserFollow(context, userFolllowArrayList);

			// Notifications are posted only when a UI handler exists. The size check inside runs
			// later on the UI thread, against the list as it was when this method finished.
			if (IdolApplication.getInstance().getUIHandler() != null) {
				IdolApplication.getInstance().getUIHandler().post(new Runnable() {
					@Override
					public void run() {
						if(userFolllowArrayList.size()==0){
							PublicMethod.changeAddIdol(context);
						}else {
							PublicMethod.changedUserFollows(context);
						}
						// The null check always passes here because null targets returned earlier.
						// The sid must be positive for the dot cache update.
						if(targetStarInfoListItem!=null && targetStarInfoListItem.getSid()>0){
							// 进行点更新
							HomePageDotCache.delSecondaryDotCache(targetStarInfoListItem.getSid());
						}
						PublicMethod.changedUserFollows(targetStarInfoListItem, false);
					}
				});
			}
		}

	}

	/**
	 * Adds a follow only when no stored entry has the same sid. An existing entry is left exactly
	 * as it was rather than replaced.
	 */
	public void addFollowedItemMerge(Context context, StarInfoListItem targetStarInfoListItem) {

		// getName is called before the null checks below, so the target must not be null.
		Logger.LOG(TAG, ">>>>>>++++++addFollowedItem item==" + targetStarInfoListItem.getName() );
		ArrayList<UserFollow> userFolllowArrayList = getUserFollow( context);

		UserFollow userFollow = new UserFollow();


		if(targetStarInfoListItem != null && targetStarInfoListItem.getPlatform() != null &&  targetStarInfoListItem.getPlatform().equalsIgnoreCase("weibo")) {
			Logger.LOG(TAG, ">>>>>+++++item==weibo>>>>>>");
			targetStarInfoListItem.setOpen(1);
		} else if (targetStarInfoListItem != null && targetStarInfoListItem.getPlatform() != null &&  targetStarInfoListItem.getPlatform().equalsIgnoreCase("ins")) {
			Logger.LOG(TAG, ">>>>>+++++starInfoListItem==ins>>>>>>");
			targetStarInfoListItem.setOpen(1);
		} else if (targetStarInfoListItem != null && targetStarInfoListItem.getPlatform() != null &&  targetStarInfoListItem.getPlatform().equalsIgnoreCase("idolstar")) {
			Logger.LOG(TAG, ">>>>>+++++starInfoListItem==idolstar>>>>>>");
		} else {
			Logger.LOG(TAG, ">>>>>+++++starInfoListItem==error>>>>>>");
		}

		userFollow.setStarinfo(targetStarInfoListItem);

		if(userFolllowArrayList == null) {

			userFolllowArrayList = new ArrayList<>();
		}
		if(userFolllowArrayList.size() <= 0) {

			userFolllowArrayList.add(userFollow);

			Logger.LOG(TAG, "添加第一个关注");

		} else {
			boolean isCotaint = false;
			ArrayList<StarInfoListItem> starInfoListItemArrayList = new ArrayList<>();

			for(int i = 0;i < userFolllowArrayList.size();i++) {
				starInfoListItemArrayList.add(userFolllowArrayList.get(i).getStarinfo());
			}

			for(int i = 0;i < starInfoListItemArrayList.size();i++) {
				// The match is on sid alone, across all platforms, unlike the equals-based match
				// in addFollowedItem.
				if(starInfoListItemArrayList.get(i).getSid() == targetStarInfoListItem.getSid()) {
					isCotaint = true;

					break;
				}
			}

			// For stored [A(sid 3), B(sid 7)] and a target with sid 7, nothing changes, but the
			// list is still rewritten and the notifications still posted.
			if (isCotaint) {

				Logger.LOG(TAG, "已关注，无操作");

			} else {
				// New entries go to the front. A target with sid 9 turns [A, B] into [target, A,
				// B].
				userFolllowArrayList.add(0, userFollow);
				Logger.LOG(TAG, "未关注,增加该条");

			}
		}
		Logger.LOG(TAG, "新增一条后大小：" + userFolllowArrayList.size());
		setUserFollow(context, userFolllowArrayList);

		// Both notifications are posted with no sid check. That differs from addFollowedItem,
		// which posts only for a positive sid.
		if (IdolApplication.getInstance().getUIHandler() != null) {
			IdolApplication.getInstance().getUIHandler().post(new Runnable() {
				@Override
				public void run() {
					PublicMethod.changedUserFollows(context);
					PublicMethod.changedUserFollows(targetStarInfoListItem, true);
				}
			});
		}

	}


}
