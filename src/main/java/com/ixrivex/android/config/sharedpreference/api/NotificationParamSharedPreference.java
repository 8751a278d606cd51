/*
 * Caches the latest notification summary, three interactive notification entries and a list of
 * personal messages. All of them sit in one private preferences file under keys suffixed with the
 * id from UserParamSharedPreference. Each value is stored as a Gson JSON string: single objects go
 * through NotificationItem or NotificationItemInteractive, and the message list goes through a
 * TypeToken. The review, reply and praise entries share one type and differ only in key prefix.
 * Getters parse what the matching setter committed. Setters write only when their input passes a
 * check, so a rejected input leaves the older stored value in place.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.NotificationItem;
import com.ixrivex.android.apis.bean.NotificationItemInteractive;
import com.ixrivex.android.apis.bean.UserPersonalMessage;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NotificationParamSharedPreference {

	/**
	 * File name for all values here. The NOTIFICATION_ITEM* constants are key prefixes that get
	 * the user id appended, so for an id "42" a reply entry lives under
	 * "notification_item_interactive_reply_42".
	 */
	public final static String NOTIFICATION_PARAM = "idol_notification_param";
    public final static String NOTIFICATION_ITEM = "notification_item_";
    public final static String NOTIFICATION_ITEM_INTERACTIVE_REVIEW = "notification_item_interactive_review_";
    public final static String NOTIFICATION_ITEM_INTERACTIVE_REPLY = "notification_item_interactive_reply_";
    public final static String NOTIFICATION_ITEM_INTERACTIVE_PRAISE = "notification_item_interactive_praise_";
    public final static String NOTIFICATION_ITEM_PERSONAL_MSG = "notification_item_personal_msg_";
    public final static String NoticeMsgUnread = "0";
    public static  final String NoticeMsgHasread = "1";
    private static final String TAG = "NotificationParamSharedPreference";

	// Singleton
	private static NotificationParamSharedPreference instance;

	/**
	 * For Singleton instantiation
	 */
	private NotificationParamSharedPreference() {
		super();
	}

	/**
	 * Get singleton instance
	 */
	public static synchronized NotificationParamSharedPreference getInstance() {
		// Synchronized lazy creation so concurrent first calls share one instance.
		if (instance == null) {
			instance = new NotificationParamSharedPreference();
		}
		return instance;
	}

	// notificationItem
	/**
	 * get notificationItem
	 * 
	 * @param context
	 */
	public NotificationItem getNotificationItem(Context context) {
     	// With nothing stored the "" default reaches Gson, which returns null for empty input, so
     	// the caller gets null. A JsonSyntaxException keeps the freshly constructed
     	// NotificationItem below, so malformed data yields a default-constructed object rather
     	// than null.
     	SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PARAM, Context.MODE_PRIVATE);
         String notificationDataJsonstr = pref.getString(NOTIFICATION_ITEM + UserParamSharedPreference.getInstance().getUserId(context), "");
         Logger.LOG(TAG, ">>>>>notificationDataJsonstr ==" + notificationDataJsonstr);
         if (notificationDataJsonstr == null) {
             return null;
         }
         NotificationItem notificationItem = new NotificationItem();
         try {
             Gson gson = new Gson();
            // Parses into NotificationItem directly, with no TypeToken, because this is a single
            // non-generic object.
            notificationItem = gson.fromJson(notificationDataJsonstr.toString(), NotificationItem.class);
         } catch (JsonSyntaxException e) {
             e.printStackTrace();
         }
         Logger.LOG(TAG, ">>>>>=======notificationItem ==" + notificationItem);
         return notificationItem;
	}

	/**
	 * @param context
	 * @param setNotificationItem
	 */
	public void setNotificationItem(Context context, NotificationItem setNotificationItem) {
        // Writes only when the item and its get_id() are non-null. An item without an id is logged
        // and skipped, and the earlier stored item remains.
        if (setNotificationItem != null && setNotificationItem.get_id() != null) {
            SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            Gson gson = new Gson();
            String notificationResponseJsonstr = gson.toJson(setNotificationItem);

            if (notificationResponseJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====notificationResponseJsonstr ==" + notificationResponseJsonstr.toString());
                editor.putString(NOTIFICATION_ITEM + UserParamSharedPreference.getInstance().getUserId(context), notificationResponseJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====notificationResponseJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====notificationItem == null>>>>>>");
        }
	}
	
	/**
	 * Reads the entry under the review prefix. It returns null when nothing is stored and a
	 * default-constructed NotificationItemInteractive when the JSON is malformed.
	 */
	public NotificationItemInteractive getNotificationItemInteractiveReview(Context context) {
     	SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PARAM, Context.MODE_PRIVATE);
         String notificationDataJsonstr = pref.getString(NOTIFICATION_ITEM_INTERACTIVE_REVIEW + UserParamSharedPreference.getInstance().getUserId(context), "");
         Logger.LOG(TAG, ">>>>>notificationDataJsonstr ==" + notificationDataJsonstr);
         if (notificationDataJsonstr == null) {
             return null;
         }
         NotificationItemInteractive notificationItemInteractive = new NotificationItemInteractive();
         try {
             Gson gson = new Gson();
             notificationItemInteractive = gson.fromJson(notificationDataJsonstr.toString(), NotificationItemInteractive.class);
         } catch (JsonSyntaxException e) {
             e.printStackTrace();
         }
         Logger.LOG(TAG, ">>>>>=======notificationItemInteractive ==" + notificationItemInteractive);
         return notificationItemInteractive;
	}

	/**
	 * @param context
	 * @param setNotificationItemInteractive
	 */
	public void setNotificationItemInteractiveReview(Context context, NotificationItemInteractive setNotificationItemInteractive) {
        // Same rule as setNotificationItem: an entry with a null get_id() is not written, and the
        // previous review entry is kept.
        if (setNotificationItemInteractive != null && setNotificationItemInteractive.get_id() != null) {
            SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            Gson gson = new Gson();
            String notificationResponseJsonstr = gson.toJson(setNotificationItemInteractive);

            if (notificationResponseJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====notificationResponseJsonstr ==" + notificationResponseJsonstr.toString());
                editor.putString(NOTIFICATION_ITEM_INTERACTIVE_REVIEW + UserParamSharedPreference.getInstance().getUserId(context), notificationResponseJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====notificationResponseJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====notificationItemInteractive == null>>>>>>");
        }
	}
	
	
	
	/**
	 * Same parsing as the review getter, but it reads the reply prefix. Swapping the prefixes
	 * would mix up the two entries, because both deserialize to the same type.
	 */
	public NotificationItemInteractive getNotificationItemInteractiveReply(Context context) {
     	SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PARAM, Context.MODE_PRIVATE);
         String notificationDataJsonstr = pref.getString(NOTIFICATION_ITEM_INTERACTIVE_REPLY + UserParamSharedPreference.getInstance().getUserId(context), "");
         Logger.LOG(TAG, ">>>>>notificationDataJsonstr ==" + notificationDataJsonstr);
         if (notificationDataJsonstr == null) {
             return null;
         }
         NotificationItemInteractive notificationItemInteractive = new NotificationItemInteractive();
         try {
             Gson gson = new Gson();
             notificationItemInteractive = gson.fromJson(notificationDataJsonstr.toString(), NotificationItemInteractive.class);
         } catch (JsonSyntaxException e) {
             e.printStackTrace();
         }
         Logger.LOG(TAG, ">>>>>=======notificationItemInteractive ==" + notificationItemInteractive);
         return notificationItemInteractive;
	}

	/**
	 * @param context
	 * @param setNotificationItemInteractive
	 */
	public void setNotificationItemInteractiveReply(Context context, NotificationItemInteractive setNotificationItemInteractive) {
        // Overwrites only the reply key, and only when get_id() is non-null.
        if (setNotificationItemInteractive != null && setNotificationItemInteractive.get_id() != null) {
            SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            Gson gson = new Gson();
            String notificationResponseJsonstr = gson.toJson(setNotificationItemInteractive);

            if (notificationResponseJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====notificationResponseJsonstr ==" + notificationResponseJsonstr.toString());
                editor.putString(NOTIFICATION_ITEM_INTERACTIVE_REPLY + UserParamSharedPreference.getInstance().getUserId(context), notificationResponseJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====notificationResponseJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====notificationItemInteractive == null>>>>>>");
        }
	}


	/**
	 * Reads the praise entry. Nothing stored gives null, and malformed JSON gives a default
	 * object.
	 */
	public NotificationItemInteractive getNotificationItemInteractivePraise(Context context) {
     	SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PARAM, Context.MODE_PRIVATE);
         String notificationDataJsonstr = pref.getString(NOTIFICATION_ITEM_INTERACTIVE_PRAISE + UserParamSharedPreference.getInstance().getUserId(context), "");
         Logger.LOG(TAG, ">>>>>notificationDataJsonstr ==" + notificationDataJsonstr);
         if (notificationDataJsonstr == null) {
             return null;
         }
         NotificationItemInteractive notificationItemInteractive = new NotificationItemInteractive();
         try {
             Gson gson = new Gson();
             notificationItemInteractive = gson.fromJson(notificationDataJsonstr.toString(), NotificationItemInteractive.class);
         } catch (JsonSyntaxException e) {
             e.printStackTrace();
         }
         Logger.LOG(TAG, ">>>>>=======notificationItemInteractive ==" + notificationItemInteractive);
         return notificationItemInteractive;
	}

	/**
	 * @param context
	 * @param setNotificationItemInteractive
	 */
	public void setNotificationItemInteractivePraise(Context context, NotificationItemInteractive setNotificationItemInteractive) {
        // Overwrites only the praise key, and only when get_id() is non-null; otherwise the old
        // praise entry stays.
        if (setNotificationItemInteractive != null && setNotificationItemInteractive.get_id() != null) {
            SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PARAM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            Gson gson = new Gson();
            String notificationResponseJsonstr = gson.toJson(setNotificationItemInteractive);

            if (notificationResponseJsonstr != null) {
                Logger.LOG(TAG, ">>>>>=====notificationResponseJsonstr ==" + notificationResponseJsonstr.toString());
                editor.putString(NOTIFICATION_ITEM_INTERACTIVE_PRAISE + UserParamSharedPreference.getInstance().getUserId(context), notificationResponseJsonstr);
                editor.commit();
            } else {
                Logger.LOG(TAG, ">>>>>=====notificationResponseJsonstr == null>>>>>>");
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====notificationItemInteractive == null>>>>>>");
        }
	}
	
	/**
	 * Parses the per-user personal-message JSON into a list. An absent value gives null, because
	 * Gson returns null for empty input. Malformed JSON leaves the empty list created below. These
	 * messages live in this file under their own prefix and are separate from the list kept by
	 * NotificationPersonalDataParamSharedPreference.
	 */
	public ArrayList<UserPersonalMessage> getNotificationItemUserPersonalMessageArrayListTemp(Context context) {
     	SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PARAM, Context.MODE_PRIVATE);
         String userPersonalMessageJsonstr = pref.getString(NOTIFICATION_ITEM_PERSONAL_MSG + UserParamSharedPreference.getInstance().getUserId(context), "");
         Logger.LOG(TAG, ">>>>>userPersonalMessageJsonstr ==" + userPersonalMessageJsonstr);
         if (userPersonalMessageJsonstr == null) {
             return null;
         }
         ArrayList<UserPersonalMessage> notificationItemUserPersonalMessageArrayListTemp = new ArrayList<UserPersonalMessage>();

         try {
             Gson gson = new Gson();
             // The TypeToken keeps the element type so Gson builds UserPersonalMessage objects,
             // and Gson's ArrayList for a List type lets the result be held as an ArrayList.
             Type type = new TypeToken<List<UserPersonalMessage>>() {
             }.getType();
             notificationItemUserPersonalMessageArrayListTemp = gson.fromJson(userPersonalMessageJsonstr.toString(), type);
         } catch (JsonSyntaxException e) {
             e.printStackTrace();
         }
         Logger.LOG(TAG, ">>>>>=======notificationItemUserPersonalMessageArrayListTemp ==" + notificationItemUserPersonalMessageArrayListTemp);
         return notificationItemUserPersonalMessageArrayListTemp;
	}

	/**
	 * @param context
	 * @param setNotificationItemUserPersonalMessageArrayListTemp
	 */
	public void setNotificationItemUserPersonalMessageArrayListTemp(Context context, ArrayList<UserPersonalMessage> setNotificationItemUserPersonalMessageArrayListTemp) {

		 // Only a non-empty list is written. A null or empty list is logged and ignored, so it
		 // cannot clear the stored messages.
		 if (setNotificationItemUserPersonalMessageArrayListTemp != null && setNotificationItemUserPersonalMessageArrayListTemp.size() > 0) {
	            SharedPreferences pref = context.getSharedPreferences(NOTIFICATION_PARAM, Context.MODE_PRIVATE);
	            SharedPreferences.Editor editor = pref.edit();

	            Gson gson = new Gson();
	            String notificationItemUserPersonalMessageJsonstr = gson.toJson(setNotificationItemUserPersonalMessageArrayListTemp);

	            if (notificationItemUserPersonalMessageJsonstr != null) {
	                Logger.LOG(TAG, ">>>>>=====personalMsgArrayListJsonstr ==" + notificationItemUserPersonalMessageJsonstr.toString());
	                editor.putString(NOTIFICATION_ITEM_PERSONAL_MSG + UserParamSharedPreference.getInstance().getUserId(context), notificationItemUserPersonalMessageJsonstr);
	                editor.commit();
	            } else {
	                Logger.LOG(TAG, ">>>>>=====personalMsgArrayListJsonstr == null>>>>>>");
	            }
	        } else {
	            Logger.LOG(TAG, ">>>>>>>>>>>>>>====notificationItemUserPersonalMessageArrayListTemp == null>>>>>>");
	        }
	
	}
}
