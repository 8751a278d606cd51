/*
 * Declares a parameterless "get_vip_list" request whose reply is decoded as GetVipPayListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_vip_list")
@OptionalSessionKey
public class GetVipPayListRequest extends RestRequestBase<GetVipPayListResponse> {

	public static class Builder {

		private GetVipPayListRequest request = new GetVipPayListRequest();

		/**
		 * Sets nothing on the request; create returns the instance made when this Builder was
		 * constructed.
		 */
		public Builder(String version, String appName, String deviceId) {

		}

		public GetVipPayListRequest create() {
			return request;
		}

	}

}
