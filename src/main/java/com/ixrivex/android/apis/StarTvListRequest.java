/*
 * Builds the request for a star's TV list. It goes to a fixed static address instead of a named
 * method, with the star id as its only required parameter.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@RestHttpStaticUrl(value = "http://static.fanclub.example/tvlist")
@OptionalSessionKey
public class StarTvListRequest extends RestRequestBase<StarTvListResponse> {
	/**
	 * 爱豆id
	 */
	@RequiredParam("starid")
	public String starid;
	
	public static class Builder {
		private StarTvListRequest request = new StarTvListRequest();

		/**
		 * 必填参数
		 */
		public Builder(String authcode,String client,
				String channel,String starid) {

			request.starid = starid;
		}

		/**
		 * Returns the same request object on every call, filled by the Builder constructor.
		 */
		public StarTvListRequest create() {
			return request;
		}
	}
}
