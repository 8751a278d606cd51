/*
 * Describes the request that lists news for one star, page by page. Callers choose a news_format
 * and may pass an offset and a lastSearch value. Two Builder constructors fill the request. The
 * longer one also sets lastSearch. The shorter one leaves lastSearch null.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("star_xingcheng_news_list")
public class StarPlanNewsRequest extends RestRequestBase<StarPlanNewsResponse> {

	@RequiredParam("starid")
	public int starid; // 偶像ID

	@RequiredParam("page")
	public int page; // 当前页码

	@OptionalParam("offset")
	public String offset; // 偏移 (下载历史数据为负数，按时间倒序排序，下载当前最新数据，请留空)
	
	@OptionalParam("news_format")
	public int news_format; //消息格式 0或者空 json格式 1 老版本html头尾格式  2 html无头尾格式
	
	/**
	 * Set only by the second Builder constructor; with the first one it stays null.
	 */
	@OptionalParam("lastSearch")
	public String lastSearch;

	public static final int NEWS_FORMAT_OLD = 1; //老版本公告格式
	public static final int NEWS_FORMAT_HTML = 2; //html无头尾格式

	public static class Builder {
		private StarPlanNewsRequest request = new StarPlanNewsRequest();

		/**
		 * Stores starid, page, offset and news_format. The appkey, appsecret and session arguments
		 * are not kept. Passing 0 for news_format matches the existing note that 0 selects the
		 * JSON format.
		 */
		public Builder(String appkey, String appsecret, String session,
				int starid, int page, String offset, int news_format) {

			this.request.starid = starid;
			this.request.page = page;
			this.request.offset = offset;
			this.request.news_format = news_format;
		}
		
		public Builder(String appkey, String appsecret, String session,
				int starid, int page, String offset, int news_format,String lastSearch) {

			this.request.starid = starid;
			this.request.page = page;
			this.request.offset = offset;
			this.request.news_format = news_format;
			this.request.lastSearch = lastSearch;
		}

		/**
		 * Returns the single request held by this Builder, so repeated calls give the same object.
		 */
		public StarPlanNewsRequest create() {
			return this.request;
		}
	}
}
