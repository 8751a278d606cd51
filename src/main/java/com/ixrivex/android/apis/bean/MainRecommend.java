/*
 * Aggregates the sections of one response in a ResponseBase subclass: seven typed section objects
 * plus update_count and sys_time. Each section is held as its own object and passed through
 * getters and setters. Nothing here combines or validates the sections, and the type codes are
 * only declared for other code to use.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.apis.GetMainFragmentsubscribeMainListResponse;
import com.ixrivex.android.apis.HomePageGetFeedListResponse;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class MainRecommend extends ResponseBase {

	/**
	 * TYPE_EMPTY (1024) lies well outside the range from 1 to 7 used by the content codes, and 4
	 * is not assigned among them.
	 */
	public static final int TYPE_EMPTY = 1024;							//空列表填充
	public static final int TYPE_NEWS = 1;
	public static final int TYPE_SOCIAL = 2;
	public static final int TYPE_VIDEO = 3;
	public static final int TYPE_QUANZI = 5;
	public static final int TYPE_SUBSCRIPTION = 6;
	public static final int TYPE_DEEP_PLAN = 7;
	
	/**
	 * video_lastest and video_hot share the HomePageMainVideoHot type, so only the field decides
	 * which section a value belongs to.
	 */
	private HomePageMainVideoHot video_lastest;

	private HomePageMainVideoHot video_hot;

	private HomePageMainWeiboOnline weibo_online;
	
	private HomePageMainFeedQuanziHuatiLatest quanzi_huati_latest;

	private HomePageMainFeedPlan main_feed_plan;

	/**
	 * These two sections reuse whole response classes from the apis package rather than section
	 * types from this package.
	 */
	private HomePageGetFeedListResponse feedlist;

	private GetMainFragmentsubscribeMainListResponse subscription;
	
	/**
	 * These fields are public as well as exposed through getters, so callers can change them
	 * without going through the setters.
	 */
	public  int update_count;
    public  String sys_time;
 

	public HomePageMainWeiboOnline getWeibo_online() {
		return weibo_online;
	}

	public void setWeibo_online(HomePageMainWeiboOnline weiboOnline) {
		this.weibo_online = weiboOnline;
	}

	public HomePageMainVideoHot getVideo_hot() {
		return video_hot;
	}

	public void setVideo_hot(HomePageMainVideoHot videoHot) {
		this.video_hot = videoHot;
	}

	public HomePageMainVideoHot getVideo_lastest() {
		return video_lastest;
	}

	public void setVideo_lastest(HomePageMainVideoHot videoLastest) {
		this.video_lastest = videoLastest;
	}

	public HomePageMainFeedPlan getMain_feed_plan() {
		return main_feed_plan;
	}

	public void setMain_feed_plan(HomePageMainFeedPlan mainFeedPlan) {
		this.main_feed_plan = mainFeedPlan;
	}

	public HomePageGetFeedListResponse getFeedlist() {
		return feedlist;
	}

	public void setFeedlist(HomePageGetFeedListResponse feedlist) {
		this.feedlist = feedlist;
	}

	public HomePageMainFeedQuanziHuatiLatest getQuanzi_huati_latest() {
		return quanzi_huati_latest;
	}

	public void setQuanzi_huati_latest(HomePageMainFeedQuanziHuatiLatest quanziHuatiLatest) {
		this.quanzi_huati_latest = quanziHuatiLatest;
	}

	public GetMainFragmentsubscribeMainListResponse getSubscription() {
		return subscription;
	}

	public void setSubscription(GetMainFragmentsubscribeMainListResponse subscription) {
		this.subscription = subscription;
	}
	

	public String getSys_time() {
		return sys_time;
	}

	public void setSys_time(String sys_time) {
		this.sys_time = sys_time;
	}

	public int getUpdate_count() {
		return update_count;
	}

	public void setUpdate_count(int update_count) {
		this.update_count = update_count;
	}
}
