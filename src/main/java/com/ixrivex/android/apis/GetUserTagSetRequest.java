/*
 * Sends a POST for the "set_user_tag" action on the update base URL, with the tag as its only
 * parameter.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol.php?action=")
@RestHttpMethod("post")
@RestMethodName("set_user_tag")
@OptionalSessionKey
public class GetUserTagSetRequest extends RestRequestBase<GetUserTagSetResponse> {

	/**
	 * Marked optional rather than required, and the Builder stores whatever it is given, null
	 * included, without checks.
	 */
	@OptionalParam("tag")
	public String tag;

	public static class Builder {

		private GetUserTagSetRequest request = new GetUserTagSetRequest();

		public Builder(String version, String appName, String deviceId,String tag) {
			request.tag = tag;
		}

		public GetUserTagSetRequest create() {
			return request;
		}

	}

}
