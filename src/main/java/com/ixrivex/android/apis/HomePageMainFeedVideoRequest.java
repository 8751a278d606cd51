/*
 * Fetches the home video document from the fixed full address in @RestHttpStaticUrlFull, with no
 * parameters. The reply is parsed into HomePageMainFeedVideoResponse, and Builder only creates the
 * request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@OptionalSessionKey
@RestHttpStaticUrlFull(value = "http://static.fanvideo.example/index/video_main.json")
public class HomePageMainFeedVideoRequest extends RestRequestBase<HomePageMainFeedVideoResponse> {

	public static class Builder {

		private HomePageMainFeedVideoRequest request = new HomePageMainFeedVideoRequest();

		public Builder(String imei, String imsi, String authkey) {
		
		}

		public HomePageMainFeedVideoRequest create() {
			return request;
		}

	}


	/**
	 * Part-name constants: "recommend" and "mv" equal JSON keys in HomePageMainFeedVideoResponse,
	 * while MAIN_PART_LIVE is "xc".
	 */
	public static final String MAIN_PART_RECOMMEND = "recommend";
	public static final String MAIN_PART_MV = "mv";
	public static final String MAIN_PART_LIVE = "xc";
	
	
}
