/*
 * Holds one notice row: a resource id and title from JSON, plus a local userNoticeType that picks
 * one of the seven kinds named by the constants. Unlike the neighbouring beans it does not
 * implement Parcelable, so it cannot be put into a Bundle as one.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 用户个人消息主题
 * 
 * 
 */
public class UserNotice {
	/**
	 * Equals the seven notice kinds, 0 through 6.
	 */
	public static final int TYPE_COUNT = 7;
	// 0.系统通知消息
	public static final int USER_NOTICE_TYPE_SYSTEM_NOTICE = 0;
	// 1.新粉丝提醒，显示数字加“新粉丝”
	public static final int USER_NOTICE_TYPE_NEW_FANS = 1;
	// 2.热门评论，显示“赞过我的热门评论”
	public static final int USER_NOTICE_TYPE_INTERACTIVE_GUANGYING_COMMENT_NOTICE = 2;
	// 3.活动互动评论通知，显示“活动”“有人对我追加了评论”
	public static final int USER_NOTICE_TYPE_INTERACTIVE_GUANGYING_REPLY_NOTICE = 3;
	// 4.活动互动点赞通知，显示“赞过我”“赞过我的活动”
	public static final int USER_NOTICE_TYPE_INTERACTIVE_GUANGYING_PRAISE_NOTICE = 4;
	// 5.私信通知，显示“私信”
	public static final int USER_NOTICE_TYPE_PERSONAL_MSG_NOTICE = 5;
	// 6.反馈
	public static final int USER_NOTICE_TYPE_FEEDBACK = 6;

	/**
	 * Not set by the JSON constructor; reads as the system-notice kind, 0, until setUserNoticeType
	 * is called.
	 */
	private int userNoticeType = USER_NOTICE_TYPE_SYSTEM_NOTICE;
	public int resource_id;
	public String title;

	public UserNotice() {
	}

	@JsonCreator
	public UserNotice(@JsonProperty("resource_id") int resource_id,
			@JsonProperty("title") String title) {
		super();
		this.resource_id = resource_id;
		this.title = title;
	}

	public int getUserNoticeType() {
		return userNoticeType;
	}

	public void setUserNoticeType(int userNoticeType) {
		this.userNoticeType = userNoticeType;
	}

	public int getResource_id() {
		return resource_id;
	}

	public void setResource_id(int resource_id) {
		this.resource_id = resource_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "UserNotice [userNoticeType=" + userNoticeType + ", resource_id="
				+ resource_id + ", title=" + title + "]";
	}
}
