/*
 * Caches live ranking lists as JSON strings in one private SharedPreferences file and reads them
 * back with Gson. Four get/set pairs each build a key from a prefix, one or two ids and the
 * signed-in user id from UserParamSharedPreference, so each account keeps its own copy, and a get
 * only finds data after the matching set ran with the same ids. Setters turn a non-null list into
 * JSON and commit it, or store an empty string for a null list. Getters parse that string, so an
 * empty entry comes back as null and malformed JSON as an empty list. Two more pairs keep begin
 * and end date strings under fixed keys in the same file.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserRankLiveNew;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no data besides the singleton reference; every accessor reopens the preferences file on
 * each call, so nothing is cached in memory.
 */
public class UserRankLiveNewListParamSharedPreference {
	private static final String TAG = "UserRankLiveNewListParamSharedPreference";
    /**
     * Created lazily by getInstance and then shared by all callers.
     */
    private static UserRankLiveNewListParamSharedPreference instance;
    /**
     * Name of the SharedPreferences file that every accessor opens in private mode, not an entry
     * key.
     */
    public final static String VIDEO_RANK_NEW_LIST_PARAM = "video_rank_new_list_param";
    /**
     * Prefix for ranking list keys, completed as prefix_starId_type_userId; for starId 12, type 1
     * and user id 7 the key is video_rank_new_list_new_param_12_1_7.
     */
    public final static String VIDEO_RANK_NEW_LIST_NEW_PARAM = "video_rank_new_list_new_param";
    public final static String VIDEO_RANK_NEW_LIST_FAN_PARAM = "video_rank_new_list_fan_param";
    /**
     * Prefix for fan total lists, completed as prefix_starId_userId, so unlike the ranking key it
     * does not depend on a type.
     */
    public final static String VIDEO_RANK_NEW_LIST_FAN_TOTAL_PARAM = "video_rank_new_list_fan_total_param";
    public final static String VIDEO_RANK_NEW_LIST_IDOL_PARAM = "video_rank_new_list_idol_param";
    /**
     * The two date keys are used as they stand, with no user id appended, so all accounts on the
     * device share one begin date and one end date.
     */
    public final static String VIDEO_RANK_NEW_LIST_IDOL_BEGIN_DATE_PARAM = "video_rank_new_list_idol_begin_date_param";
    public final static String VIDEO_RANK_NEW_LIST_IDOL_END_DATE_PARAM = "video_rank_new_list_idol_end_date_param";

