/*
 * Caches three ranking lists (VIP, score and editor) in a private SharedPreferences file, each
 * with a time string and a total count, plus one UserInfo snapshot. Every getter and setter builds
 * its key from a constant prefix, the period argument and the user id that
 * UserParamSharedPreference holds at call time. A read finds a write only when both pass the same
 * period and that user id has not changed in between. Lists and user info are stored as Gson JSON,
 * while time strings and counts are stored raw. Callers reach the methods through the getInstance
 * singleton, which keeps no data of its own, so every call reopens the preferences file.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserRank;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Api User Rank List SharedPreference.
 */
public class UserRankListParamSharedPreference {

	/**
	 * Tag passed to every Logger.LOG call here, which logs full stored JSON and values.
	 */
	private static final String TAG = "UserRankListParamSharedPreference";
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static UserRankListParamSharedPreference instance;
	/**
	 * Name of the preferences file that every method opens, not a key inside it.
	 */
	public static final String USER_RANK_LIST = "user_rank_list";
	/**
	 * Key prefixes. Each one below, except CURRENT_USER_INFO_PARAM, is followed by "_", the period
	 * and "_" plus the user id. For example, period "7" and user id "42" give
	 * "user_rank_editor_list_param_7_42".
	 */
	public static final String USER_RANK_EDITOR_LIST_PARAM = "user_rank_editor_list_param";
	public static final String USER_RANK_EDITOR_SYS_TIME_PARAM = "user_rank_editor_sys_time_param";
	public static final String USER_RANK_EDITOR_ALLCOUNT_PARAM = "user_rank_editor_allcount_param";
	/**
	 * The stored key is exactly this string, which is spelled differently from the constant's
	 * name; changing it would leave score lists saved earlier unreadable.
	 */
	public static final String USER_RANK_SCORE_LIST_PARAM = "user_rank_socre_list_param";
	public static final String USER_RANK_SCORE_SYS_TIME_PARAM = "user_rank_score_sys_time_param";
	public static final String USER_RANK_SCORE_ALLCOUNT_PARAM = "user_rank_score_allcount_param";
	public static final String USER_RANK_VIP_LIST_PARAM = "user_rank_vip_list_param";
	public static final String USER_RANK_VIP_SYS_TIME_PARAM = "user_rank_vip_sys_time_param";
	public static final String USER_RANK_VIP_ALLCOUNT_PARAM = "user_rank_vip_allcount_param";
	/**
	 * This prefix is followed only by "_" and the user id, with no period, so there is one
	 * snapshot per user.
	 */
	public static final String CURRENT_USER_INFO_PARAM = "current_user_info_param";

	/**
	 * Private so that instances come only from getInstance.
	 */
	private UserRankListParamSharedPreference() {
	}

	/**
	 * The unlocked check skips the lock once the instance exists. The second check inside the lock
	 * stops two threads that both saw null from each creating an instance.
	 */
	public static UserRankListParamSharedPreference getInstance() {
		if (instance == null) {
			synchronized (UserRankListParamSharedPreference.class) {
				if (instance == null) {
					instance = new UserRankListParamSharedPreference();
				}
			}
		}
		return instance;
	}

