/*
 * Describes the get_quanzi_list request with required page and count parameters, whereas
 * QuanziGetNewAllRequest names the same action but sends neither. The Builder stores both ints and
 * create returns that one instance. The reply maps to QuanziGetNewQuanziListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName(value = "get_quanzi_list")
@RestHttpBaseUrl(value = "http://data.fanapp.example/api_moblie_idol_userquanzi.php?action=")
public class QuanziGetNewQuanziListRequest extends
		RestRequestBase<QuanziGetNewQuanziListResponse> {

	@RequiredParam("page")
	public int page;
	@RequiredParam("count")
	public int count;

	public static class Builder {
		private QuanziGetNewQuanziListRequest request = new QuanziGetNewQuanziListRequest();

		/**
		 * Stores zero or negative values as given, since no range is enforced here.
		 */
		public Builder(String sessionKey, String userId, String sessionSecret,
				int page, int count) {
			request.page = page;
			request.count = count;
		}

		public QuanziGetNewQuanziListRequest create() {
			return this.request;
		}

	}

}
