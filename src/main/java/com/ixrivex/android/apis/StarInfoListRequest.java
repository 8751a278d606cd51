/*
 * Requests a fixed star_info_list.json file by its full static URL, passing channelId as the
 * single required parameter. The reply is parsed as StarInfoListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@OptionalSessionKey
@RestHttpStaticUrlFull("http://static.fanapp.example/index/star_info_list.json")
public class StarInfoListRequest extends RestRequestBase<StarInfoListResponse> {
	@RequiredParam("channelId")
	public String channelId;

	public static class Builder {
		private StarInfoListRequest starInfoListRequest;

		/**
		 * Only channelId is stored; platform and device_id do not reach the request.
		 */
		public Builder(String channelId, String platform, String device_id) {
			starInfoListRequest = new StarInfoListRequest();
			starInfoListRequest.channelId = channelId;
		}

		public StarInfoListRequest create() {
			return starInfoListRequest;
		}
	}
}
