/*
 * Paged timeline request, sent as get_care_star_timeline_v3 and parsed into
 * HomePageMainGetFollowIdolTimeLineResponse. page and count are required; offset, news_format,
 * userid and reset are optional. Callers choose news_format from the two NEWS_FORMAT constants,
 * and they may pass RESET as the reset value.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_care_star_timeline_v3")
public class HomePageMainGetFollowIdolTimeLineRequest
extends RestRequestBase<HomePageMainGetFollowIdolTimeLineResponse>
{
    /**
     * A String rather than an int, because the reset field it is meant for is a String.
     */
    public static final String RESET = "1";
	/**
	 * old news format
	 */
	public static final int NEWS_FORMAT_OLD = 1;
	/**
	 * html news format
	 */
	public static final int NEWS_FORMAT_HTML = 2;
	@RequiredParam("page")
	public int page;
	@RequiredParam("count")
	public int count;
	/**
	 * Unlike page and count, offset is a String, so it is stored exactly as the caller passes it.
	 */
	@OptionalParam("offset")
	public String offset;
	
	@OptionalParam("news_format")
	public int news_format;

	@OptionalParam("userid")
	public String userid;

    @OptionalParam("reset")
    public String reset;

    public static class Builder
	{

		private HomePageMainGetFollowIdolTimeLineRequest request = new HomePageMainGetFollowIdolTimeLineRequest();

		/**
		 * Copies page, count, offset, news_format, userid and reset into the request; for
		 * news_format, pass NEWS_FORMAT_OLD (1) or NEWS_FORMAT_HTML (2).
		 */
		public Builder(String channelid, String imei, String loginuserid, int page, int count, String offset, int news_format, String userid, String reset)
		{
			request.page = page;
			request.count = count;
			request.offset = offset;
			request.news_format = news_format;
			request.userid = userid;
            request.reset = reset;
		}

		public HomePageMainGetFollowIdolTimeLineRequest create()
		{
			return request;
		}
	}
}
