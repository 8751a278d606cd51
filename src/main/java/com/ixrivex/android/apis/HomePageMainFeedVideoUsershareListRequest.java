/*
 * Describes a call to the "get_video_original_list_by_user" action, parsed into
 * HomePageMainFeedVideoUsershareListResponse. It sends page, count, userid and type, and
 * HOME_PAGE_MAIN_FEED_TYPE_HOT gives the "hot" value for type. Builder fills all four parameters.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.fanvideo.example/api_moblie_idol_video.php?action=")
@OptionalSessionKey
@RestMethodName(value = "get_video_original_list_by_user")
public class HomePageMainFeedVideoUsershareListRequest extends RestRequestBase<HomePageMainFeedVideoUsershareListResponse> {



	@OptionalParam (value = "page")
	public int page;

	@OptionalParam(value = "count")
	public int count;

	
	@OptionalParam (value = "userid")
	public String userid;
	

	@OptionalParam(value = "type")
	public String type;
	/**
	 * Same "hot" string as TYPE_HOT in HomePageMainFeedVideoListoriginRequest.
	 */
	public static final String HOME_PAGE_MAIN_FEED_TYPE_HOT = "hot";
	
	public static class Builder {
		
		private HomePageMainFeedVideoUsershareListRequest request = new HomePageMainFeedVideoUsershareListRequest();
		
		/**
		 * Copies userid, page, count and type unchanged; create returns the same instance on every
		 * call.
		 */
		public Builder(String imsi, String imei, String authkey, String userid, int page, int count, String type) {
			request.userid = userid;
			request.page = page;
			request.count = count;
			request.type = type;
		} 
		
		public HomePageMainFeedVideoUsershareListRequest create() {
			return request;
		}
		
	}
	
}
