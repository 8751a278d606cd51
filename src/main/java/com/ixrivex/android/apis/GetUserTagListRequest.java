/*
 * Requests "get_user_tag_list" for one user, whose id is the single required parameter set by the
 * Builder.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_user_tag_list")
@OptionalSessionKey
public class GetUserTagListRequest extends RestRequestBase<GetUserTagListResponse> {

	@RequiredParam("userid")
	public String userid;

	public static class Builder {

		private GetUserTagListRequest request = new GetUserTagListRequest();

		public Builder(String version, String appName, String deviceId,String userid) {
			request.userid = userid;
		}

		/**
		 * Returns the request made in the field initializer each time, not a copy.
		 */
		public GetUserTagListRequest create() {
			return request;
		}

	}

}
