package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * The stars the signed-in user follows, each with its weibo account (the session names the user).
 */
@OptionalSessionKey
@RestMethodName("get_user_follow_explain_with_weibo")
public class GetUserFollowExplainWithWeiboRequest extends RestRequestBase<GetUserFollowExplainWithWeiboResponse> {

	public static class Builder {
		private GetUserFollowExplainWithWeiboRequest request = new GetUserFollowExplainWithWeiboRequest();

		public Builder() {
		}

		public GetUserFollowExplainWithWeiboRequest create() {
			return request;
		}
	}
}
