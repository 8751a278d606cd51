/*
 * Reply model for the home video document. Each top-level JSON key becomes its own bean type:
 * lunbotu, recommend, mv, live, movie, live_new and selfTelevision. sys_time carries the server
 * time string, and error_code is a public int. Every field is filled only from its annotated key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.HomePageMainFeedVideoIdol;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideolive;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideoliveNew;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideolunbotu;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideomovie;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideomv;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideorecommend;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedVideoResponse extends ResponseBase {

	private static final long serialVersionUID = -1891970383805979918L;

	/**
	 * 'lunbotu'	轮播图
	 */
	@JsonProperty("lunbotu")
	public HomePageMainFeedVideolunbotu lunbotu;
	
	/**
	 * Section under the "recommend" key, matching
	 * HomePageMainFeedVideoRequest.MAIN_PART_RECOMMEND.
	 */
	@JsonProperty("recommend")
	public HomePageMainFeedVideorecommend recommend;
	
	/**
	 * Section under the "mv" key, matching HomePageMainFeedVideoRequest.MAIN_PART_MV.
	 */
	@JsonProperty("mv")
	public HomePageMainFeedVideomv mv;
	
	@JsonProperty("live")
	public HomePageMainFeedVideolive live;
	

	@JsonProperty("movie")
	public HomePageMainFeedVideomovie movie;
	
	/**
	 * 新直播
	 */
	@JsonProperty("live_new")
	public HomePageMainFeedVideoliveNew live_new;
	
	/**
	 * selfTelevision：自拍综艺
	 */
	@JsonProperty("selfTelevision")
	public HomePageMainFeedVideoIdol selfTelevision;
	
	
	@JsonProperty("sys_time")
	public String sys_time;
	
	@JsonProperty("error_code")
	public int error_code;

	/**
	 * Concatenates lunbotu, recommend, mv, live, movie, live_new and sys_time, each rendered by
	 * its own toString; a null section prints as null.
	 */
	@Override
	public String toString() {
		return "HomePageMainFeedVideoResponse{" +
				"lunbotu=" + lunbotu +
				", recommend=" + recommend +
				", mv=" + mv +
				", live=" + live +
				", movie=" + movie +
				", live_new=" + live_new +
				", sys_time='" + sys_time + '\'' +
				'}';
	}
}
