/*
 * Describes the call that fetches feed entries from the users a given user follows, with the reply
 * parsed into UserFollowPresentFeedListResponse. userid is required, while page, count, offset and
 * notype are optional parameters. The builder sets all of them in one step.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

//获取用户的关注的用户(明星)的动态列表

@OptionalSessionKey
@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_userdaren.php?action=")
@RestMethodName("get_user_common_dongtai_list")
public class UserFollowPresentFeedListRequest extends RestRequestBase<UserFollowPresentFeedListResponse>{
	/**
	 * These are the values for notype: NOT_NEED_TYPE is 1 and NEED_TYPE is 0, so an int field left
	 * at its default of 0 means NEED_TYPE.
	 */
	public final static int NOT_NEED_TYPE = 1;
	public final static int NEED_TYPE = 0;
	@RequiredParam("userid")
	public String userid;
	@OptionalParam("page")
	public int page;
	@OptionalParam("count")
	public int count;
	@OptionalParam("offset")
	public String offset;
	@OptionalParam("notype")
	public int notype;//NEED_TYPE 或 NOT_NEED_TYPE

	public static class Builder {
		private UserFollowPresentFeedListRequest request;

		/**
		 * Every field is copied from its argument, so callers must pass NEED_TYPE or NOT_NEED_TYPE
		 * for notype themselves; offset is kept as a string exactly as given.
		 */
		public Builder(String param_sessionkey, String param__sessionid, String param_clientId,String userid,int page,int count,String offset,int notype) {
			super();
			request = new UserFollowPresentFeedListRequest();
			request.userid = userid;
			request.page = page;
			request.count = count;
			request.offset = offset;
			request.notype = notype;
		}

		public UserFollowPresentFeedListRequest create() {return request;}
	}
}
