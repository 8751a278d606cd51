/*
 * Asks for a user's experience list and passes the user id as an optional userid parameter; unlike
 * the add and remove requests, it sets no base URL of its own.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_user_experience_list")
@OptionalSessionKey
public class GetUserExperienceListRequest extends RestRequestBase<GetUserExperienceListResponse> {
	@OptionalParam("userid")
	public String userid;
	
	public static class Builder {
		private GetUserExperienceListRequest request = new GetUserExperienceListRequest();
		/**
		 * Only userid is kept; the token, key and secret arguments are ignored.
		 */
		public Builder(String accessToken, String apiKey, String apiSecret, String userid) {
			this.request.userid = userid;
		}
		public GetUserExperienceListRequest create() {
			return this.request;
		}
	}
	
}
