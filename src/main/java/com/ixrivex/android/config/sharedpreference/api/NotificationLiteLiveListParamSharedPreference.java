/*
 * Keeps one JSON-encoded list of NotificationLiteLiveNext items per user in a private preferences
 * file, reached through a lazily created singleton. The getter reads the per-user string and turns
 * it back into a list with Gson. The setter turns a non-empty list into JSON and commits it under
 * the same key. Each call reopens the file through the given Context, so the class holds no copy
 * of the data.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.NotificationLiteLiveNext;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NotificationLiteLiveListParamSharedPreference {
	/**
	 *NOTIFICATION_LITE_LIVE_LIST_PARAM
	 *key: notification_lite_live_list_param_ + user id
	 **/
	public final static String NOTIFICATION_LITE_LIVE_LIST = "notification_lite_live_list_v_100418";
	/**
	 * Unlike the prefixes in the other stores, this one has no trailing underscore, so both
	 * methods insert "_" before the user id: an id "42" gives
	 * "notification_lite_live_list_param_42".
	 */
	public final static String NOTIFICATION_LITE_LIVE_LIST_PARAM = "notification_lite_live_list_param";
    private static final String TAG = "NotificationLiteLiveListParamSharedPreference";

	// Singleton
	private static NotificationLiteLiveListParamSharedPreference instance;

	/**
	 * For Singleton instantiation
	 */
	private NotificationLiteLiveListParamSharedPreference() {
		super();
	}

	/**
	 * Get singleton instance
	 */
	public static synchronized NotificationLiteLiveListParamSharedPreference getInstance() {
		// Synchronized lazy creation keeps a single instance even when the first calls race.
		if (instance == null) {
			instance = new NotificationLiteLiveListParamSharedPreference();
		}
		return instance;
	}

	/**
	 * get the stored lite live list
	 * 
	 * @param context
	 */
	public ArrayList<NotificationLiteLiveNext> getNotificationLiteLiveNextArrayList(Context context) {
	    	// If nothing was stored the default "" reaches Gson, which returns null for empty
	    	// input, so the caller sees null. Malformed JSON is caught and leaves the empty list
	    	// created below as the result.
	    	SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_LITE_LIVE_LIST, Context.MODE_PRIVATE);
	        String notificationLiteLiveListJsonstr = pref.getString(NOTIFICATION_LITE_LIVE_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), "");
	        Logger.LOG(TAG, ">>>>>notificationLiteLiveListJsonstr ==" + notificationLiteLiveListJsonstr);
	        if (notificationLiteLiveListJsonstr == null) {
	            return null;
	        }
	        ArrayList<NotificationLiteLiveNext> notificationLiteLiveItemArrayList = new ArrayList<NotificationLiteLiveNext>();
	        try {
	            Gson gson = new Gson();
	            Type type = new TypeToken<List<NotificationLiteLiveNext>>() {
	            }.getType();
	             notificationLiteLiveItemArrayList = gson.fromJson(notificationLiteLiveListJsonstr.toString(), type);
	        } catch (JsonSyntaxException e) {
	            e.printStackTrace();
	        }
	        Logger.LOG(TAG, ">>>>>=======notificationLiteLiveItemArrayList ==" + notificationLiteLiveItemArrayList);
	        return notificationLiteLiveItemArrayList;
	}

	/**
	 * @param context
	 * @param setNotificationLiteLiveItemArrayList
	 */
	public void setNotificationLiteLiveNextArrayList(Context context, ArrayList<NotificationLiteLiveNext> setNotificationLiteLiveItemArrayList) {
        // Only a non-null, non-empty list is written. Any other input only logs and leaves the
        // previously stored list in place, so this method cannot clear the cache.
        if (setNotificationLiteLiveItemArrayList != null && setNotificationLiteLiveItemArrayList.size() > 0) {
            SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_LITE_LIVE_LIST, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            Gson gson = new Gson();
            String notificationResponseJsonstr = gson.toJson(setNotificationLiteLiveItemArrayList);

            if (notificationResponseJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====notificationLiteLiveListJsonstr ==" + notificationResponseJsonstr.toString());
                editor.putString(NOTIFICATION_LITE_LIVE_LIST_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),
                        notificationResponseJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====notificationLiteLiveListJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====notificationLiteLiveItemArrayList == null>>>>>>");
        }
	}
	
}
