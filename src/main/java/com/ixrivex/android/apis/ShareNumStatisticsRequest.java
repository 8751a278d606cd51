/*
 * Carries the parameters for the commit_user_news_sharenum action on the statistics endpoint: a
 * required messageid, a required type taken from the TYPE constants, and optional starid and qzid.
 * Callers fill it through Builder and hand the result to the request framework, which parses the
 * reply as ShareNumStatisticsResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://statistic.fanapp.example/api_moblie_idol/?action=")
@RestMethodName("commit_user_news_sharenum")
public class ShareNumStatisticsRequest extends RestRequestBase<ShareNumStatisticsResponse> {

	/** begin enum **/
	/**
	 * 类型
	 */
	// 视屏
	public static final String TYPE_VIDEO = "video";
	// 吧轩(追星圈)
	public static final String TYPE_QUANZI = "quanzi";
	// 追星头条
	public static final String TYPE_NEWS = "news";
	/** end enum **/

	@OptionalParam("starid")
	public String starid;

	@OptionalParam("qzid")
	public String qzid;

	@RequiredParam("messageid")
	public String messageid;

	/**
	 * @see #TYPE_VIDEO
	 * @see #TYPE_QUANZI
	 * @see #TYPE_NEWS
	 */
	@RequiredParam("type")
	public String type;

	/**
	 * The constructor copies all four arguments without checks, and create hands back that same
	 * instance every time, so two create calls return one shared object.
	 */
	public static class Builder {
		private ShareNumStatisticsRequest shareNumStatisticsRequest;

		public Builder(String starid, String qzid, String messageid, String type) {
			shareNumStatisticsRequest = new ShareNumStatisticsRequest();
			shareNumStatisticsRequest.starid = starid;
			shareNumStatisticsRequest.qzid = qzid;
			shareNumStatisticsRequest.messageid = messageid;
			shareNumStatisticsRequest.type = type;
		}

		public ShareNumStatisticsRequest create() {
			return shareNumStatisticsRequest;
		}
	}
}
