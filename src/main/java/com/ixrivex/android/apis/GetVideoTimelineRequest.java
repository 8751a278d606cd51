/*
 * Requests the "get_video_timeline" action from the video data base URL, passing a page number and
 * a page size as optional parameters.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_video.php?action=")
@RestMethodName("get_video_timeline")
public class GetVideoTimelineRequest extends RestRequestBase<GetVideoTimelineResponse> {

	@OptionalParam("page")
	public int page;

	@OptionalParam("count")
	public int count;

	public static class Builder {

		private GetVideoTimelineRequest request = new GetVideoTimelineRequest();

		/**
		 * Both values are stored as given with no range check, so a page of 0 or a negative count
		 * reaches the request unchanged.
		 */
		public Builder(int page, int count) {
			request.page = page;
			request.count = count;
		}

		public GetVideoTimelineRequest create() {
			return request;
		}

	}

}
