/*
 * Describes a call to the "get_user_live_list" action on the pay-live endpoint, parsed into
 * HomePageMainFeedVideoLiveUserListResponse. Parameters are type, af, userid, page and count, and
 * the string constants give accepted values for type and af. Builder sets all five at once.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.fanvideo.example/api_moblie_idol_pay_live.php?action=")
@OptionalSessionKey
@RestMethodName(value = "get_user_live_list")
public class HomePageMainFeedVideoLiveUserListRequest extends RestRequestBase<HomePageMainFeedVideoLiveUserListResponse> {

	@OptionalParam (value = "type")
	public String type;
	
	/**
	 * Values for the type parameter: TYPE_VIDEO_LIVE_ON is "1", TYPE_VIDEO_LIVE_TRAILER is "2" and
	 * TYPE_VIDEO_LIVE_LAST is "3".
	 */
	public final static String TYPE_VIDEO_LIVE_ON = "1";
	public final static String TYPE_VIDEO_LIVE_TRAILER = "2";
	public final static String TYPE_VIDEO_LIVE_LAST = "3";
	
	@OptionalParam (value = "af")
	public String af;
	
	/**
	 * Value for the af parameter; it is a separate constant even though it equals
	 * TYPE_VIDEO_LIVE_ON.
	 */
	public final static String TYPE_VIDEO_LIVE_AF = "1";
	
	
	@OptionalParam (value = "userid")
	public String userid;
	
	@OptionalParam (value = "page")
	public int page;
	
	@OptionalParam (value = "count")
	public int count;

	public static class Builder {

		private HomePageMainFeedVideoLiveUserListRequest request = new HomePageMainFeedVideoLiveUserListRequest();

		/**
		 * Expects type from the TYPE_VIDEO_LIVE_ON/TRAILER/LAST set and af from
		 * TYPE_VIDEO_LIVE_AF; values are copied without checks.
		 */
		public Builder(String imei, String imsi, String authkey,
				       String type, String af, String userid, 
				       int page, int count) {
			request.type = type;
			request.af = af;
			
			request.userid = userid;
			request.page = page;
			request.count = count;
			
		}

		public HomePageMainFeedVideoLiveUserListRequest create() {
			return request;
		}

	}

}
