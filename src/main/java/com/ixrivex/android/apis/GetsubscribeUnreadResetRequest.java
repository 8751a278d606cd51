/*
 * Issues a GET for "reset_theme_unread_num" on the same theme endpoint as
 * GetsubscribeUnreadRequest, also with no parameters of its own.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_theme.php?action=")
@RestHttpMethod("get")
@RestMethodName("reset_theme_unread_num")
@OptionalSessionKey
public class GetsubscribeUnreadResetRequest extends RestRequestBase<GetsubscribeUnreadResetResponse> {

	public static class Builder {

		private GetsubscribeUnreadResetRequest request = new GetsubscribeUnreadResetRequest();

		/**
		 * Sets nothing on the request; each create call returns the single instance made in the
		 * field initializer.
		 */
		public Builder(String version, String appName, String deviceId){

		}

		public GetsubscribeUnreadResetRequest create() {
			return request;
		}

	}

}
