/*
 * Describes one remote call for a star's message list. The request class carries tagged public
 * fields for the star id, an optional user id, a page number and a paging offset. A nested Builder
 * fills these fields, and the request is typed to StarLightWallZanListResponse as its reply.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_user_myattitude_message")
@OptionalSessionKey

/**
 * 获取留言列表
 * 参数列表：starid|require|int|请求的明星ID；userid|optional|string|用户ID；page|optional|int|页码；
 * offset|optional|string|分页位置（用于解决分页抖动问题）
 */
public class StarLightWallZanListRequest extends
		RestRequestBase<StarLightWallZanListResponse> {
	// 请求的明星ID
	@RequiredParam("starid")
	public int starid;
	// 用户ID
	@OptionalParam("userid")
	public String userid;
	// 页码
	@OptionalParam("page")
	public int page;
	// 分页位置（用于解决分页抖动问题）
	@OptionalParam("offset")
	public String offset;

	public static class Builder {
		// The concrete request to be built
		private StarLightWallZanListRequest request = new StarLightWallZanListRequest();

		/**
		 * Copies the four query values onto the request held by this Builder, in one step.
		 */
		public Builder(String session, String udid, String string,
				int starid, String userid, int page, String offset) {
			super();
			request.starid = starid;
			request.userid = userid;
			request.page = page;
			request.offset = offset;
		}

		/**
		 * Returns the single instance made when the Builder was created, not a copy, so calling it
		 * twice yields the same object.
		 */
		public StarLightWallZanListRequest create() {
			return request;
		}

	}
}
