/*
 * Request model for the del_user_common_dongtai_list_unread action, with one required userid,
 * answered by UserFollowFeedListUnreadDelResponse. The session key is optional. Builder fills a
 * new request, and create hands it back.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * Clears the unread mark of the follow feed of userid, which UserFollowFeedListUnreadRequest reads.
 */
@OptionalSessionKey
@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_userdaren.php?action=")
@RestMethodName("del_user_common_dongtai_list_unread")
public class UserFollowFeedListUnreadDelRequest extends RestRequestBase<UserFollowFeedListUnreadDelResponse> {

	@RequiredParam("userid")
	public String userid;

	public static class Builder {
		private UserFollowFeedListUnreadDelRequest request;

		public Builder(String param_sessionkey, String param__sessionid, String param_clientId, String userid) {
			super();
			request = new UserFollowFeedListUnreadDelRequest();
			request.userid = userid;
		}

		/**
		 * Returns the same instance on each call, so a change made through one result shows in
		 * every other.
		 */
		public UserFollowFeedListUnreadDelRequest create() {return request;}
	}
}