	/**
	 * Reads the VIP list JSON for this period and user and parses it with Gson. A missing key
	 * yields "", and Gson returns null for empty input, so the caller gets null, not an empty
	 * list. A stored "[]" gives an empty list.
	 */
	public ArrayList<UserRank> getUserVipRankArrayList(Context context, String rankdayperiod) {
		// This empty list is returned only when parsing throws JsonSyntaxException, because the
		// assignment below then never happens.
		ArrayList<UserRank> uservipRankArrayList = new ArrayList<UserRank>();
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE);
		String userRankListJsonstr = sharedPreferences.getString(USER_RANK_VIP_LIST_PARAM + "_" + rankdayperiod + "_"
				+ UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userRankListJsonstr ==" + userRankListJsonstr);
		if (userRankListJsonstr == null) {
			return null;
		}
		try {
			Gson gson = new Gson();
			// The anonymous subclass keeps the generic type List<UserRank> at runtime, so Gson
			// builds UserRank elements instead of maps.
			TypeToken<List<UserRank>> token = new TypeToken<List<UserRank>>() {
			};
			// For a List type Gson's default collection is ArrayList, which matches the declared
			// variable.
			uservipRankArrayList = gson.fromJson(userRankListJsonstr, token.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======uservipRankArrayList ==" + uservipRankArrayList);

		return uservipRankArrayList;
	}

	/**
	 * Any non-null list, including an empty one, is saved as JSON. A null list stores "", which
	 * the getter turns back into null. This keeps "empty" ("[]") apart from "cleared" (null).
	 */
	public void setUserVipRankArrayList(Context context, ArrayList<UserRank> uservipRankArrayList, String rankdayperiod) {
		if (uservipRankArrayList != null&&uservipRankArrayList.size() >= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====uservipRankArrayList != null>>>>>>");
			Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
			Gson gson = new Gson();
			String uservipRankArrayListJsonstr = gson.toJson(uservipRankArrayList);
			if (uservipRankArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====uservipRankArrayListJsonstr ==" + uservipRankArrayListJsonstr.toString());
				editor.putString(USER_RANK_VIP_LIST_PARAM + "_" + rankdayperiod + "_"
						+ UserParamSharedPreference.getInstance().getUserId(context), uservipRankArrayListJsonstr);
				// commit writes to storage before returning; its success flag is not checked.
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====uservipRankArrayListJsonstr == null>>>>>>");
			}
		} else {
			// Clears the entry by storing an empty string rather than removing the key.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====uservipRankArrayList == null>>>>>>");
			Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
			editor.putString(
					USER_RANK_VIP_LIST_PARAM + "_" + rankdayperiod + "_"
							+ UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();

		}
	}

	/**
	 * Returns the stored string unchanged, or "" if nothing was saved for this period and user.
	 */
	public String getUserVipRanksysTime(Context context, String rankdayperiod) {
		String userVipRanksysTime = "";
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE);
		userVipRanksysTime = sharedPreferences.getString(USER_RANK_VIP_SYS_TIME_PARAM + "_" + rankdayperiod + "_"
				+ UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userVipRanksysTime ==" + userVipRanksysTime);
		return userVipRanksysTime;
	}

	/**
	 * On Android a null value passed to putString removes the key, after which the getter returns
	 * "".
	 */
	public void setUserVipRanksysTime(Context context, String userVipRanksysTime, String rankdayperiod) {
		Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
		editor.putString(USER_RANK_VIP_SYS_TIME_PARAM + "_" + rankdayperiod + "_"
				+ UserParamSharedPreference.getInstance().getUserId(context), userVipRanksysTime);
		editor.commit();
	}

	/**
	 * Returns 0 when the key is absent, so a stored 0 and a missing count look the same.
	 */
	public int getUserVipRankAllcount(Context context, String rankdayperiod) {
		int userVipRankAllcount = 0;
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE);
		userVipRankAllcount = sharedPreferences.getInt(USER_RANK_VIP_ALLCOUNT_PARAM + "_" + rankdayperiod + "_"
				+ UserParamSharedPreference.getInstance().getUserId(context), 0);
		Logger.LOG(TAG, ">>>>>++++++userVipRankAllcount ==" + userVipRankAllcount);
		return userVipRankAllcount;
	}

	/**
	 * Stored as an int. Saving a different type under this key would make getInt throw
	 * ClassCastException.
	 */
	public void setUserVipRankAllcount(Context context, int userVipRankAllcount, String rankdayperiod) {
		Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
		editor.putInt(USER_RANK_VIP_ALLCOUNT_PARAM + "_" + rankdayperiod + "_" + UserParamSharedPreference.getInstance().getUserId(context),
				userVipRankAllcount);
		editor.commit();
	}

	/**
	 * Same parse rules as the VIP getter, under the score prefix: missing or cleared gives null,
	 * malformed JSON gives an empty list.
	 */
	public ArrayList<UserRank> getUserscoreRankArrayList(Context context, String rankdayperiod) {
		ArrayList<UserRank> userscoreRankArrayList = new ArrayList<UserRank>();
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE);
		String userRankListJsonstr = sharedPreferences.getString(USER_RANK_SCORE_LIST_PARAM + "_" + rankdayperiod + "_"
				+ UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userscoreRankListJsonstr ==" + userRankListJsonstr);
		if (userRankListJsonstr == null) {
			return null;
		}
		try {
			Gson gson = new Gson();
			TypeToken<List<UserRank>> token = new TypeToken<List<UserRank>>() {
			};
			userscoreRankArrayList = gson.fromJson(userRankListJsonstr, token.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======userscoreRankArrayList ==" + userscoreRankArrayList);
		return userscoreRankArrayList;
	}

	/**
	 * Same rules as the VIP setter: a non-null list is saved as JSON and null clears the entry to
	 * "".
	 */
	public void setUserscoreRankArrayList(Context context, ArrayList<UserRank> userscoreRankArrayList, String rankdayperiod) {
		if (userscoreRankArrayList != null&&userscoreRankArrayList.size() >= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userscoreRankArrayList != null>>>>>>");
			Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
			Gson gson = new Gson();
			String userscoreRankArrayListJsonstr = gson.toJson(userscoreRankArrayList);
			if (userscoreRankArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====userscoreRankArrayListJsonstr ==" + userscoreRankArrayListJsonstr.toString());
				editor.putString(USER_RANK_SCORE_LIST_PARAM + "_" + rankdayperiod + "_"
						+ UserParamSharedPreference.getInstance().getUserId(context), userscoreRankArrayListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====userscoreRankArrayListJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userscoreRankArrayList == null>>>>>>");
			Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
			editor.putString(
					USER_RANK_SCORE_LIST_PARAM + "_" + rankdayperiod + "_"
							+ UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();

		}
	}

	/**
	 * Returns "" when unset.
	 */
	public String getUserscoreRanksysTime(Context context, String rankdayperiod) {
		String userscoreRanksysTime = "";
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE);
		userscoreRanksysTime = sharedPreferences.getString(USER_RANK_SCORE_SYS_TIME_PARAM + "_" + rankdayperiod + "_"
				+ UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userscoreRanksysTime ==" + userscoreRanksysTime);
		return userscoreRanksysTime;
	}

	/**
	 * Stores the string as given. The score time and VIP time keys are separate even for the same
	 * period.
	 */
	public void setUserscoreRanksysTime(Context context, String userscoreRanksysTime, String rankdayperiod) {
		Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
		editor.putString(USER_RANK_SCORE_SYS_TIME_PARAM + "_" + rankdayperiod + "_"
				+ UserParamSharedPreference.getInstance().getUserId(context), userscoreRanksysTime);
		editor.commit();
	}

	/**
	 * Returns 0 when unset.
	 */
	public int getUserscoreRankAllcount(Context context, String rankdayperiod) {
		int userscoreRankAllcount = 0;
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE);
		userscoreRankAllcount = sharedPreferences.getInt(USER_RANK_SCORE_ALLCOUNT_PARAM + "_" + rankdayperiod + "_"
				+ UserParamSharedPreference.getInstance().getUserId(context), 0);
		Logger.LOG(TAG, ">>>>>++++++userscoreRankAllcount ==" + userscoreRankAllcount);
		return userscoreRankAllcount;
	}

	/**
	 * Overwrites any count saved earlier for this period and user.
	 */
	public void setUserscoreRankAllcount(Context context, int userscoreRankAllcount, String rankdayperiod) {
		Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
		editor.putInt(
				USER_RANK_SCORE_ALLCOUNT_PARAM + "_" + rankdayperiod + "_"
						+ UserParamSharedPreference.getInstance().getUserId(context), userscoreRankAllcount);
		editor.commit();
	}

	/**
	 * Editor list reader with the same outcomes as the VIP getter: null for missing or cleared, an
	 * empty list for malformed JSON.
	 */
	public ArrayList<UserRank> getUserEditorRankArrayList(Context context, String rankdayperiod) {
		ArrayList<UserRank> userEditorRankArrayList = new ArrayList<UserRank>();
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE);
		String userRankListJsonstr = sharedPreferences.getString(USER_RANK_EDITOR_LIST_PARAM + "_" + rankdayperiod + "_"
				+ UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userEditorRankListJsonstr ==" + userRankListJsonstr);
		if (userRankListJsonstr == null) {
			return null;
		}
		try {
			Gson gson = new Gson();
			TypeToken<List<UserRank>> token = new TypeToken<List<UserRank>>() {
			};
			userEditorRankArrayList = gson.fromJson(userRankListJsonstr, token.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======userEditorRankArrayList ==" + userEditorRankArrayList);
		return userEditorRankArrayList;
	}

	/**
	 * Editor list writer. An empty list is saved as "[]", and null is saved as "".
	 */
	public void setUserEditorRankArrayList(Context context, ArrayList<UserRank> userEditorRankArrayList, String rankdayperiod) {
		if (userEditorRankArrayList != null&&userEditorRankArrayList.size() >= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userEditorRankArrayList != null>>>>>>");
			Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
			Gson gson = new Gson();
			String userEditorRankArrayListJsonstr = gson.toJson(userEditorRankArrayList);
			if (userEditorRankArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====userEditorRankArrayListJsonstr ==" + userEditorRankArrayListJsonstr.toString());
				editor.putString(USER_RANK_EDITOR_LIST_PARAM + "_" + rankdayperiod + "_"
						+ UserParamSharedPreference.getInstance().getUserId(context), userEditorRankArrayListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====userEditorRankArrayListJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userEditorRankArrayList == null>>>>>>");
			Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
			editor.putString(
					USER_RANK_EDITOR_LIST_PARAM + "_" + rankdayperiod + "_"
							+ UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();

		}
	}

	/**
	 * Returns "" when unset.
	 */
	public String getUserEditorRanksysTime(Context context, String rankdayperiod) {
		String userEditorRanksysTime = "";
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE);
		userEditorRanksysTime = sharedPreferences.getString(USER_RANK_EDITOR_SYS_TIME_PARAM + "_" + rankdayperiod + "_"
				+ UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userEditorRanksysTime ==" + userEditorRanksysTime);
		return userEditorRanksysTime;
	}

	/**
	 * Stores the string unchanged.
	 */
	public void setUserEditorRanksysTime(Context context, String userEditorRanksysTime, String rankdayperiod) {
		Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
		editor.putString(USER_RANK_EDITOR_SYS_TIME_PARAM + "_" + rankdayperiod + "_"
				+ UserParamSharedPreference.getInstance().getUserId(context), userEditorRanksysTime);
		editor.commit();
	}

	/**
	 * Returns 0 when unset.
	 */
	public int getUserEditorRankAllcount(Context context, String rankdayperiod) {
		int userEditorRankAllcount = 0;
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE);
		userEditorRankAllcount = sharedPreferences.getInt(USER_RANK_EDITOR_ALLCOUNT_PARAM + "_" + rankdayperiod + "_"
				+ UserParamSharedPreference.getInstance().getUserId(context), 0);
		Logger.LOG(TAG, ">>>>>++++++userEditorRankAllcount ==" + userEditorRankAllcount);
		return userEditorRankAllcount;
	}

	/**
	 * Stored as an int under the editor count key.
	 */
	public void setUserEditorRankAllcount(Context context, int userEditorRankAllcount, String rankdayperiod) {
		Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
		editor.putInt(USER_RANK_EDITOR_ALLCOUNT_PARAM + "_" + rankdayperiod + "_" + UserParamSharedPreference.getInstance().getUserId(context),
				userEditorRankAllcount);
		editor.commit();
	}
	
	/**
	 * Reads the UserInfo snapshot for the current user id. A missing or cleared entry parses to
	 * null, and malformed JSON returns the blank UserInfo created below.
	 */
	public UserInfo getcurrentUserInfo(Context context) {
		UserInfo userInfo = new UserInfo();
		SharedPreferences sharedPreferences = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE);
		String currentUserInfoJsonstr = sharedPreferences.getString(CURRENT_USER_INFO_PARAM + "_"
				+ UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++currentUserInfoJsonstr ==" + currentUserInfoJsonstr);
		if (currentUserInfoJsonstr == null) {
			return null;
		}
		try {
			Gson gson = new Gson();
			// Gives Gson the plain UserInfo type to build.
			TypeToken<UserInfo> token = new TypeToken<UserInfo>() {
			};
			 userInfo = gson.fromJson(currentUserInfoJsonstr, token.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.LOG(TAG, ">>>>>=======userInfo ==" + userInfo);

		return userInfo;
	}
	/**
	 * Saves only when userInfo and its get_id() are both non-null. Otherwise the entry is cleared
	 * to "", so getcurrentUserInfo then returns null.
	 */
	public void setcurrentUserInfo(Context context, UserInfo userInfo) {
		if (userInfo != null&&userInfo.get_id()!=null) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userInfo != null>>>>>>");
			Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
			Gson gson = new Gson();
			String userInfoJsonstr = gson.toJson(userInfo);
			if (userInfoJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====userInfoJsonstr ==" + userInfoJsonstr.toString());
				// The key uses the id from UserParamSharedPreference, not userInfo.get_id(). A
				// UserInfo for another user would therefore be saved under the current user's key.
				editor.putString(CURRENT_USER_INFO_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), userInfoJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====userInfoJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userInfo == null>>>>>>");
			Editor editor = context.getSharedPreferences(USER_RANK_LIST, Context.MODE_PRIVATE).edit();
			// Same key as the save branch, so clearing replaces whatever snapshot this user had.
			editor.putString(CURRENT_USER_INFO_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}
}
