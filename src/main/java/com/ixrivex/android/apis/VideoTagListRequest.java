/*
 * Describes a fetch of the video tag list from a fixed full static URL, read into
 * VideoTagListResponse; the request holds no parameter fields of its own.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://static.idol001.com/index/video_tags.json")
@OptionalSessionKey
public class VideoTagListRequest extends RestRequestBase<VideoTagListResponse> {

	/**
	 * create returns the request made when the builder was built.
	 */
	public static class Builder {
		private VideoTagListRequest request = new VideoTagListRequest();

		public Builder(final String p_type, final String title, final String weight) {
		}

		public VideoTagListRequest create() {
			return request;
		}
	}
}
