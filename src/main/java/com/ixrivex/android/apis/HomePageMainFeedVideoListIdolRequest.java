/*
 * Describes a call to the "get_video_recommend_list_by_star" action, whose JSON reply is parsed
 * into HomePageMainFeedVideoListIdolResponse. The class annotations supply the base address and
 * action name, and each @OptionalParam field is sent under its annotated name. Instances are meant
 * to be made through Builder, which fills starid, page and count.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.fanvideo.example/api_moblie_idol_video.php?action=")
@OptionalSessionKey
@RestMethodName(value = "get_video_recommend_list_by_star")
public class HomePageMainFeedVideoListIdolRequest extends RestRequestBase<HomePageMainFeedVideoListIdolResponse> {

	@OptionalParam (value = "page")
	public int page;

	@OptionalParam (value = "count")
	public int count;
	
	@OptionalParam (value = "starid")
	public int starid;
	
	public static class Builder {
		
		private HomePageMainFeedVideoListIdolRequest request = new HomePageMainFeedVideoListIdolRequest();
		
		/**
		 * Copies the star id and paging values onto the single request the builder creates, so
		 * repeated create calls hand back that same object.
		 */
		public Builder(String imsi, String imei, String authkey, int starid, int page, int count) {
			request.starid = starid;
			request.page = page;
			request.count = count;
		} 
		
		public HomePageMainFeedVideoListIdolRequest create() {
			return request;
		}
		
	}
	
}
