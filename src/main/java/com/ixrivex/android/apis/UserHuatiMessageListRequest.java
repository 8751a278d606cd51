/*
 * Describes the paged call for the Huati messages posted by a given user, with the reply parsed
 * into UserHuatiMessageListResponse. userid and getvideo are required parameters, while page,
 * count and notype are optional. The builder fills every field.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_userquanzi.php?action=")
@RestMethodName("get_message_list_by_user")
public class UserHuatiMessageListRequest extends RestRequestBase<UserHuatiMessageListResponse> {
	/**
	 * These notype values match those of the followed-users feed request: NEED_TYPE is 0, so an
	 * unset notype means NEED_TYPE.
	 */
	public final static int NOT_NEED_TYPE = 1;
	public final static int NEED_TYPE = 0;
	
	public final static int NEED_GET_VIDEO = 1;
	@OptionalParam("page")
	public int page;
	@OptionalParam("count")
	public int count;

	@OptionalParam("notype")
	public int notype;//NEED_TYPE 或 NOT_NEED_TYPE
	
	/**
	 * getvideo starts at NEED_GET_VIDEO (1), but the builder always overwrites it, so callers must
	 * pass NEED_GET_VIDEO themselves to keep that value.
	 */
	@RequiredParam("getvideo")
	public int getvideo = NEED_GET_VIDEO;
	
	@RequiredParam("userid")
	public String userid;
	

	public static class Builder {
		private UserHuatiMessageListRequest request;

		/**
		 * The argument order differs from the other builders, with page and count coming before
		 * userid, and all five values are copied as given.
		 */
		public Builder(int page, int count, String userid, int notype, int getvideo) {
			super();
			request = new UserHuatiMessageListRequest();
			request.page = page;
			request.count = count;
			request.userid = userid;
			request.notype = notype;
			request.getvideo = getvideo;
		}

		public UserHuatiMessageListRequest create() {
			return request;
		}
	}
}
