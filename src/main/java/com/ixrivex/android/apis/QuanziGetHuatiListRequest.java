/*
 * Describes the get_quanzi_list call. The Builder copies type, page, offset and news_format into a
 * fresh instance, and create() hands that instance back. The typed reply is
 * QuanziGetHuatiListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_quanzi_list")
public class QuanziGetHuatiListRequest extends RestRequestBase<QuanziGetHuatiListResponse> {

	/**
	 * These are the two values defined for the required type field. A caller passes one of them to
	 * the Builder.
	 */
	public static final int QUANZI_TYPE_KOREA = 1;
	public static final int QUANZI_TYPE_CHN = 2;
	
	/**
	 * These are the two values defined for news_format, sent as plain integers.
	 */
	public static final int NEWS_FORMAT_OLD = 1;
	public static final int NEWS_FORMAT_HTML = 2;
	
	@RequiredParam("type")
	public int type;
	@RequiredParam("page")
	public int page;
	@OptionalParam("offset")
	public String offset;
	/**
	 * As a primitive int this field can never be null, so a caller with no format still sends a
	 * number, and 0 matches neither constant above.
	 */
	@OptionalParam("news_format")
	public int news_format;
	
	public static class Builder {
		private QuanziGetHuatiListRequest request;

		/**
		 * Takes sign, time and app first, then the four values in field order. Swapping type and
		 * page compiles without complaint because both are ints.
		 */
		public Builder(String sign, String time, String app,int type,int page,String offset,int news_format) {

			request = new QuanziGetHuatiListRequest();

			request.type = type;
			request.page = page;
			request.offset = offset;
			request.news_format = news_format;
		}


		public QuanziGetHuatiListRequest create() {
			return request;
		}
	}
}
