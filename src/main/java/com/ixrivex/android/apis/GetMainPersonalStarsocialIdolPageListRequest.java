/*
 * Describes a paged request for a star's entries. Four public fields hold the parameters, and the
 * generic argument ties the request to GetMainPersonalStarsocialIdolPageListResponse. The nested
 * Builder is the one place all four fields are filled together.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_star_dongtai.php?action=")
@RestMethodName("get_star_dongtai_list")
public class GetMainPersonalStarsocialIdolPageListRequest extends  RestRequestBase<GetMainPersonalStarsocialIdolPageListResponse> {
	
	
	@RequiredParam("starid")
	public int starid ;
	
	@OptionalParam("offset")
	public String offset ;
	
	@OptionalParam("type")
	public String type ;
	@OptionalParam("limit")
	public int limit;
	
	/**
	 * Builder fills a fresh request in its constructor and has no setters, so every value must be
	 * known up front; new Builder(7, "0", "1", 20).create() yields starid 7, offset "0", type "1"
	 * and limit 20.
	 */
	public static class Builder{
		private GetMainPersonalStarsocialIdolPageListRequest request ;
		
		public Builder(int starid, String offset, String type, int limit) {
			this.request = new GetMainPersonalStarsocialIdolPageListRequest();
			this.request.starid = starid;
			this.request.offset = offset;
			this.request.type = type;
			this.request.limit = limit;
		}
		
		public GetMainPersonalStarsocialIdolPageListRequest create(){
			return this.request ;
		}
	} // end Builder
}
