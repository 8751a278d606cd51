/*
 * Request bean that logs a collection notification under the action
 * log_video_mobile_collection_notify. It marks collection_id and platform as required, and the
 * Builder fills both into one instance that create hands back.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("log_video_mobile_collection_notify")
@RestHttpBaseUrl("http://statistic.appserver.example/api_moblie_idol/?action=")
@OptionalSessionKey
public class LogHotMovieVideoViewNotifyRequest extends RestRequestBase<LogHotMovieVideoViewNotifyResponse> {
	
	/**
	 * Ready value for platform. Callers must pass it to the Builder themselves, since the
	 * constructor uses only its argument.
	 */
	public static final String PLATFORM = "android";
	
	@RequiredParam("collection_id")
	public String collection_id;
	@RequiredParam("platform")
	public String platform;
	
	
	public static class Builder {
		private LogHotMovieVideoViewNotifyRequest mRequest = new LogHotMovieVideoViewNotifyRequest();
		/**
		 * Both strings are stored unchecked. A null platform reaches the request as null rather
		 * than falling back to PLATFORM.
		 */
		public Builder(String collection_id, String platform) {
			this.mRequest.collection_id = collection_id;
			this.mRequest.platform = platform;
		}
		public LogHotMovieVideoViewNotifyRequest create() {
			return this.mRequest;
		}
	}
}
