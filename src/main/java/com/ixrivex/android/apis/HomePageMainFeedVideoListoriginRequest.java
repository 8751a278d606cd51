/*
 * Describes a call to the "get_video_original_list" action, parsed into
 * HomePageMainFeedVideoListoriginResponse. Five annotated fields (page, count, starid, userid,
 * type) become named parameters. The TYPE_ constants give the accepted type strings, and Builder
 * fills every field in a single constructor call.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.fanvideo.example/api_moblie_idol_video.php?action=")
@OptionalSessionKey
@RestMethodName(value = "get_video_original_list")
public class HomePageMainFeedVideoListoriginRequest extends RestRequestBase<HomePageMainFeedVideoListoriginResponse> {

	@OptionalParam (value = "page")
	public int page;

	@OptionalParam(value = "count")
	public int count;
	
	@OptionalParam (value = "starid")
	public String starid;
	
	@OptionalParam(value = "userid")
	public String userid;
	
	@OptionalParam(value = "type")
	public String type;
	
	/**
	 * Values meant for the type parameter: TYPE_HOT sends "hot" and TYPE_NEW sends "latest".
	 */
	public static final String TYPE_HOT = "hot";
	public static final String TYPE_NEW = "latest";
	
	public static class Builder {
		
		private HomePageMainFeedVideoListoriginRequest request = new HomePageMainFeedVideoListoriginRequest();
		
		/**
		 * starid is a String in this request, while the per-star request uses an int; type should
		 * be one of the TYPE_ constants above.
		 */
		public Builder(String imsi, String imei, String authkey, String starid, String userid, int page, int count, String type) {
			request.starid = starid;
			request.userid = userid;
			request.page = page;
			request.count = count;
			request.type = type;
		} 
		
		public HomePageMainFeedVideoListoriginRequest create() {
			return request;
		}
		
	}
	
}
