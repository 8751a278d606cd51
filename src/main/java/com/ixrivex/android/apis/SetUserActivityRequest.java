/*
 * Describes the set_user_activity call, which sends no parameters of its own and only the optional
 * session key. Its Builder simply creates an empty request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.starapp.example/api_moblie_idol.php?action=")
@RestMethodName("set_user_activity")
public class SetUserActivityRequest extends RestRequestBase<SetUserActivityResponse> {
	
	public static class Builder {
		
		private SetUserActivityRequest request;
		
		/**
		 * There is nothing to set, so the request is created here as is.
		 */
		public Builder() {
			request = new SetUserActivityRequest();

		}
		
		public SetUserActivityRequest create() {
			return request;
		}
		
	}
}
