/*
 * Builds the request that deletes a user's weibo online comment. It is sent as method
 * del_user_weiboonline_comment on a fixed base address and needs the numeric star id and the
 * comment id, both required.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://update.fanclub.example/api_moblie_idol.php?action=")
@RestMethodName("del_user_weiboonline_comment")
@OptionalSessionKey
public class StarWeiboOnlineCommentDeleteRequest extends RestRequestBase<StarWeiboOnlineCommentDeleteResponse> {

	/**
	 * 爱豆id
	 */
	@RequiredParam("starid")
	public int starid;

	/**
	 * 评论id
	 */
	@RequiredParam("commentid")
	public String commentid;

	/**
	 * The request object is made along with the Builder, filled by its constructor and returned
	 * unchanged by create.
	 */
	public static class Builder {
		private StarWeiboOnlineCommentDeleteRequest request = new StarWeiboOnlineCommentDeleteRequest();

		/**
		 * 必填参数
		 */
		public Builder(int starid, String commentid) {
			request.starid = starid;
			request.commentid = commentid;
		}

		public StarWeiboOnlineCommentDeleteRequest create() {
			return request;
		}
	}
}
