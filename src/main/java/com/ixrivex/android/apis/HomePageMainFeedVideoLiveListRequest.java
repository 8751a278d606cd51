/*
 * Describes a call to the "get_video_index_misc_list" action, parsed into
 * HomePageMainFeedVideoLiveListResponse. The type string selects which listing to fetch, and page
 * and count page through it. Builder fills these three values.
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
public class HomePageMainFeedVideoLiveListRequest extends RestRequestBase<HomePageMainFeedVideoLiveListResponse> {


	@OptionalParam(value = "type")
	public String type;
	
	@OptionalParam (value = "page")
	public int page;

	@OptionalParam (value = "count")
	public int count;

	public static class Builder {

		private HomePageMainFeedVideoLiveListRequest request = new HomePageMainFeedVideoLiveListRequest();

		/**
		 * Unlike most builders here, this one takes imei before imsi; only type, page and count
		 * reach the request.
		 */
		public Builder(String imei, String imsi, String authkey, String type, int page, int count) {
			request.type = type;
			request.page = page;
			request.count = count;
		}

		public HomePageMainFeedVideoLiveListRequest create() {
			return request;
		}

	}

}
