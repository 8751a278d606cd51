/*
 * Describes the get_star_sign_in_rank call, whose reply is parsed as HomePageMainstarRank. It
 * sends one required integer parameter, starid, which is set through the Builder.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.HomePageMainstarRank;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * get HomePage star Rank Request
 */
@RestMethodName("get_star_sign_in_rank")
@OptionalSessionKey
public class GetHomePagestarRankRequest extends RestRequestBase<HomePageMainstarRank> {

	@RequiredParam("starid")
	public int starid;// 偶像ID。

	public static class Builder {
		private GetHomePagestarRankRequest request = new GetHomePagestarRankRequest();


		/**
		 * The Builder makes its request when it is constructed. create() then returns that same
		 * instance each time it is called, not a fresh copy.
		 */
		public Builder(String authKey, String authSecret, String sessionKey,  int starid ) {

			request.starid = starid;

		}


		public GetHomePagestarRankRequest create() {
			return request;
		}
	}

}
