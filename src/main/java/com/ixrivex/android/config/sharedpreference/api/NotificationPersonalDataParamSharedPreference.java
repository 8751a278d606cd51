/*
 * Caches a user's personal-message list and its paging offset and system time in one private
 * preferences file, reached through a lazily created singleton. The list is kept as a Gson JSON
 * string, and the offset and time as plain strings. All three keys end with the id from
 * UserParamSharedPreference. Each call reopens the file through the Context, and setters commit
 * before returning, so a getter right after a setter sees the new value.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.UserPersonalMessage;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NotificationPersonalDataParamSharedPreference {
	/**
	 *NOTIFICATION_PERSONAL_PARAM
	 *key: notification_personal_param_ + user id
	 **/
	public final static String NOTIFICATION_PERSONAL_PARAM = "notification_personal_param_";
	/**
	 * Despite the names, NOTIFICATION_PERSONAL_DATA_PARAM is the file name passed to
	 * getSharedPreferences and NOTIFICATION_PERSONAL_PARAM is the key prefix for the list: for an
	 * id "42" the list is stored under "notification_personal_param_42".
	 */
	public final static String NOTIFICATION_PERSONAL_DATA_PARAM = "notification_personal_data_param";
	public final static String NOTIFICATION_PERSONAL_SYSTEM_TIME_PARAM = "notification_personal_system_time_param_";
	public final static String NOTIFICATION_PERSONAL_OFFSET_PARAM = "notification_personal_offset_param_";
    private static final String TAG = "NotificationPersonalDataParamSharedPreference";
	// Singleton
	private static NotificationPersonalDataParamSharedPreference instance;

	/**
	 * For Singleton instantiation
	 */
	private NotificationPersonalDataParamSharedPreference() {
		super();
	}

	/**
	 * Get singleton instance
	 */
	public static synchronized NotificationPersonalDataParamSharedPreference getInstance() {
		// Synchronized lazy creation so the first concurrent callers share one instance.
		if (instance == null) {
			instance = new NotificationPersonalDataParamSharedPreference();
		}
		return instance;
	}

	/**
	 * get the stored personal message list
	 * 
	 * @param context
	 */
	public ArrayList<UserPersonalMessage> getNotificationListItemArrayList(Context context) {
      	// The "" default reaches Gson when no list was stored, and Gson returns null for it, so
      	// the caller gets null. A JsonSyntaxException leaves the empty list created below, and the
      	// TypeToken makes Gson build UserPersonalMessage elements.
      	SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PERSONAL_DATA_PARAM, Context.MODE_PRIVATE);
          String notificationJsonstr = pref.getString(NOTIFICATION_PERSONAL_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
          Logger.LOG(TAG, ">>>>>notificationJsonstr ==" + notificationJsonstr);
          if (notificationJsonstr == null) {
              return null;
          }
          ArrayList<UserPersonalMessage> notificationItemArrayList = new ArrayList<UserPersonalMessage>();
          try {
              Gson gson = new Gson();
              Type type = new TypeToken<List<UserPersonalMessage>>() {
              }.getType();
              notificationItemArrayList = gson.fromJson(notificationJsonstr.toString(), type);
          } catch (JsonSyntaxException e) {
              e.printStackTrace();
          }
          Logger.LOG(TAG, ">>>>>=======notificationItemArrayList ==" + notificationItemArrayList);
          return notificationItemArrayList;
	}

	/**
	 * @param context
	 * @param setNotificationListItemArrayList
	 */
	public void setNotificationListItemArrayList(Context context, ArrayList<UserPersonalMessage> setNotificationListItemArrayList) {
        // Only a non-null, non-empty list replaces the stored JSON. Anything else just logs, so an
        // empty list keeps the old cache rather than clearing it.
        if (setNotificationListItemArrayList != null && setNotificationListItemArrayList.size() > 0) {
            SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PERSONAL_DATA_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            Gson gson = new Gson();
            String notificationResponseJsonstr = gson.toJson(setNotificationListItemArrayList);

            if (notificationResponseJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====nofiticationJsonstr ==" + notificationResponseJsonstr.toString());
                editor.putString(NOTIFICATION_PERSONAL_PARAM + UserParamSharedPreference.getInstance().getUserId(context), notificationResponseJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====nofiticationJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====notificationItemArrayList == null>>>>>>");
        }
	}

	   /**
	    * Returns "" if no offset was saved for the current user.
	    */
	   public String getPageOffset(Context context) {
	       SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PERSONAL_DATA_PARAM, Context.MODE_PRIVATE);
	       String pageOffset = pref.getString(NOTIFICATION_PERSONAL_OFFSET_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
	       Logger.LOG(TAG, ">>>>>pageOffset ==" + pageOffset);
	       return pageOffset;
	    }

	    /**
	     * Stores the offset text as given and commits it before returning.
	     */
	    public void setPageOffset(Context context, String pageOffset) {
	       SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PERSONAL_DATA_PARAM, Context.MODE_PRIVATE);
	       SharedPreferences.Editor editor = pref.edit();
	       editor.putString(NOTIFICATION_PERSONAL_OFFSET_PARAM + UserParamSharedPreference.getInstance().getUserId(context), pageOffset);
	       editor.commit();
	    }
	    
	    /**
	     * Returns "" if no system time was saved for the current user.
	     */
	    public String getSystemTime(Context context) {
	        SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PERSONAL_DATA_PARAM, Context.MODE_PRIVATE);
	        String sysTime = pref.getString(NOTIFICATION_PERSONAL_SYSTEM_TIME_PARAM + UserParamSharedPreference.getInstance().getUserId(context), "");
	        Logger.LOG(TAG, ">>>>>sysTime ==" + sysTime);
	        return sysTime;
	    }

	    /**
	     * Commits the time string under the per-user key, replacing any earlier value.
	     */
	    public void setSystemTime(Context context, String sysTime) {
	       SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PERSONAL_DATA_PARAM, Context.MODE_PRIVATE);
	       SharedPreferences.Editor editor = pref.edit();
	       editor.putString(NOTIFICATION_PERSONAL_SYSTEM_TIME_PARAM + UserParamSharedPreference.getInstance().getUserId(context), sysTime);
	       editor.commit();
	    }
}
