/*
 * Issues a GET for "get_theme_unread_num" on the theme endpoint with no parameters of its own,
 * answered by GetsubscribeUnreadResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_theme.php?action=")
@RestHttpMethod("get")
@RestMethodName("get_theme_unread_num")
@OptionalSessionKey
public class GetsubscribeUnreadRequest extends RestRequestBase<GetsubscribeUnreadResponse> {

	public static class Builder {

		private GetsubscribeUnreadRequest request = new GetsubscribeUnreadRequest();

		/**
		 * Nothing is copied into the request; create just returns the instance built when this
		 * Builder was made, the same one on every call.
		 */
		public Builder(String version, String appName, String deviceId){

		}

		public GetsubscribeUnreadRequest create() {
			return request;
		}

	}

}
