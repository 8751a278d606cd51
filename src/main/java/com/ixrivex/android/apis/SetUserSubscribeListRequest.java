/*
 * Describes the set_user_subscribe_online_list call, sent as a POST. It carries three optional
 * parameters, stars, close and mod, which the Builder sets together, and the reply is parsed as
 * SetUserSubscribeListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.starapp.example/api_moblie_idol.php?action=")
@RestMethodName("set_user_subscribe_online_list")
@RestHttpMethod("post")
public class SetUserSubscribeListRequest extends RestRequestBase<SetUserSubscribeListResponse> {
	
	/**
	 * Passed as a single string, so any list of stars must already be joined into one value by the
	 * caller.
	 */
	@OptionalParam("stars")
	public String stars;
	
	@OptionalParam("close")
	public int close;
	
	@OptionalParam("mod")
	public int mod;
	
	public static class Builder {
		
		private SetUserSubscribeListRequest request;
		
		/**
		 * The Builder sets all three parameters; none can be left out through this constructor.
		 */
		public Builder(String stars, int close, int mod) {
			request = new SetUserSubscribeListRequest();
			request.stars = stars;
			request.close = close;
			request.mod = mod;
		}
		
		/**
		 * Returns the instance built in the constructor.
		 */
		public SetUserSubscribeListRequest create() {
			return request;
		}
		
	}	
}
