/*
 * Request model with no parameters, addressed through the RestHttpStaticUrlFullInsp class
 * annotation rather than an action name and base URL.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFullInsp;

@RestHttpStaticUrlFullInsp()
@OptionalSessionKey
public class GetIdolAdInmobiTrackRequest extends RestRequestBase<GetIdolAdInmobiTrackResponse> {

	/**
	 * The Builder sets nothing, so create returns the default-state request it allocated.
	 */
	public static class Builder {
		private GetIdolAdInmobiTrackRequest req = new GetIdolAdInmobiTrackRequest();


		public Builder(/**登录成功的时候返回的session*/String sessionId,
				/**登录成功的时候返回的session_key用来跟服务器加密*/String session_secret,
				/**用来跟服务器加密用的字符串*/String sign) {


		}

		public GetIdolAdInmobiTrackRequest create() {
			return req;
		}
	}
}
