/*
 * Describes the call that asks the server whether the given user has unread feed items, with the
 * reply parsed into UserFollowFeedListUnreadResponse. The class annotations supply the base URL
 * and action name and mark the session key as optional. userid is sent as a required parameter.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

//获取当前用户是否有新的动态

@OptionalSessionKey
@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_userdaren.php?action=")
@RestMethodName("get_user_common_dongtai_list_unread")
public class UserFollowFeedListUnreadRequest extends RestRequestBase<UserFollowFeedListUnreadResponse> {
	@RequiredParam("userid")
	public String userid;

	public static class Builder {
		private UserFollowFeedListUnreadRequest request;

		public Builder(String param_sessionkey, String param__sessionid, String param_clientId,String userid) {
			super();
			request = new UserFollowFeedListUnreadRequest();
			request.userid = userid;
		}

		/**
		 * Returns the same request instance on every call, so a change made to it through one
		 * reference is seen through all others.
		 */
		public UserFollowFeedListUnreadRequest create() {return request;}
	}
}
