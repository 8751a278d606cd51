/*
 * Fetches a fixed JSON document from the full address in @RestHttpStaticUrlFull, so no action name
 * or query parameters are sent. Builder only creates the request and hands it back, and the reply
 * is parsed into HomePageMainFeedVideoLiveNewListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@OptionalSessionKey
@RestHttpStaticUrlFull(value = "http://data.fanvideo.example/index/live_main.json")
public class HomePageMainFeedVideoLiveNewListRequest extends RestRequestBase<HomePageMainFeedVideoLiveNewListResponse> {


	public static class Builder {

		private HomePageMainFeedVideoLiveNewListRequest request = new HomePageMainFeedVideoLiveNewListRequest();

		/**
		 * Has no body: this request carries no parameters.
		 */
		public Builder(String imei, String imsi, String authkey) {
		
		}

		public HomePageMainFeedVideoLiveNewListRequest create() {
			return request;
		}

	}

}
