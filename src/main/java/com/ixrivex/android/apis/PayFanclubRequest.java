/*
 * Describes a request for a star's fan club price list, sent as the get_price_list action with a
 * required integer starid and typed to PayFanclubResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_price_list")
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_fanclub.php?action=")
public class PayFanclubRequest extends RestRequestBase<PayFanclubResponse> {
	@RequiredParam("starid")
	public int starid;

	public static class Builder{
		private PayFanclubRequest request = new PayFanclubRequest();
		
		/**
		 * The starid given here is the only value set, and create() returns this same request.
		 */
		public Builder(int starid) {
			request.starid = starid;
		}
		
		public PayFanclubRequest create() {
			return request;
		}
		
	}
}
