/*
 * Keeps a per-user browse and play history, plus its sync metadata, in one private
 * SharedPreferences file. Every key gets "_" plus the user id from UserParamSharedPreference
 * appended, so a different user id reads and writes a separate set of values. The history is a
 * list of UserPlayRecord stored as one Gson JSON string. The other entries are a sync flag, a
 * sysTime string, a total count and a "contains new" flag. addUserPlayRecord reads the list
 * through this singleton's getter, puts the record at the front, caps the list at
 * USER_PLAY_RECORD_NUM_MAX and writes it back through the setter on a background thread.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserPlayRecord;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: UserPlayRecordListParamSharedPreference
 * @Description: 用户浏览点击记录
 */
public class UserPlayRecordListParamSharedPreference {

	private static final String TAG = "UserPlayRecordListParamSharedPreference";
	private static UserPlayRecordListParamSharedPreference instance;

	private UserPlayRecordListParamSharedPreference() {
	}

	/**
	 * Lazily creates the single shared instance. The second null check inside the class lock stops
	 * two threads that both saw null from each creating an instance. The object holds no other
	 * fields, so all state lives in the preferences file.
	 */
	public static UserPlayRecordListParamSharedPreference getInstance() {
		if (instance == null) {
			synchronized (UserPlayRecordListParamSharedPreference.class) {
				if (instance == null) {
					instance = new UserPlayRecordListParamSharedPreference();
				}
			}
		}
		return instance;
	}

	/**
	 * This is the name of the SharedPreferences file, not a key. Each entry below is stored in
	 * this file under its param key plus "_" and the current user id.
	 */
	public static final String USER_PLAY_RECORD_LIST = "user_play_record_list_new";
	/** 看过用户记录 */
	public static final String USER_PLAY_RECORD_LIST_PARAM = "user_play_record_list_param";

	/** 用户浏览记录 sysTime */
	public static final String USER_PLAY_RECORD_SYS_TIME_PARAM = "user_play_record_sys_time_param";

	/** 用户浏览记录 allcount */
	public static final String USER_PLAY_RECORD_ALLCOUNT_PARAM = "user_play_record_allcount_param";

	/** 用户浏览记录更新的参数 是否同步 */
	public static final String USER_PLAY_RECORD_SYNCHRONIZATION_PARAM = "user_play_record_synchronization_param";

	/** 用户浏览记录 是否包含最新的播放 */
	public static final String USER_PLAY_RECORD_CONTAIN_NEW_PARAM = "user_play_record_contain_new_param";
	/** 用户浏览记录的最多记录 */
	public static final int USER_PLAY_RECORD_NUM_MAX = 10;

