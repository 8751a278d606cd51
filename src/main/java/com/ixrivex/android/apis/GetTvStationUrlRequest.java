/*
 * Describes a request on a static URL that takes one required _id and is parsed as
 * GetTvStationUrlResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@OptionalSessionKey
@RestHttpStaticUrl("http://static.fanapp.example/tv_station/tvjson")
public class GetTvStationUrlRequest extends RestRequestBase<GetTvStationUrlResponse> {
	
	@RequiredParam("_id")
	public String _id ;
	
	public static class Builder{
		private GetTvStationUrlRequest request ;
		
		/**
		 * The field comes from the fourth argument, _id, not from the first, id; Builder(x, u, m,
		 * "5") sets _id to "5".
		 */
		public Builder(String id, String uuid, String msign, String _id) {
			this.request = new GetTvStationUrlRequest();
			this.request._id = _id;
		}
		
		public GetTvStationUrlRequest create(){
			return this.request ;
		}
	} // end Builder
}
