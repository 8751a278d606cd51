/*
 * Describes the call that pages through the comments on one circle message. qzid, messageid, page
 * and order are required, while offset and getadmin are optional. Builder sets every field from
 * its arguments.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName(value = "get_message_comment_list")
@RestHttpBaseUrl(value = "http://data.fanapp.example/api_moblie_idol_userquanzi.php?action=")
public class UserFeedGetNewHuaticommentListRequest extends
		RestRequestBase<UserFeedGetNewHuaticommentListResponse> {
	/**
	 * These are the intended values for order, but nothing in this class checks order, so any
	 * string passed to Builder is sent as given.
	 */
	public static final String TIME = "time";
	public static final String HOT = "hot";
	public static final String TIME_REV = "time_rev";
	public static final String NEED_ADMIN = "1";

	@RequiredParam("qzid")
	public String qzid;
	@RequiredParam("messageid")
	public String messageid;
	/**
	 * page is an int and is never null; a fresh request holds 0 until Builder assigns it.
	 */
	@RequiredParam("page")
	public int page;
	@OptionalParam("offset")
	public String offset;
	@RequiredParam("order")
	public String order;
	@OptionalParam(value = "getadmin")
	public String getadmin;

	public static class Builder {
		private UserFeedGetNewHuaticommentListRequest request = new UserFeedGetNewHuaticommentListRequest();

		public Builder(String sessionKey, String userId, String sessionSecret,
				String qzid, String messageid, int page, String offset,
				String order, String getadmin) {
			request.qzid = qzid;
			request.messageid = messageid;
			request.page = page;
			request.offset = offset;
			request.order = order;
			request.getadmin = getadmin;

		}

		/**
		 * Returns the Builder's single request instance.
		 */
		public UserFeedGetNewHuaticommentListRequest create() {
			return this.request;
		}

	}

}
