/*
 * Builds the request for a star's combination info from a fixed static address, with the numeric
 * star id as the only required parameter and an optional session key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@RestHttpStaticUrl(value = "http://static.fanclub.example/star_combination")
@OptionalSessionKey
public class StarcombinationInfoRequest extends RestRequestBase<StarcombinationInfoResponse> {
	/**
	 * 爱豆id
	 */
	@RequiredParam("starid")
	public int starid;
	
	public static class Builder {
		private StarcombinationInfoRequest request = new StarcombinationInfoRequest();

		/**
		 * 必填参数
		 */
		public Builder(String authcode,String client,
				String channel,int starid) {
			request.starid = starid;
		}

		/**
		 * Returns the request filled by the Builder constructor. Repeated calls give the same
		 * object.
		 */
		public StarcombinationInfoRequest create() {
			return request;
		}
	}
}
