/*
 * Describes the call that lists the feed entries a given user has published, with the reply parsed
 * into UserFollowPublishFeedListResponse. userid is required and page and count are optional. It
 * uses the same data base URL as the other feed requests.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

//用户发表的动态列表

@OptionalSessionKey
@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_userdaren.php?action=")
@RestMethodName("get_common_dongtai_list")
public class UserFollowPublishFeedListRequest extends RestRequestBase<UserFollowPublishFeedListResponse> {
	@RequiredParam("userid")
	public String userid;
	@OptionalParam("page")
	public int page;
	@OptionalParam("count")
	public int count;

	public static class Builder {
		private UserFollowPublishFeedListRequest request;

		/**
		 * Unlike most builders here, it takes no session arguments, only userid, page and count,
		 * which are copied straight into the request.
		 */
		public Builder(String userid,int page,int count) {
			super();
			request = new UserFollowPublishFeedListRequest();
			request.userid = userid;
			request.page = page;
			request.count = count;
		}

		public UserFollowPublishFeedListRequest create() {return request;}
	}
}
