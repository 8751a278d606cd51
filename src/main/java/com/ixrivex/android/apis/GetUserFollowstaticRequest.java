/*
 * Asks for a user's follow data from a static URL rather than a named method, and yields the same
 * GetUserFollowResponse as GetUserFollowRequest.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.OrderParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@RestHttpStaticUrl("http://data.fanapp.example/user_follow")
@OptionalSessionKey
public class GetUserFollowstaticRequest extends
		RestRequestBase<GetUserFollowResponse> {
	

	/**
	 * The OrderParam values place userid_suffix at position 0 and userid at position 1.
	 */
	@OptionalParam("userid_suffix")
	@OrderParam(0)
	public  String userid_suffix;
	
	@OptionalParam("userid")
	@OrderParam(1)
	public  String userid;

	 

	public static class Builder {
		private GetUserFollowstaticRequest request = new GetUserFollowstaticRequest();

		/**
		 * The arguments come suffix first, then user id, matching the OrderParam positions on the
		 * fields.
		 */
		public Builder(String accessToken, String apiKey, String apiSecret,
				String userid_suffix,String userid) {
			this.request.userid_suffix = userid_suffix;
			this.request.userid = userid;
  		}

		 


		public GetUserFollowstaticRequest create() {
			return request;
		}

	}
}
