/*
 * Request for the get_television_share_num action on the same host as the rating lookup, with
 * GetHotMoviesDetailShareNumResponse as its reply type. Unlike the rating requests, its one
 * parameter is marked OptionalParam rather than RequiredParam.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.tvapp.example/api_moblie_television.php?action=")
@RestMethodName("get_television_share_num")
public class GetHotMoviesDetailShareNumRequest extends RestRequestBase<GetHotMoviesDetailShareNumResponse> {
	
	/**
	 * Marked optional, so a null value here is not rejected as a missing required parameter.
	 */
	@OptionalParam("tv_collection_id")
    public String tv_collection_id;
	
	public static class Builder{
		private GetHotMoviesDetailShareNumRequest request;
		/**
		 * Creates the request immediately and sets tv_collection_id on it.
		 */
		public Builder(String deviceId,String deviceReserve1,String deviceReserve2,String tv_collection_id) {
			super();
			this.request = new GetHotMoviesDetailShareNumRequest();
			this.request.tv_collection_id = tv_collection_id;
		}
		/**
		 * Returns the same instance on every call, so later changes to one returned request affect
		 * all of them.
		 */
		public GetHotMoviesDetailShareNumRequest create(){
			return this.request;
		}
	}
}
