/*
 * Describes the check_user_banned_words read, with qzid as its one required parameter. It uses a
 * different base URL from the ban action and declares no HTTP method. The reply is parsed as
 * QuanziGetHuatiMessageBannedUserWordStateResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("check_user_banned_words")
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_userquanzi.php?action=")
public class QuanziGetHuatiMessageBannedUserWordStateRequest extends
		RestRequestBase<QuanziGetHuatiMessageBannedUserWordStateResponse> {

	@RequiredParam("qzid")
	public String qzid;
	
	public static class Builder {
		private QuanziGetHuatiMessageBannedUserWordStateRequest request;

		/**
		 * Copies qzid into a new request, and create() returns that same instance on every call.
		 */
		public Builder(String sign, String time, String app, String qzid) {

			request = new QuanziGetHuatiMessageBannedUserWordStateRequest();

			request.qzid = qzid;
		}


		public QuanziGetHuatiMessageBannedUserWordStateRequest create() {
			return request;
		}
	}
}
