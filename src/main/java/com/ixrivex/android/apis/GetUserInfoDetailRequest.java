/*
 * Asks for detailed information on one user, with userid as a required parameter and quanzhu as an
 * optional int flag.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_userinfo_detail")
@OptionalSessionKey
public class GetUserInfoDetailRequest extends RestRequestBase<GetUserInfoDetailResponse> {

	/**
	 * 需要获取全主信息
	 */
	public static final int NEED_GET_QUANZHU = 1;

	/**
	 * 不需要获取全主信息
	 */
	public static final int NOT_NEED_GET_QUANZHU = 0;


	@RequiredParam("userid")
	public String userid;

	/**
	 * The constants above give 1 and 0 for this flag; as a primitive int it defaults to 0, the
	 * value of NOT_NEED_GET_QUANZHU, when it is not set.
	 */
	@OptionalParam("quanzhu")
	public int quanzhu;


	public static class Builder {
		private GetUserInfoDetailRequest request = new GetUserInfoDetailRequest();

		/**
		 * Copies both values without checks; the three credential arguments are not stored.
		 */
		public Builder(String accessToken, String apiKey, String apiSecret, String userid, int quanzhu) {
			request.userid = userid;
			request.quanzhu = quanzhu;
		}

		public GetUserInfoDetailRequest create() {
			return request;
		}
	}
}
