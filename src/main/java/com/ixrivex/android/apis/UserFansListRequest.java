/*
 * Describes the user_fans_list call: the request carries userid and page as required params, and
 * its type argument ties the reply to UserFansListResponse. A caller fills it through Builder, and
 * create hands back the filled request. The session key is optional.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * One page of the fans of userid; the counterpart of UserFollowListRequest (user_care_list).
 */
@OptionalSessionKey
@RestMethodName("user_fans_list")
public class UserFansListRequest extends RestRequestBase<UserFansListResponse> {

	@RequiredParam("userid")
	public String userid;

	@RequiredParam("page")
	public int page;

	public static class Builder {
		private UserFansListRequest request;

		public Builder(String param_sessionkey, String param__sessionid, String param_clientId, String userid, int page) {
			super();
			request = new UserFansListRequest();
			request.userid = userid;
			request.page = page;
		}

		/**
		 * Returns the same instance on every call, not a copy.
		 */
		public UserFansListRequest create() {return request;}
	}
}
