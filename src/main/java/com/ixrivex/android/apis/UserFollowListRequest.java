/*
 * Describes the paged call for the users a given user follows, under the user_care_list action. It
 * sets no base URL of its own, unlike the feed requests, and sends both userid and page as
 * required parameters.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("user_care_list")
public class UserFollowListRequest extends RestRequestBase<UserFollowListResponse> {
	@RequiredParam("userid")
	public String userid;
	@RequiredParam("page")
	public int page;

	public static class Builder {
		private UserFollowListRequest request;

		/**
		 * page is stored as given, with no range check.
		 */
		public Builder(String param_sessionkey, String param__sessionid, String param_clientId,String userid,int page) {
			super();
			request = new UserFollowListRequest();
			request.userid = userid;
			request.page = page;
		}

		public UserFollowListRequest create() {return request;}
	}
}
