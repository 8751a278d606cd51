/*
 * Describes the set_user_follow call on a separate endpoint, sent as an HTTP POST. It carries a
 * required starid and an optional int force, and the reply is parsed as
 * SetUserFollowToServerResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.starapp.example/api_moblie_idol_v2.php?action=")
@RestMethodName("set_user_follow")
@RestHttpMethod("post")
public class SetUserFollowToServerRequest extends RestRequestBase<SetUserFollowToServerResponse> {
	
	@RequiredParam("starid")
	public String starid;
	
	/**
	 * Optional force parameter; as an int, it always holds the value the Builder sets.
	 */
	@OptionalParam("force")
	public int force;
	
	public static class Builder {
		
		private SetUserFollowToServerRequest request;
		
		public Builder(String starid, int force) {
			request = new SetUserFollowToServerRequest();
			request.starid = starid;
			request.force = force;
		}
		
		/**
		 * Returns the instance built in the constructor.
		 */
		public SetUserFollowToServerRequest create() {
			return request;
		}
		
	}
}
