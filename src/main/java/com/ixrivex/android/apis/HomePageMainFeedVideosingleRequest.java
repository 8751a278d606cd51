/*
 * Request for the details of one video, sent as the get_video_single action on the base URL in its
 * annotation and parsed into a StarPlanVideoDetailResponse. The annotations mark id as a required
 * parameter and starid as an optional one, and the Builder fills both before handing the request
 * back.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_video_single")
@OptionalSessionKey
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_video.php?action=")
public class HomePageMainFeedVideosingleRequest
extends RestRequestBase<StarPlanVideoDetailResponse>
{
	@RequiredParam("id")
	private String id;
	@OptionalParam("starid")
	private String starid;
	/**
	 * Each Builder owns one request instance, so every call to create returns that same object;
	 * build a new Builder for each separate request.
	 */
	public static class Builder
	{
		private HomePageMainFeedVideosingleRequest request = new HomePageMainFeedVideosingleRequest();

		public Builder(String id, String starid)
		{
			request.id = id;
			request.starid=starid;
		}
		public HomePageMainFeedVideosingleRequest create()
		{
			return request;
		}
	}
}
