/*
 * Calls the same "get_video_index_misc_list" action as HomePageMainFeedVideoLiveListRequest with
 * the same type, page and count parameters. The reply is parsed into
 * HomePageMainFeedVideoMvListResponse. Builder sets the three values and returns its single
 * request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.fanvideo.example/api_moblie_idol_video.php?action=")
@OptionalSessionKey
@RestMethodName(value = "get_video_index_misc_list")
public class HomePageMainFeedVideoMvListRequest extends RestRequestBase<HomePageMainFeedVideoMvListResponse> {


	@OptionalParam(value = "type")
	public String type;
	
	@OptionalParam (value = "page")
	public int page;

	@OptionalParam (value = "count")
	public int count;

	public static class Builder {

		private HomePageMainFeedVideoMvListRequest request = new HomePageMainFeedVideoMvListRequest();

		/**
		 * Copies type, page and count onto the request; create returns the same instance each
		 * time.
		 */
		public Builder(String imei, String imsi, String authkey, String type, int page, int count) {
			request.type = type;
			request.page = page;
			request.count = count;
		}

		public HomePageMainFeedVideoMvListRequest create() {
			return request;
		}

	}

}
