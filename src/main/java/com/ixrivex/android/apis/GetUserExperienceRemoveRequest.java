/*
 * Builds a request that removes one experience entry, identified by its id and sent as the
 * required expid parameter; unlike the add request, it has no HTTP method annotation.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol.php?action=")
@RestMethodName("remove_user_experience")
@OptionalSessionKey
public class GetUserExperienceRemoveRequest extends RestRequestBase<GetUserExperienceRemoveResponse> {
	@RequiredParam("expid")
	public String id;
	
	public static class Builder {
		private GetUserExperienceRemoveRequest request = new GetUserExperienceRemoveRequest();
		/**
		 * Stores id without checks; accessToken, apiKey and apiSecret are not kept.
		 */
		public Builder(String accessToken, String apiKey, String apiSecret, String id) {
			this.request.id = id;
		}
		public GetUserExperienceRemoveRequest create() {
			return this.request;
		}
	}
}
