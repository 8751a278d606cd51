/*
 * Describes the related video list call for one vid, paged by page and count, whose reply is read
 * into HomePageMainFeedVideoListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_video.php?action=")
@RestMethodName("get_video_relation_list")
@OptionalSessionKey
public class VideoRelatedListRequest  extends RestRequestBase<HomePageMainFeedVideoListResponse>{
	@RequiredParam("vid")
	private String vid;
	/**
	 * page and count are ints taken as given by the builder; no range is checked here, so a count
	 * of 0 goes out as 0.
	 */
	@RequiredParam("page")
	private int page;
	@RequiredParam("count")
	private int count;

	/**
	 * The builder fills one private request through its constructor, and create returns that same
	 * request each time.
	 */
	public static class Builder {
		private VideoRelatedListRequest request = new VideoRelatedListRequest();

		public Builder(String vid,int page,int count) {
			request.vid = vid;
			request.page = page;
			request.count = count;
		}

		public VideoRelatedListRequest create() {
			return request;
		}
	}
}
