/*
 * Request for the set_user_television_rating action. The base URL is on a different host from the
 * two read requests, and the reply type is GetHotMoviesDetailScoreAddResponse. Its two required
 * parameters are collection_id and rating.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.tvapp.example/api_moblie_television.php?action=")
@RestMethodName("set_user_television_rating")
public class GetHotMoviesDetailScoreAddRequest extends RestRequestBase<GetHotMoviesDetailScoreAddResponse> {

	@RequiredParam("collection_id")
	public String collection_id;
	@RequiredParam("rating")
    public int rating;
	
	public static class Builder{
		private GetHotMoviesDetailScoreAddRequest request;
		/**
		 * Creates the request immediately and sets collection_id and rating on it.
		 */
		public Builder(String deviceId,String deviceReserve1,String deviceReserve2,String deviceReserve3,String collection_id,int rating) {
			super();
			this.request = new GetHotMoviesDetailScoreAddRequest();
			this.request.collection_id = collection_id;
			this.request.rating = rating;
		}
		/**
		 * Returns the same instance on every call, so a change made to one result shows in all of
		 * them.
		 */
		public GetHotMoviesDetailScoreAddRequest create(){
			return this.request;
		}
	}
}
