/*
 * Reply model for the live document. Three JSON keys map to fields with different Java names:
 * "foreshow" to trailer_list, "living" to on_list and "finish" to last_list. Each of these is a
 * HomePageMainFeedVideoliveNew, and sys_time holds the server time string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.HomePageMainFeedVideoliveNew;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedVideoLiveNewListResponse extends ResponseBase {

	private static final long serialVersionUID = -1491970383805979718L;

	@JsonProperty("foreshow")
	public HomePageMainFeedVideoliveNew trailer_list;
	
	@JsonProperty("living")
	public HomePageMainFeedVideoliveNew on_list;
	
	@JsonProperty("finish")
	public HomePageMainFeedVideoliveNew last_list;
	
	@JsonProperty("sys_time")
	public String sys_time;
	

	/**
	 * Prints the three lists through their own toString plus sys_time in quotes; a missing list
	 * prints as null.
	 */
	@Override
	public String toString() {
		return "HomePageMainFeedVideoLiveNewListResponse{" +
				"trailer_list=" + trailer_list +
				", on_list=" + on_list +
				", last_list=" + last_list +
				", sys_time='" + sys_time + '\'' +
				'}';
	}
}
