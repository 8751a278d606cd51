/*
 * Describes the call for a user's level under the get_user_level action, with no base URL of its
 * own. userid is an optional parameter here, whereas the follow and feed requests mark it
 * required, and it is the only value the builder copies into the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

//个人中心-获取用户的等级

@OptionalSessionKey
@RestMethodName("get_user_level")
public class UserLevelDetailRequest extends RestRequestBase<UserLevelDetailResponse> {
	@OptionalParam("userid")
	public String userid;

	public static class Builder {
		private UserLevelDetailRequest request;

		public Builder(String param_sessionkey, String param__sessionid, String param_clientId,String userid) {
			super();
			request = new UserLevelDetailRequest();
			request.userid = userid;
		}

		public UserLevelDetailRequest create() {return request;}
	}


}
