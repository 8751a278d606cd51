/*
 * Request bean that logs a single video play under the action log_video_mobile_play. video_id and
 * platform are both marked required, and the Builder sets them on one instance that create
 * returns.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("log_video_mobile_play")
@RestHttpBaseUrl("http://statistic.appserver.example/api_moblie_idol/?action=")
@OptionalSessionKey
public class LogHotMovieVideoViewPlayRequest extends RestRequestBase<LogHotMovieVideoViewPlayResponse> {
	
	/**
	 * Ready value for the platform field. It is not applied automatically, so it must be passed to
	 * the Builder.
	 */
	public static final String PLATFORM = "android";
	
	@RequiredParam("video_id")
	public String video_id;
	@RequiredParam("platform")
	public String platform;
	
	
	public static class Builder {
		private LogHotMovieVideoViewPlayRequest mRequest = new LogHotMovieVideoViewPlayRequest();
		/**
		 * The first argument is a video id, not a collection id as in the sibling collection
		 * requests.
		 */
		public Builder(String video_id, String platform) {
			this.mRequest.video_id = video_id;
			this.mRequest.platform = platform;
		}
		public LogHotMovieVideoViewPlayRequest create() {
			return this.mRequest;
		}
	}
}
