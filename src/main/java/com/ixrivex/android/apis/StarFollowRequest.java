/*
 * Sends the add_user_follow action on the v2 update endpoint, with starid and platform as required
 * string parameters. The reply is parsed as StarFollowResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol_v2.php?action=")
@RestMethodName("add_user_follow")
public class StarFollowRequest extends RestRequestBase<StarFollowResponse> {
	
	@RequiredParam("starid")
	public String starid;
	
	@RequiredParam("platform")
	public String platform;
	public static class Builder {
		private StarFollowRequest StarFollowRequest;
		
		/**
		 * The platform field is filled from the last argument, plat, not from the first argument
		 * named platform. Only starid and plat reach the request.
		 */
		public Builder(String platform, String device_id,
				String versionCode, String starid, String plat) {
			StarFollowRequest = new StarFollowRequest();
			
			StarFollowRequest.starid = starid;
			StarFollowRequest.platform = plat;
		}
		
		public StarFollowRequest create() {
			return StarFollowRequest;
		}
	}
}
