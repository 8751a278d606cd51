/*
 * Builds the get_user_follow_pendant_list_all call for one user id, sent under the key userid,
 * with the reply typed as GetUserInfoPendantFollowListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_user_follow_pendant_list_all")
@OptionalSessionKey
public class GetUserInfoPendantFollowListRequest extends RestRequestBase<GetUserInfoPendantFollowListResponse>{
	@OptionalParam("userid")
	public String userid;

	public static class Builder {
		/**
		 * The request is created once, and create returns that same instance every time. Changes
		 * made after one call are seen by any earlier holder.
		 */
		private GetUserInfoPendantFollowListRequest getUserInfoPendantFollowListRequest = new GetUserInfoPendantFollowListRequest();
		public Builder(String userid) {
			getUserInfoPendantFollowListRequest.userid = userid;
		}

		public GetUserInfoPendantFollowListRequest create() {
			return getUserInfoPendantFollowListRequest;
		}
	}
}
