/*
 * Request bean that logs a download in a video collection under the action
 * log_video_mobile_collection_download. collection_id and platform are marked required, and
 * collection_sublist_id is optional. The Builder takes all three values positionally and returns
 * its single prepared instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("log_video_mobile_collection_download")
@RestHttpBaseUrl("http://statistic.appserver.example/api_moblie_idol/?action=")
@OptionalSessionKey
public class LogHotMovieVideoViewDownloadRequest extends RestRequestBase<LogHotMovieVideoViewDownloadResponse> {
	
	/**
	 * Ready value for the platform field. The Builder does not fill it in by itself, so callers
	 * pass it explicitly, for example new Builder(id, null, PLATFORM).
	 */
	public static final String PLATFORM = "android";
	
	@RequiredParam("collection_id")
	public String collection_id;
	@OptionalParam("collection_sublist_id")
	public String collection_sublist_id;
	@RequiredParam("platform")
	public String platform;
	
	
	public static class Builder {
		private LogHotMovieVideoViewDownloadRequest mRequest = new LogHotMovieVideoViewDownloadRequest();
		/**
		 * The arguments map to fields in the order given, so swapping the last two would send the
		 * platform string as the sublist id.
		 */
		public Builder(String collection_id, String collection_sublist_id, String platform) {
			this.mRequest.collection_id = collection_id;
			this.mRequest.collection_sublist_id = collection_sublist_id;
			this.mRequest.platform = platform;
		}
		public LogHotMovieVideoViewDownloadRequest create() {
			return this.mRequest;
		}
	}
}
