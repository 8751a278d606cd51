/*
 * Asks for a user's follow data, with optional userid, starid and unopen parameters that the
 * Builder sets.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_user_follow")
@OptionalSessionKey
public class GetUserFollowRequest extends
		RestRequestBase<GetUserFollowResponse> {
	
	/**
	 * 不需要获取是否开通粉儿的明星值 <br>
	 */
	public  final static String NOT_GET_IDOL_NOT_OPEN = "0";

	/**
	 * 需要获取是否开通粉儿的明星值 <br>
	 */
	public  final static String GET_IDOL_NOT_OPEN = "1";
	
	@OptionalParam("userid")
	public  String userid;

	@OptionalParam("starid")
	public  String starid;

	/**
	 * The constants above give "0" (NOT_GET_IDOL_NOT_OPEN) and "1" (GET_IDOL_NOT_OPEN) for this
	 * field, but the Builder passes through any string without checking it.
	 */
	@OptionalParam("unopen")
	public  String unopen;

	public static class Builder {
		private GetUserFollowRequest request = new GetUserFollowRequest();

		/**
		 * All three parameters are copied as given, nulls included; the credential arguments are
		 * not stored.
		 */
		public Builder(String accessToken, String apiKey, String apiSecret,
				String userid,String starid, String unopen) {
			this.request.userid = userid;
			this.request.starid= starid;
			this.request.unopen = unopen;
		}

		 


		public GetUserFollowRequest create() {
			return request;
		}

	}
}
