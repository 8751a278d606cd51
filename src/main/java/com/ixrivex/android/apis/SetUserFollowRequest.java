/*
 * Describes the set_user_follow call, which sends only a required starid. The reply is parsed as
 * SetUserFollowResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.starapp.example/api_moblie_idol.php?action=")
@RestMethodName("set_user_follow")
public class SetUserFollowRequest extends RestRequestBase<SetUserFollowResponse> {
	
	@RequiredParam("starid")
	public String starid;
	
	public static class Builder {
		
		private SetUserFollowRequest request;
		
		/**
		 * token, sessionId and id are accepted, but only starid is written to the request.
		 */
		public Builder(String token, String sessionId,String id, String starid) {
			request = new SetUserFollowRequest();
			request.starid = starid;
		}
		
		/**
		 * Returns the instance built in the constructor.
		 */
		public SetUserFollowRequest create() {
			return request;
		}
		
	}
}
