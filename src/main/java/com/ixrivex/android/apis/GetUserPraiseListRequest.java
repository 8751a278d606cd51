/*
 * Builds a "get_user_guangying_attitude_list" request that needs a star id and a message id and
 * may also carry a page number and an offset string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_user_guangying_attitude_list")
@OptionalSessionKey
public class GetUserPraiseListRequest extends RestRequestBase<GetUserPraiseListResponse> {

	@RequiredParam("starid")
	public int starid;
	
	@RequiredParam("messageid")
	public String messageid;
	
	/**
	 * As a primitive int, page is 0 unless the Builder sets it, so it can't signal absence the way
	 * a null offset can.
	 */
	@OptionalParam("page")
	public int page;
	
	@OptionalParam("offset")
	public String offset;

	public static class Builder {

		private GetUserPraiseListRequest request = new GetUserPraiseListRequest();

		/**
		 * Copies all four values straight into the request without checks; a null messageid is
		 * stored as null.
		 */
		public Builder(String version, String appName, String deviceId,
				int starid, String messageid,int page,String offset) {
			request.starid = starid;
			request.messageid = messageid;
			request.page = page;
			request.offset = offset;
		}

		public GetUserPraiseListRequest create() {
			return request;
		}

	}

}
