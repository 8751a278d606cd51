/*
 * Describes the get_message_news_list request, whose four parameters (page, count, type and order)
 * are all marked optional. The Builder writes all four from its arguments, and the reply maps to
 * QuanziGetHuatiNewListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName(value = "get_message_news_list")
@RestHttpBaseUrl(value = "http://data.fanapp.example/api_moblie_idol_userquanzi.php?action=")
public class QuanziGetHuatiNewListRequest extends RestRequestBase<QuanziGetHuatiNewListResponse> {
	/**
	 * Integer codes a caller can pass as type.
	 */
	public static final int QUANZI_TYPE_KOREA = 1;
	public static final int QUANZI_TYPE_CHN = 2;

	/**
	 * String values a caller can pass as order.
	 */
	public static final String ORDER_PUBLIC_TIME = "public_time";
	public static final String ORDER_REVIEW_TIME = "recom_time";

	@OptionalParam("page")
	public int page;
	@OptionalParam("count")
	public int count;
	@OptionalParam("type")
	public int type;
	@OptionalParam("order")
	public String order;

	public static class Builder {
		private QuanziGetHuatiNewListRequest request = new QuanziGetHuatiNewListRequest();

		/**
		 * page and count are primitive ints, so every request built here carries a value for them,
		 * and zero is stored like any other number.
		 */
		public Builder(String IMEI, String IMSI, String session_secret,
				int page, int count, int type, String order) {
			request.type = type;
			request.page = page;
			request.count = count;
			request.type = type;
			request.order = order;
		}

		/**
		 * Returns the one request filled in the constructor, and repeated calls give back the same
		 * object.
		 */
		public QuanziGetHuatiNewListRequest create() {
			return this.request;
		}

	}

}
