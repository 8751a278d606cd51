/*
 * Describes an ad-list request with a single required type parameter, answered by
 * GetMallAdListResponse; the nested Builder creates the request and sets type in one step.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_albc.php?action=")
@RestMethodName("get_albc_ad_list")
public class GetMallAdListRequest extends RestRequestBase<GetMallAdListResponse> {
	
	@RequiredParam("type")
	public String type ;
	
	public static class Builder{
		private GetMallAdListRequest request ;
		
		public Builder(String type) {
			this.request = new GetMallAdListRequest() ;
			this.request.type = type;
		}
		
		/**
		 * Returns the same instance on every call, so two create() calls on one Builder share
		 * state, and changing a field through one result changes the other.
		 */
		public GetMallAdListRequest create(){
			return this.request ;
		}
	} // end Builder
}
