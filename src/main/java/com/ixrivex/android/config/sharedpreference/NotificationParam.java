/*
 * Keeps unread counters for the notification areas in one private preferences file: a total,
 * system messages, interactive reviews and replies, subscriptions and subscribed feeds, chat
 * groups, new fans and uncollected sprite stars. Each counter has a getter that returns 0 when
 * unset and a setter that commits synchronously. The total is a key of its own rather than a sum
 * of the others, so the setters do not keep it in step with the parts; a caller that changes one
 * count has to set the total as well if the two are to agree.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 消息未读数
 */
public class NotificationParam {

	/**
	 * Every counter lives in this one file, so clearing it resets all the counts together.
	 */
	public static final String PARAM_FILE = "notification_param";

	private static NotificationParam instance;

	private NotificationParam() {
	}

	public static synchronized NotificationParam getInstance() {
		if (instance == null) {
			instance = new NotificationParam();
		}
		return instance;
	}

	public int getNotificationTotalUnread(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// 0 when never stored, which reads the same as nothing unread.
		return sharedPreferences.getInt("notification_total_unread", 0);
	}

	/**
	 * Writes the value as given with no bounds check, so a negative count is stored as it is.
	 */
	public void setNotificationTotalUnread(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putInt("notification_total_unread", value);
		// commit blocks until the write is done, so a burst of counter updates costs one disk
		// write per call.
		editor.commit();
	}

	public int getNotificationsystemUnread(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// 0 when never stored.
		return sharedPreferences.getInt("notification_system_unread", 0);
	}

	public void setNotificationsystemUnread(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putInt("notification_system_unread", value);
		editor.commit();
	}

	public int getNotificationinteractiveReviewUnread(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// Reviews and replies are separate keys, so each keeps its own count.
		return sharedPreferences.getInt("notification_interactive_review_unread", 0);
	}

	public void setNotificationinteractiveReviewUnread(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putInt("notification_interactive_review_unread", value);
		editor.commit();
	}

	public int getNotificationinteractiveReplyUnread(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// 0 when never stored.
		return sharedPreferences.getInt("notification_interactive_reply_unread", 0);
	}

	public void setNotificationinteractiveReplyUnread(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putInt("notification_interactive_reply_unread", value);
		editor.commit();
	}

	public int getNotificationSubscribeMsgUnread(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// Separate from the subscribed-feed count below; each is set on its own.
		return sharedPreferences.getInt("notification_subscribe_msg_unread", 0);
	}

	public void setNotificationSubscribeMsgUnread(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putInt("notification_subscribe_msg_unread", value);
		editor.commit();
	}

	public int getNotificationSubscribeFeedMsgUnread(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// 0 when never stored.
		return sharedPreferences.getInt("notification_subscribe_feed_msg_unread", 0);
	}

	public void setNotificationSubscribeFeedMsgUnread(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putInt("notification_subscribe_feed_msg_unread", value);
		editor.commit();
	}

	public int getNotificationChatGroupMsgUnread(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// A single count for all chat groups together, not one per group.
		return sharedPreferences.getInt("notification_chat_group_msg_unread", 0);
	}

	public void setNotificationChatGroupMsgUnread(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putInt("notification_chat_group_msg_unread", value);
		editor.commit();
	}

	public int getNotificationNewFansUnread(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// 0 when never stored.
		return sharedPreferences.getInt("notification_new_fans_unread", 0);
	}

	public void setNotificationNewFansUnread(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putInt("notification_new_fans_unread", value);
		editor.commit();
	}

	public int getNotificationSpriteStarUncollected(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
		// Counts uncollected items rather than unread ones, with the same 0 default.
		return sharedPreferences.getInt("notification_sprite_star_uncollected", 0);
	}

	public void setNotificationSpriteStarUncollected(Context context, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
		editor.putInt("notification_sprite_star_uncollected", value);
		// Blocks until written, like every setter here.
		editor.commit();
	}
}
