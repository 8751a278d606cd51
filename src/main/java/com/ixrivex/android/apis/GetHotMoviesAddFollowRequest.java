/*
 * Describes the add_television_follow call, sent to the base URL given in its annotation. It
 * carries one optional string, tv_collection_id, and its reply is read as
 * GetHotMoviesAddFollowResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * get hot movies add follow Request
 */
@RestMethodName("add_television_follow")
@RestHttpBaseUrl("http://update.app-server.example/api_moblie_idol_television.php?action=")
@OptionalSessionKey
public class GetHotMoviesAddFollowRequest extends RestRequestBase<GetHotMoviesAddFollowResponse> {

	/**
	 * The parameter is marked optional, and the Builder does no checking, so whatever string it is
	 * given, null included, is stored as it is.
	 */
	@OptionalParam("tv_collection_id")
	public String tv_collection_id;

	public static class Builder {
		private GetHotMoviesAddFollowRequest request = new GetHotMoviesAddFollowRequest();
		public Builder(String authKey, String authSecret, String sessionKey,   String tv_collection_id) {
			request.tv_collection_id = tv_collection_id;

		}
		/**
		 * Returns the one request built in the constructor, so repeated calls hand back the same
		 * mutable object.
		 */
		public GetHotMoviesAddFollowRequest create() {
			return request;
		}
	}
}