	/**
	 * Stores the sync flag for the current user only. commit writes synchronously, so the value is
	 * on disk when this returns.
	 */
	public void setUserPlayRecordNeedsynchronization(Context context, boolean needsynchronization) {
		SharedPreferences shared = context.getSharedPreferences(USER_PLAY_RECORD_LIST, Activity.MODE_PRIVATE);
		Editor editor = shared.edit();
		editor.putBoolean(USER_PLAY_RECORD_SYNCHRONIZATION_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),
				needsynchronization);
		editor.commit();
	}

	/**
	 * When nothing has been stored for this user, the default true is returned, so a user with no
	 * entry yet reads as needing synchronization.
	 */
	public boolean getUserPlayRecordNeedsynchronization(Context context) {
		SharedPreferences shared = context.getSharedPreferences(USER_PLAY_RECORD_LIST, Activity.MODE_PRIVATE);
		boolean needsynchronization = shared.getBoolean(USER_PLAY_RECORD_SYNCHRONIZATION_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), true);
		Logger.LOG(TAG, ">>>>>++++++needsynchronization ==" + needsynchronization);
		return needsynchronization;
	}

	/**
	 * With no entry the default "" reaches Gson, which returns null for empty input, so a missing
	 * or cleared list comes back as null. Malformed JSON throws before the assignment, so the
	 * empty list created beforehand is returned instead.
	 */
	public ArrayList<UserPlayRecord> getUserPlayRecordArrayList(Context context) {
		SharedPreferences shared = context.getSharedPreferences(USER_PLAY_RECORD_LIST, Activity.MODE_PRIVATE);
		String userPlayRecordListJsonstr = shared.getString(USER_PLAY_RECORD_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userPlayRecordListJsonstr ==" + userPlayRecordListJsonstr);

		if (userPlayRecordListJsonstr == null) {
			return null;
		} else {
			ArrayList<UserPlayRecord> userPlayRecordArrayList = new ArrayList<UserPlayRecord>();
			try {
				// The anonymous TypeToken carries the generic element type, so Gson builds
				// UserPlayRecord objects for the elements rather than generic maps.
				userPlayRecordArrayList = new Gson().fromJson(userPlayRecordListJsonstr, new TypeToken<List<UserPlayRecord>>() {
				}.getType());
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			Logger.LOG(TAG, ">>>>>=======userPlayRecordArrayList ==" + userPlayRecordArrayList);
			return userPlayRecordArrayList;
		}

	}

	/**
	 * A non-null list is serialized to JSON under the user's key, and an empty list is stored as
	 * "[]". A null list stores "" instead, which getUserPlayRecordArrayList turns back into null,
	 * so passing null clears the history.
	 */
	public void setUserPlayRecordArrayList(Context context, ArrayList<UserPlayRecord> userPlayRecordArrayList) {
		if (userPlayRecordArrayList != null && userPlayRecordArrayList.size() >= 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userPlayRecordArrayList != null>>>>>>");
			SharedPreferences shared = context.getSharedPreferences(USER_PLAY_RECORD_LIST, Activity.MODE_PRIVATE);
			Editor editor = shared.edit();
			String userPlayRecordArrayListJsonstr = new Gson().toJson(userPlayRecordArrayList);
			if (userPlayRecordArrayListJsonstr != null) {
				Logger.LOG(TAG, ">>>>>=====userPlayRecordArrayListJsonstr ==" + userPlayRecordArrayListJsonstr.toString());
				editor.putString(USER_PLAY_RECORD_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), userPlayRecordArrayListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====userPlayRecordArrayListJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userPlayRecordArrayList == null>>>>>>");
			SharedPreferences shared = context.getSharedPreferences(USER_PLAY_RECORD_LIST, Activity.MODE_PRIVATE);
			Editor editor = shared.edit();
			editor.putString(USER_PLAY_RECORD_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
			editor.commit();
		}
	}

	/**
	 * Returns "" when no time has been stored for the current user.
	 */
	public String getUserPlayRecordsysTime(Context context) {
		SharedPreferences shared = context.getSharedPreferences(USER_PLAY_RECORD_LIST, Activity.MODE_PRIVATE);
		String userPlayRecordsysTime = shared.getString(USER_PLAY_RECORD_SYS_TIME_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
		Logger.LOG(TAG, ">>>>>++++++userPlayRecordsysTime ==" + userPlayRecordsysTime);
		return userPlayRecordsysTime;
	}

	public void setUserPlayRecordsysTime(Context context, String sysTime) {
		SharedPreferences shared = context.getSharedPreferences(USER_PLAY_RECORD_LIST, Activity.MODE_PRIVATE);
		Editor editor = shared.edit();
		editor.putString(USER_PLAY_RECORD_SYS_TIME_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), sysTime);
		editor.commit();
	}

	/**
	 * Returns 0 when no count has been stored for the current user.
	 */
	public int getUserPlayRecordAllcount(Context context) {
		SharedPreferences shared = context.getSharedPreferences(USER_PLAY_RECORD_LIST, Activity.MODE_PRIVATE);
		int userPlayRecordAllcount = shared.getInt(USER_PLAY_RECORD_ALLCOUNT_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), 0);
		Logger.LOG(TAG, ">>>>>++++++userPlayRecordAllcount ==" + userPlayRecordAllcount);
		return userPlayRecordAllcount;
	}

	public void setUserPlayRecordAllcount(Context context, int allCount) {
		SharedPreferences shared = context.getSharedPreferences(USER_PLAY_RECORD_LIST, Activity.MODE_PRIVATE);
		Editor editor = shared.edit();
		editor.putInt(USER_PLAY_RECORD_ALLCOUNT_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), allCount);
		editor.commit();
	}

	/**
	 * Returns false when the flag has never been set for the current user.
	 */
	public boolean getUserPlayRecordcontainNew(Context context) {
		SharedPreferences shared = context.getSharedPreferences(USER_PLAY_RECORD_LIST, Activity.MODE_PRIVATE);
		boolean userPlayRecordcontainNew = shared.getBoolean(USER_PLAY_RECORD_CONTAIN_NEW_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), false);
		Logger.LOG(TAG, ">>>>>++++++userPlayRecordcontainNew ==" + userPlayRecordcontainNew);
		return userPlayRecordcontainNew;
	}

	public void setUserPlayRecordcontainNew(Context context, boolean containNew) {
		SharedPreferences shared = context.getSharedPreferences(USER_PLAY_RECORD_LIST, Activity.MODE_PRIVATE);
		Editor editor = shared.edit();
		editor.putBoolean(USER_PLAY_RECORD_CONTAIN_NEW_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), containNew);
		editor.commit();
	}

	/**
	 * The caller returns at once, and the read, merge and write run on a new thread. A read made
	 * right after this call may therefore still see the old list. A null record only produces a
	 * log line.
	 */
	public void addUserPlayRecord(final Context context, final UserPlayRecord userPlayRecord) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (userPlayRecord != null) {
					Logger.LOG(TAG, ">>>>>>++++++userPlayRecord != null>>>>>>");
					SharedPreferences shared = context.getSharedPreferences(USER_PLAY_RECORD_LIST, Activity.MODE_PRIVATE);
					ArrayList<UserPlayRecord> userPlayRecordArrayList = UserPlayRecordListParamSharedPreference.getInstance().getUserPlayRecordArrayList(context);
					// An empty stored list is handled like a missing one and goes to the else
					// branch, which starts a fresh single-item list.
					if (userPlayRecordArrayList != null && userPlayRecordArrayList.size() > 0) {
						Logger.LOG(TAG, ">>>>>>++++++userPlayRecordArrayList != null>>>>>>");
						boolean containPlayRecord = false;
						for (int i = 0; i < userPlayRecordArrayList.size(); i++) {
							UserPlayRecordTempHolder:
							{
							}
							UserPlayRecord userPlayRecordTemp = userPlayRecordArrayList.get(i);
							// 同类型且同 id 的旧记录先移除，之后新记录放到首位
							if (userPlayRecordTemp != null && userPlayRecordTemp.getType() == userPlayRecord.getType()) {
								// Type 0 records match on the hot movie detail _id and type 1
								// records on the TV station tvid, both ignoring case. Records of
								// any other type never match, so they are always added as new
								// entries.
								if (userPlayRecordTemp.getType() == 0) {
									if (userPlayRecordTemp != null && userPlayRecordTemp.getGetHotMoviesDetailResponse() != null
											&& userPlayRecordTemp.getGetHotMoviesDetailResponse().get_id() != null && userPlayRecord.getGetHotMoviesDetailResponse() != null
											&& userPlayRecord.getGetHotMoviesDetailResponse().get_id() != null) {
										if (userPlayRecordTemp.getGetHotMoviesDetailResponse().get_id().equalsIgnoreCase(userPlayRecord.getGetHotMoviesDetailResponse().get_id())) {
											userPlayRecordArrayList.remove(i);
											containPlayRecord = true;
											// Only the first match is removed, because break ends
											// the scan. Duplicates already in the list stay where
											// they are.
											break;
										}
									}
								} else if (userPlayRecordTemp.getType() == 1) {
									if (userPlayRecordTemp != null && userPlayRecordTemp.getGetTvStationUrlResponse() != null && userPlayRecordTemp.getGetTvStationUrlResponse().tvid != null
											&& userPlayRecord.getGetTvStationUrlResponse() != null) {
										if (userPlayRecordTemp.getGetTvStationUrlResponse().tvid.equalsIgnoreCase(userPlayRecord.getGetTvStationUrlResponse().tvid)) {
											Logger.LOG(TAG, ">>>>>>++++++containPlayRecord == true && userPlayRecord type == Tv>>>>>>");
											Logger.LOG(TAG, ">>>>>>++++++>>>>>>userPlayRecord ==" + String.valueOf(userPlayRecord));
											userPlayRecordArrayList.remove(i);
											containPlayRecord = true;
											break;
										}
									}
								}
							}
						}
						// Both branches insert at index 0, so the new record always ends up first.
						// containPlayRecord only decides which log line is written.
						if (!containPlayRecord) {
							Logger.LOG(TAG, ">>>>>>++++++!containPlayRecord>>>>>>");
							userPlayRecordArrayList.add(0, userPlayRecord);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++containPlayRecord>>>>>>");
							userPlayRecordArrayList.add(0, userPlayRecord);
						}

						// At most one item is dropped, from the end. Example: 10 records with no
						// match become 11 after the insert, so the record at index 10 is removed,
						// leaving 10. With a match, the removal leaves 9 and the insert gives 10,
						// so nothing is trimmed.
						if (userPlayRecordArrayList.size() > USER_PLAY_RECORD_NUM_MAX) {
							Logger.LOG(TAG, ">>>>>>++++++userPlayRecordArrayList.size() > USER_PLAY_RECORD_NUM_MAX>>>>>>");
							userPlayRecordArrayList.remove(userPlayRecordArrayList.size() - 1);
						}
						Logger.LOG(TAG, ">>>>>>++++++userPlayRecordArrayList.size() ==" + userPlayRecordArrayList.size());
						UserPlayRecordListParamSharedPreference.getInstance().setUserPlayRecordArrayList(context, userPlayRecordArrayList);
						// After a merge into an existing list the "contains new" flag is set to
						// false.
						UserPlayRecordListParamSharedPreference.getInstance().setUserPlayRecordcontainNew(context, false);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++userPlayRecordArrayList == null>>>>>>");
						// When there is no usable stored list, a one-item list replaces it and the
						// "contains new" flag is set to true, the only place this method sets it.
						ArrayList<UserPlayRecord> userPlayRecordArrayListTemp = new ArrayList<UserPlayRecord>();
						userPlayRecordArrayListTemp.add(userPlayRecord);
						UserPlayRecordListParamSharedPreference.getInstance().setUserPlayRecordArrayList(context, userPlayRecordArrayListTemp);
						UserPlayRecordListParamSharedPreference.getInstance().setUserPlayRecordcontainNew(context, true);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++userPlayRecord == null>>>>>>");
				}
			}
		}).start();

	}

}
