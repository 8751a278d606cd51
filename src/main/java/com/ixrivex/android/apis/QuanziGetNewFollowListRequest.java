/*
 * Describes the get_userquan_follow request, which sends no parameters of its own, and its reply
 * maps to QuanziGetNewFollowListResponse. The Builder creates one instance, and create returns
 * that same object on every call.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName(value = "get_userquan_follow")
@RestHttpBaseUrl(value = "http://data.fanapp.example/api_moblie_idol_userquanzi.php?action=")
public class QuanziGetNewFollowListRequest extends
		RestRequestBase<QuanziGetNewFollowListResponse> {

	public static class Builder {
		private QuanziGetNewFollowListRequest request = new QuanziGetNewFollowListRequest();

		public Builder(String IMEI, String IMSI, String session_secret) {

		}

		public QuanziGetNewFollowListRequest create() {
			return this.request;
		}

	}

}
