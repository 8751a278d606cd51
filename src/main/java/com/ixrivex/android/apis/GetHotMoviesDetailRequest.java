/*
 * Describes a request with no parameters. It has no method name annotation, only the fixed static
 * URL in its annotation, and its reply is read as GetHotMoviesDetailResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFullInsp;

/**
 * get hot movies Detail Request
 */
@RestHttpStaticUrlFullInsp("http://static.television.app-server.example/television_v2")
@OptionalSessionKey
public class GetHotMoviesDetailRequest extends RestRequestBase<GetHotMoviesDetailResponse>{

	public static class Builder {
		private GetHotMoviesDetailRequest request = new GetHotMoviesDetailRequest();
		public Builder(String authKey, String authSecret, String sessionKey ) {
		}
		/**
		 * Returns the request made when the Builder was created; the constructor sets nothing on
		 * it.
		 */
		public GetHotMoviesDetailRequest create() {
			return request;
		}
	}
}
