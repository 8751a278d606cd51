/*
 * Queries subscription state for one star through get_fc_status, with starid as the single
 * required parameter and FanclubstatusResponse as the reply type. The Builder writes its starId
 * argument into that field, and create() returns the same request object on every call.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 粉丝团/杂志订阅状态
 * 
 *
 */
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_fanclub.php?action=")
@RestMethodName("get_fc_status")
@OptionalSessionKey
public class FanclubstatusRequest extends RestRequestBase<FanclubstatusResponse> {

	@RequiredParam("starid")
	public String starid;

	public static class Builder {
		private FanclubstatusRequest request = new FanclubstatusRequest();

		public Builder(String userId, String role, String session, String starId) {
			request.starid = starId;
		}

		public FanclubstatusRequest create() {
			return request;
		}
	}
}
