/*
 * Describes the call by which one user follows another, sent to the update base URL under the
 * user_care action, with the reply parsed into UserFollowResponse. userid is a required parameter
 * and imei is optional.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

//具体某个用户对另一个用户的关注

@OptionalSessionKey
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol.php?action=")
@RestMethodName("user_care")
public class UserFollowRequest extends RestRequestBase<UserFollowResponse> {
	@RequiredParam("userid")
	public String userid;
	@OptionalParam("imei")
	public String imei;

	public static class Builder {
		private UserFollowRequest request;

		/**
		 * Argument order matters: imei comes second and userid last, and both are copied into the
		 * request as given.
		 */
		public Builder(String param_sessionkey, String imei, String param_clientId,String userid) {
			super();
			request = new UserFollowRequest();
			request.imei = imei;
			request.userid = userid;
		}

		public UserFollowRequest create() {
			return request;
		}
	}
}
