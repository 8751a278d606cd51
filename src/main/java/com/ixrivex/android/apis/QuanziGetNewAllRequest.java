/*
 * Describes the get_quanzi_list request with no parameters of its own, and its result is
 * QuanziGetNewAllResponse. The Builder makes one request that create returns, and sets nothing on
 * it. QuanziGetNewQuanziListRequest names the same action but adds page and count.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName(value = "get_quanzi_list")
@RestHttpBaseUrl(value = "http://data.fanapp.example/api_moblie_idol_userquanzi.php?action=")
public class QuanziGetNewAllRequest extends
		RestRequestBase<QuanziGetNewAllResponse> {

	public static class Builder {
		private QuanziGetNewAllRequest request = new QuanziGetNewAllRequest();

		public Builder(String IMEI, String IMSI, String session_secret) {
		}

		public QuanziGetNewAllRequest create() {
			return this.request;
		}

	}

}
