/*
 * Describes the call named by RestMethodName and types its answer as
 * StarPlanVideoCommentListResponse. The framework reads the annotated public fields as request
 * parameters: starid and messageid are required, page and offset are optional. The Builder fills
 * these fields and hands back the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_guangying_comment")
public class StarPlanVideoCommentListRequest extends RestRequestBase<StarPlanVideoCommentListResponse> {

	public static class Builder {

		private StarPlanVideoCommentListRequest request = new StarPlanVideoCommentListRequest();

		public Builder(String sid, String v, String lang, int starid,
				String messageid, int page, String offset) {

			request.starid = starid;
			request.messageid = messageid;
			request.page = page;
			request.offset = offset;
		}

		/**
		 * Returns the single instance created with the Builder, so calling create twice yields the
		 * same object.
		 */
		public StarPlanVideoCommentListRequest create() {
			return request;
		}
	}

	// 请求参数starid
	@RequiredParam("starid")
	public int starid;
	@RequiredParam("messageid")
	public String messageid;
	@OptionalParam("page")
	public int page;
	@OptionalParam("offset")
	public String offset;
}
