/*
 * Declares the prelogin call. The class annotations give the framework its base URL and method
 * name and mark the session key optional. The channelId field is sent as a required parameter. The
 * nested Builder fills a single request instance, and create hands that instance back.
 */
package com.ixrivex.android.apis.loginregister;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * @Description:  api接口
 ***/
@RestMethodName(value = "prelogin")
@RestHttpBaseUrl(value = "http://user.app.example/login.php?action=")
@OptionalSessionKey
public class GetVerificationRequest extends RestRequestBase<GetVerificationResponse> {
	//api参数放这里，用注解标明
	@RequiredParam(value="channelId")
	public String channelId;

	public static class Builder {
		private GetVerificationRequest moudle = new GetVerificationRequest();
		public Builder(
				String channelId ,
				String uniqueId,
				String imei
		) {
			//接口参数
			moudle.channelId =channelId;
		}

		/**
		 * Returns the same instance on every call, so a second create shares all edits with the
		 * first.
		 */
		public GetVerificationRequest create() {
			return moudle;
		}
	}

}
