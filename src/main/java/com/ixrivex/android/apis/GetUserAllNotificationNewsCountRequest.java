/*
 * Describes a request for a user's notification counts and has no parameters of its own; the
 * annotations set its base URL and method name and mark the session key as optional.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_notify.php?action=")
@RestMethodName("get_user_all_notification_news_count_v3")
@OptionalSessionKey
public class GetUserAllNotificationNewsCountRequest extends
		RestRequestBase<GetUserAllNotificationNewsCountResponse> {
	
	
	
	public static class Builder {
		private GetUserAllNotificationNewsCountRequest request = new GetUserAllNotificationNewsCountRequest();

		/**
		 * accessToken, apiKey and apiSecret are accepted but not stored, so create returns the
		 * same preset request whatever is passed.
		 */
		public Builder(String accessToken, String apiKey, String apiSecret) {
		}

		 


		public GetUserAllNotificationNewsCountRequest create() {
			return request;
		}

	}
}
