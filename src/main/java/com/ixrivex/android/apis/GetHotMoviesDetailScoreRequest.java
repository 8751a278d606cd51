/*
 * Request for the get_user_television_rating action, with collection_id as its only required
 * parameter. The reply is parsed as GetHotMoviesDetailScoreResponse, and the builder returns a
 * request whose collection_id is already set.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.tvapp.example/api_moblie_television.php?action=")
@RestMethodName("get_user_television_rating")
public class GetHotMoviesDetailScoreRequest extends RestRequestBase<GetHotMoviesDetailScoreResponse> {

	@RequiredParam("collection_id")
	public String collection_id;

	public static class Builder{
		private GetHotMoviesDetailScoreRequest request;
		/**
		 * Creates the request immediately and sets collection_id on it.
		 */
		public Builder(String deviceId,String deviceReserve1,String deviceReserve2,String deviceReserve3,String collection_id) {
			super();
			this.request = new GetHotMoviesDetailScoreRequest();
			this.request.collection_id = collection_id;
		}
		/**
		 * Returns the same instance on every call, so one builder never produces two separate
		 * requests.
		 */
		public GetHotMoviesDetailScoreRequest create(){
			return this.request;
		}
	}
}
