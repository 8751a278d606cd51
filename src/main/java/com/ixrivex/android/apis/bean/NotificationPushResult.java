/*
 * Maps a push message's JSON body onto public fields, one per notification kind plus shared title,
 * text, image, star id, voice and badge values, each tied to its JSON key by an annotation.
 * Nothing here fills or checks the fields itself; the class only carries them and prints them in
 * toString.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.apis.GetUserAllNotificationNewsCountResponse;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class NotificationPushResult {
	@JsonProperty("sys_time")
	public String sys_time;          //系统时间
	@JsonProperty("unread_v3_obj")    
	public GetUserAllNotificationNewsCountResponse unread_v3_obj;  // 检查未读信息

	@JsonProperty("notification_obj")
	public NotificationItem notification_obj;    // 系统通知
	@JsonProperty("weibo_online_obj")
	public StarWeiboOnlineItem weibo_online_obj;    // 偶像微博动态
	@JsonProperty("ad_obj")
	public ExtensionAppItem ad_obj;             // 广告推送
	@JsonProperty("userid")
	public String userid;                       // 当前登录用户id
	@JsonProperty("relation_care_obj")
	public NewFansNotificationItem relation_care_obj;  // 新粉通知
	@JsonProperty("comment_obj")
	public CommentNotificationItem  comment_obj;       // 评论通知
	/**
	 * The field is named recomment_obj while its JSON key is recommend_obj, so Java code reads the
	 * field name and the JSON producer sends the key.
	 */
	@JsonProperty("recommend_obj")
	public RecommendNotificationItem recomment_obj;    // 推荐通知
	@JsonProperty("live_obj")
	public LiveNotificationItem live_obj;              // 直播通知
	@JsonProperty("quanzi_obj")
	public QuanziMessageNotificationItem quanzi_obj;    // 圈子消息
	@JsonProperty("television_obj")
	public MovieNotificationItem television_obj;                                      // 电视剧
	@JsonProperty("sns_obj")
	public SnsNotificationItem sns_obj;     // 用户微操作
	@JsonProperty("user_live_obj")
	public IdolLiveNotificationItem user_live_obj;    // 偶像直播
	@JsonProperty("subscribe_obj")
	public IdolsubscribeDetail subscribe_obj;     // idol详情推送

	@JsonProperty("title")
	public String title;
	@JsonProperty("text")
	public String text;
	@JsonProperty("img")
	public String img;
	@JsonProperty("starid")
	public int starid;
	public SignObj signin_obj;

	@JsonProperty("voice")
	public int voice;
	@JsonProperty("badge")
	public int badge;

	@Override
	public String toString() {
		// String fields are wrapped in single quotes, so a null sys_time prints as
		// sys_time='null', while nested objects print through their own toString. signin_obj is
		// printed last even though it is declared before voice and badge.
		return "NotificationPushResult{" +
				"sys_time='" + sys_time + '\'' +
				", unread_v3_obj=" + unread_v3_obj +
				", notification_obj=" + notification_obj +
				", weibo_online_obj=" + weibo_online_obj +
				", ad_obj=" + ad_obj +
				", userid='" + userid + '\'' +
				", relation_care_obj=" + relation_care_obj +
				", comment_obj=" + comment_obj +
				", recomment_obj=" + recomment_obj +
				", live_obj=" + live_obj +
				", quanzi_obj=" + quanzi_obj +
				", television_obj=" + television_obj +
				", sns_obj=" + sns_obj +
				", user_live_obj=" + user_live_obj +
				", subscribe_obj=" + subscribe_obj +
				", title='" + title + '\'' +
				", text='" + text + '\'' +
				", img='" + img + '\'' +
				", starid=" + starid +
				", voice=" + voice +
				", badge=" + badge +
				", signin_obj=" + signin_obj +
				'}';
	}
}
