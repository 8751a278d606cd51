/*
 * Describes a request on a static URL, rather than a base URL plus method name, that takes one
 * required movie_type and is parsed as VideoCollectionTypeResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@OptionalSessionKey
@RestHttpStaticUrl("http://static.fanapp.example/television_v3")
public class GetMoviesAreaListRequest extends RestRequestBase<VideoCollectionTypeResponse> {

	@RequiredParam("movie_type")
	public String movie_type ;
	
	public static class Builder{
		private GetMoviesAreaListRequest request ;
		
		/**
		 * Stores movie_type exactly as given, and create() then hands back that single instance on
		 * every call.
		 */
		public Builder(String movie_type) {
			this.request = new GetMoviesAreaListRequest();
			this.request.movie_type = movie_type;
		}
		
		public GetMoviesAreaListRequest create(){
			return this.request ;
		}
	} // end Builder
}
