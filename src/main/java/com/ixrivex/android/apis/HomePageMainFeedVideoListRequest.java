/*
 * Describes a call to the "get_video_recommend_list" action, with the reply parsed into
 * HomePageMainFeedVideoListResponse. The annotations give the base address and action name, and
 * page, count and userid are sent under their annotated names. Builder sets those three values and
 * returns one shared request instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.fanvideo.example/api_moblie_idol_video.php?action=")
@OptionalSessionKey
@RestMethodName(value = "get_video_recommend_list")
public class HomePageMainFeedVideoListRequest extends RestRequestBase<HomePageMainFeedVideoListResponse> {

	@OptionalParam (value = "page")
	public int page;

	@OptionalParam (value = "count")
	public int count;
	
	@OptionalParam (value = "userid")
	public String userid;
	
	public static class Builder {
		
		private HomePageMainFeedVideoListRequest request = new HomePageMainFeedVideoListRequest();
		
		/**
		 * userid is stored as a String here, unlike the int starid in the per-star request; page
		 * and count are copied unchanged.
		 */
		public Builder(String imsi, String imei, String authkey, String userid, int page, int count) {
			request.userid = userid;
			request.page = page;
			request.count = count;
		} 
		
		public HomePageMainFeedVideoListRequest create() {
			return request;
		}
		
	}
	
}
