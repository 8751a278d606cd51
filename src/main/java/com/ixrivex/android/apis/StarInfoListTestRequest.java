/*
 * Has the same shape as StarInfoListRequest, but is addressed by the star_info_list_test method
 * name instead of a full static URL. The reply is parsed as StarInfoListTestResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("star_info_list_test")
public class StarInfoListTestRequest extends RestRequestBase<StarInfoListTestResponse> {
	@RequiredParam("channelId")
	public String channelId;

	public static class Builder {
		private StarInfoListTestRequest starInfoListTestRequest;

		/**
		 * channelId is the only argument that reaches the request, and create returns the single
		 * instance built here.
		 */
		public Builder(String channelId, String platform, String device_id) {
			starInfoListTestRequest = new StarInfoListTestRequest();
			starInfoListTestRequest.channelId = channelId;
		}

		public StarInfoListTestRequest create() {
			return starInfoListTestRequest;
		}
	}
}
