/*
 * Describes one page request for comments on a weibo online record. The Builder constructor writes
 * all five fields into the one instance it holds, and create returns that instance. The
 * annotations mark starid and messageid as required and page, offset and mode as optional, and
 * they set the method name and base URL.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * One page of the comments on a star's weibo online record (messageid); the list counterpart of
 * StarWeiboOnlineCommentDeleteRequest.
 */
@RestHttpBaseUrl(value = "http://update.fanclub.example/api_moblie_idol.php?action=")
@RestMethodName("get_user_weiboonline_comment")
@OptionalSessionKey
public class StarWeiboOnlineCommentListRequest extends RestRequestBase<StarWeiboOnlineCommentListResponse> {

	/**
	 * An int, unlike the String ids in the other requests, so callers must pass a number.
	 */
	@RequiredParam("starid")
	public int starid;

	@RequiredParam("messageid")
	public String messageid;

	/**
	 * An int with a default of 0, while offset is a String; the two paging fields have different
	 * types.
	 */
	@OptionalParam("page")
	public int page;

	@OptionalParam("offset")
	public String offset;

	@OptionalParam("mode")
	public String mode;

	/**
	 * Use one Builder per request, because each Builder owns a single request object.
	 */
	public static class Builder {
		private StarWeiboOnlineCommentListRequest request = new StarWeiboOnlineCommentListRequest();

		/**
		 * Takes its arguments positionally as starid, messageid, page, offset, mode, and stores
		 * them without checks.
		 */
		public Builder(int starid, String messageid, int page, String offset, String mode) {
			request.starid = starid;
			request.messageid = messageid;
			request.page = page;
			request.offset = offset;
			request.mode = mode;
		}

		/**
		 * Returns the held instance itself, so later writes to it change what is sent.
		 */
		public StarWeiboOnlineCommentListRequest create() {
			return request;
		}
	}
}
