/*
 * Describes a paged goods-list request where type is required, while page and count are marked
 * optional; GetMallListResponse is tied to it through the generic argument.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_albc.php?action=")
@RestMethodName("get_albc_list")
public class GetMallListRequest extends RestRequestBase<GetMallListResponse> {
	
	@RequiredParam("type")
	public String type ;
	
	@OptionalParam("page")
	public int page ;
	
	@OptionalParam("count")
	public int count ;
	
	public static class Builder{
		private GetMallListRequest request ;
		
		/**
		 * Sets all three fields at once, and since page and count are ints, the request always
		 * holds whatever numbers the caller passes; Builder("2", 1, 20) gives type "2", page 1 and
		 * count 20.
		 */
		public Builder(String type, int page, int count) {
			this.request = new GetMallListRequest() ;
			this.request.type = type;
			this.request.page = page;
			this.request.count = count;
		}
		
		public GetMallListRequest create(){
			return this.request ;
		}
	} // end Builder
}
