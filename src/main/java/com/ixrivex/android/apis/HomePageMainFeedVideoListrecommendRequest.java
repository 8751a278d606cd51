/*
 * Calls the same "get_video_recommend_list" action as HomePageMainFeedVideoListRequest with the
 * same page, count and userid parameters. The reply is parsed into
 * HomePageMainFeedVideoListrecommendResponse, which has no error_code field. Builder fills the
 * three parameters and returns its single request.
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
public class HomePageMainFeedVideoListrecommendRequest extends RestRequestBase<HomePageMainFeedVideoListrecommendResponse> {

	@OptionalParam (value = "page")
	public int page;

	@OptionalParam (value = "count")
	public int count;
	
	@OptionalParam (value = "userid")
	public String userid;
	
	public static class Builder {
		
		private HomePageMainFeedVideoListrecommendRequest request = new HomePageMainFeedVideoListrecommendRequest();
		
		/**
		 * Copies userid, page and count; create returns the same instance on every call.
		 */
		public Builder(String imsi, String imei, String authkey, String userid, int page, int count) {
			request.userid = userid;
			request.page = page;
			request.count = count;
		} 
		
		public HomePageMainFeedVideoListrecommendRequest create() {
			return request;
		}
		
	}
	
}
