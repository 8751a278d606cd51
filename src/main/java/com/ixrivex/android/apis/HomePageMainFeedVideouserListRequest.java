/*
 * Paged request for a list of a user's videos, sent as get_video_me_list and parsed into
 * HomePageMainFeedVideouserListResponse. All four parameters (userid, page, count and type) are
 * optional. The Builder copies them from its constructor into one request, and create returns that
 * request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_video_me_list")
@OptionalSessionKey
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_video.php?action=")
public class HomePageMainFeedVideouserListRequest
extends RestRequestBase<HomePageMainFeedVideouserListResponse>
{
	@OptionalParam("userid")
	public String userid;
	/**
	 * page and count are primitive ints, so when the Builder is not given them they hold 0, never
	 * null.
	 */
	@OptionalParam("page")
	public int page;
	@OptionalParam("count")
	public int count;
	@OptionalParam("type")
	public String type;
	public static class Builder
	{
		private HomePageMainFeedVideouserListRequest request = new HomePageMainFeedVideouserListRequest();

		public Builder(String channelid, String imei, String loginuserid, String userid, int page, int count, String type)
		{
			request.userid = userid;
			request.page = page;
			request.count = count;
			request.type = type;
		}
		public HomePageMainFeedVideouserListRequest create()
		{
			return request;
		}
	}
}