    /**
     * 白色类型
     */
    public static final int USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE = 1;
    /**
     * 排行榜头部背景图片黑色
     */
    public static final int USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK = 2;
    /**
     * 粉丝排行榜
     */
    public static final int USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN = 1;
    /**
     * 偶像排行榜
     */
    public static final int USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_IDOL = 2;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private UserRankLiveNewListParamSharedPreference() {
        super();
    }
    /**
     * 获得单例</br>
     *
     * @Return UserRankLiveNewListParamSharedPreference
     */
    public static UserRankLiveNewListParamSharedPreference getInstance() {
        // The outer check skips locking once the instance exists; the inner check under the class
        // lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (UserRankLiveNewListParamSharedPreference.class) {
                if (instance == null) {
                    instance = new UserRankLiveNewListParamSharedPreference();
                }
            }
        }
        return instance;
    }
    /**
     * 获得userrank排行表</br>
     *
     * @param context
     * @Return ArrayList<UserRankLiveNew>
     */
    public synchronized ArrayList<UserRankLiveNew> getUserRankLiveNewItemArrayList(Context context, String starId, int type) {
        // The key is rebuilt exactly as the setter builds it, so starId, type and the current user
        // id must match those used when the list was written.
        SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
        // A missing key yields the default empty string, which Gson handles below.
        String userRankLiveNewListJsonstr = settings.getString(VIDEO_RANK_NEW_LIST_NEW_PARAM + "_" + starId + "_" + type + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++userRankLiveNewListJsonstr ==" + userRankLiveNewListJsonstr);
        if (userRankLiveNewListJsonstr == null) {
            return null;
        }
        // Kept as the result when parsing throws JsonSyntaxException, so malformed JSON yields an
        // empty list instead of null.
        ArrayList<UserRankLiveNew> userRankLiveNewArrayList = new ArrayList<UserRankLiveNew>();
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the generic List<UserRankLiveNew> type to
            // Gson; with a raw List class the elements would not be built as UserRankLiveNew
            // objects. Gson builds an ArrayList for a List type, which is what the assignment
            // below relies on.
            Type userRankLiveNewArrayListtype = new TypeToken<List<UserRankLiveNew>>() {
            }.getType();
            // For an empty stored string Gson returns null, so a list that was never written, or
            // was cleared by passing null to the setter, comes back as null.
            userRankLiveNewArrayList = gson.fromJson(userRankLiveNewListJsonstr, userRankLiveNewArrayListtype);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======userRankLiveNewArrayList ==" + userRankLiveNewArrayList);
        return userRankLiveNewArrayList;
    }
    /**
     * 集合写入</br>
     *
     * @param context
     * @Return void
     */
    public synchronized void setUserRankLiveNewItemArrayList(final Context context, final ArrayList<UserRankLiveNew> userRankLiveNewArrayList, String starId, int type) {
        // The size test holds for any list, so every non-null list, including an empty one stored
        // as [], is serialized; only a null list takes the else branch.
        if (userRankLiveNewArrayList != null && userRankLiveNewArrayList.size() >= 0) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userRankNewLiveArrayList != null>>>>>>");
            SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
            Editor editor = settings.edit();
            Gson gson = new Gson();
            String userRankLiveNewArrayListJsonstr = gson.toJson(userRankLiveNewArrayList);
            if (userRankLiveNewArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====userRankLiveNewArrayListJsonstr ==" + userRankLiveNewArrayListJsonstr.toString());
                // Same key layout as the getter; the user id is looked up at write time, so a list
                // written while one account is signed in is not read back under another.
                editor.putString(VIDEO_RANK_NEW_LIST_NEW_PARAM + "_" + starId + "_" + type + "_" + UserParamSharedPreference.getInstance().getUserId(context), userRankLiveNewArrayListJsonstr);
                // commit writes synchronously and its boolean result is ignored, so a failed write
                // is not reported to the caller.
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====userRankLiveNewArrayListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userRankNewLiveArrayList == null>>>>>>");
            SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
            Editor editor = settings.edit();
            // A null list is stored as an empty string instead of removing the key; the getter
            // turns that back into null.
            editor.putString(VIDEO_RANK_NEW_LIST_NEW_PARAM + "_" + starId + "_" + type + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }
    /**
     * Same read path as the ranking getter, but not synchronized, and keyed by starId and the
     * current user id only.
     */
    public ArrayList<UserRankLiveNew> getUserRankNewLiveFanTotalArrayList(Context context, String starId) {
        SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
        String userRankLiveNewListJsonstr = settings.getString(VIDEO_RANK_NEW_LIST_FAN_TOTAL_PARAM + "_" + starId + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++userRankLiveNewListJsonstr ==" + userRankLiveNewListJsonstr);
        if (userRankLiveNewListJsonstr == null) {
            return null;
        }
        ArrayList<UserRankLiveNew> userRankLiveNewArrayList = new ArrayList<UserRankLiveNew>();
        try {
            Gson gson = new Gson();
            Type userRankLiveNewArrayListtype = new TypeToken<List<UserRankLiveNew>>() {
            }.getType();
            userRankLiveNewArrayList = gson.fromJson(userRankLiveNewListJsonstr, userRankLiveNewArrayListtype);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======userRankLiveNewArrayList ==" + userRankLiveNewArrayList);
        return userRankLiveNewArrayList;
    }
    /**
     * Mirrors setUserRankLiveNewItemArrayList without the type part of the key: a non-null list
     * becomes JSON, a null list becomes an empty string.
     */
    public void setUserRankNewLiveFanTotalArrayList(final Context context, final ArrayList<UserRankLiveNew> userRankLiveNewArrayList, String starId) {
        if (userRankLiveNewArrayList != null && userRankLiveNewArrayList.size() >= 0) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userRankNewLiveArrayList != null>>>>>>");
            SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
            Editor editor = settings.edit();
            Gson gson = new Gson();
            String userRankLiveNewArrayListJsonstr = gson.toJson(userRankLiveNewArrayList);
            if (userRankLiveNewArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====userRankLiveNewArrayListJsonstr ==" + userRankLiveNewArrayListJsonstr.toString());
                editor.putString(VIDEO_RANK_NEW_LIST_FAN_TOTAL_PARAM + "_" + starId + "_" + UserParamSharedPreference.getInstance().getUserId(context), userRankLiveNewArrayListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====userRankLiveNewArrayListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userRankNewLiveArrayList == null>>>>>>");
            SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
            Editor editor = settings.edit();
            editor.putString(VIDEO_RANK_NEW_LIST_FAN_TOTAL_PARAM + "_" + starId + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }
    /**
     * The userId parameter is a second id placed before the signed-in user id, giving keys of the
     * form video_rank_new_list_fan_param_userId_currentUserId.
     */
    public ArrayList<UserRankLiveNew> getUserRankNewLiveFanArrayList(Context context, String userId) {
        SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
        String userRankLiveNewListJsonstr = settings.getString(VIDEO_RANK_NEW_LIST_FAN_PARAM + "_" + userId + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++userRankLiveNewListJsonstr ==" + userRankLiveNewListJsonstr);
        if (userRankLiveNewListJsonstr == null) {
            return null;
        }
        ArrayList<UserRankLiveNew> userRankLiveNewArrayList = new ArrayList<UserRankLiveNew>();
        try {
            Gson gson = new Gson();
            Type userRankLiveNewArrayListtype = new TypeToken<List<UserRankLiveNew>>() {
            }.getType();
            userRankLiveNewArrayList = gson.fromJson(userRankLiveNewListJsonstr, userRankLiveNewArrayListtype);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======userRankLiveNewArrayList ==" + userRankLiveNewArrayList);
        return userRankLiveNewArrayList;
    }
    /**
     * Writes the list read back by getUserRankNewLiveFanArrayList for the same userId and
     * signed-in user.
     */
    public void setUserRankNewLiveFanArrayList(final Context context, final ArrayList<UserRankLiveNew> userRankLiveNewArrayList, String userId) {
        if (userRankLiveNewArrayList != null && userRankLiveNewArrayList.size() >= 0) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userRankNewLiveArrayList != null>>>>>>");
            SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
            Editor editor = settings.edit();
            Gson gson = new Gson();
            String userRankLiveNewArrayListJsonstr = gson.toJson(userRankLiveNewArrayList);
            if (userRankLiveNewArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====userRankLiveNewArrayListJsonstr ==" + userRankLiveNewArrayListJsonstr.toString());
                editor.putString(VIDEO_RANK_NEW_LIST_FAN_PARAM + "_" + userId + "_" + UserParamSharedPreference.getInstance().getUserId(context), userRankLiveNewArrayListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====userRankLiveNewArrayListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userRankNewLiveArrayList == null>>>>>>");
            SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
            Editor editor = settings.edit();
            editor.putString(VIDEO_RANK_NEW_LIST_FAN_PARAM + "_" + userId + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }
    /**
     * Keyed by idolId and the signed-in user id; a parse failure returns an empty list and an
     * empty entry returns null, as in the other getters.
     */
    public ArrayList<UserRankLiveNew> getRankNewLiveIdolArrayList(Context context, String idolId) {
        SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
        String userRankLiveNewListJsonstr = settings.getString(VIDEO_RANK_NEW_LIST_IDOL_PARAM + "_" + idolId + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
        Logger.LOG(TAG, ">>>>>++++++userRankLiveNewListJsonstr ==" + userRankLiveNewListJsonstr);
        if (userRankLiveNewListJsonstr == null) {
            return null;
        }
        ArrayList<UserRankLiveNew> userRankLiveNewArrayList = new ArrayList<UserRankLiveNew>();
        try {
            Gson gson = new Gson();
            Type userRankLiveNewArrayListtype = new TypeToken<List<UserRankLiveNew>>() {
            }.getType();
            userRankLiveNewArrayList = gson.fromJson(userRankLiveNewListJsonstr, userRankLiveNewArrayListtype);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======userRankLiveNewArrayList ==" + userRankLiveNewArrayList);
        return userRankLiveNewArrayList;
    }
    /**
     * Pairs with getRankNewLiveIdolArrayList; passing null resets the cached idol list to an empty
     * string.
     */
    public void setRankNewLiveIdolArrayList(final Context context, final ArrayList<UserRankLiveNew> userRankLiveNewArrayList, String idolId) {
        if (userRankLiveNewArrayList != null && userRankLiveNewArrayList.size() >= 0) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userRankNewLiveArrayList != null>>>>>>");
            SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
            Editor editor = settings.edit();
            Gson gson = new Gson();
            String userRankLiveNewArrayListJsonstr = gson.toJson(userRankLiveNewArrayList);
            if (userRankLiveNewArrayListJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====userRankLiveNewArrayListJsonstr ==" + userRankLiveNewArrayListJsonstr.toString());
                editor.putString(VIDEO_RANK_NEW_LIST_IDOL_PARAM + "_" + idolId + "_" + UserParamSharedPreference.getInstance().getUserId(context), userRankLiveNewArrayListJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====userRankLiveNewArrayListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====userRankNewLiveArrayList == null>>>>>>");
            SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
            Editor editor = settings.edit();
            editor.putString(VIDEO_RANK_NEW_LIST_IDOL_PARAM + "_" + idolId + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
            editor.commit();
        }
    }
    /**
     * Returns an empty string when no begin date has been stored; the value is passed through as
     * text, with no date parsing.
     */
    public String getBegindate(Context context) {
        SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
        String begindate = settings.getString(
                VIDEO_RANK_NEW_LIST_IDOL_BEGIN_DATE_PARAM, "");
        Logger.LOG(TAG, ">>>>>++++++begindate ==" + begindate);
        return begindate;
    }
    /**
     * Overwrites the single shared begin date; it is not scoped to a star, idol or user.
     */
    public void setBegindate(final Context context, String begindate) {
        SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(VIDEO_RANK_NEW_LIST_IDOL_BEGIN_DATE_PARAM, begindate);
        editor.commit();
    }
    /**
     * Returns an empty string when no end date has been stored; like the begin date it is plain
     * text.
     */
    public String getEnddate(Context context) {
        SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
        String enddate = settings.getString(
                VIDEO_RANK_NEW_LIST_IDOL_END_DATE_PARAM, "");
        Logger.LOG(TAG, ">>>>>++++++enddate ==" + enddate);
        return enddate;
    }
    /**
     * Overwrites the single shared end date, committed synchronously like the begin date.
     */
    public void setEnddate(final Context context, String enddate) {
        SharedPreferences settings = context.getSharedPreferences(VIDEO_RANK_NEW_LIST_PARAM, Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString(VIDEO_RANK_NEW_LIST_IDOL_END_DATE_PARAM, enddate);
        editor.commit();
    }
}
