/*
 * Declares a parameterless request for "get_user_subscribe_online_list", with the session key
 * optional.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_user_subscribe_online_list")
@OptionalSessionKey
public class GetUserSubscribeListRequest extends RestRequestBase<GetUserSubscribeListResponse> {

	/**
	 * Has only the default constructor, and each create call returns the one request made when the
	 * Builder was built.
	 */
	public static class Builder {

		private GetUserSubscribeListRequest request = new GetUserSubscribeListRequest();

		public GetUserSubscribeListRequest create() {
			return request;
		}

	}

}
