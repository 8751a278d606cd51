/*
 * Describes a request to a fixed live-user URL with one required "_id" parameter and an optional
 * session key; the Builder sets the id and hands back the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@RestHttpStaticUrl("http://data.fanapp.example/paylive/live_user")
@OptionalSessionKey
public class GetUserLiveRequest extends RestRequestBase<GetUserLiveResponse> {

	@RequiredParam("_id")
	public String _id;

	public static class Builder {

		private GetUserLiveRequest request = new GetUserLiveRequest();

		public Builder(String version, String appName, String deviceId,
				String _id) {
			request._id = _id;
		}

		/**
		 * Returns the same instance on every call, so calling create twice on one Builder yields
		 * one shared request.
		 */
		public GetUserLiveRequest create() {
			return request;
		}

	}

}
