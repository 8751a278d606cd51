/*
 * Describes a GET ranking request with a required rank_type and an optional begindate string,
 * parsed as GetStarSignInListResponse. The Builder sets both fields in its constructor, and
 * create() hands back that one instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol.php?action=")
@RestHttpMethod("get")
@RestMethodName("get_star_sign_in_list")
public class GetStarSignInListRequest extends RestRequestBase<GetStarSignInListResponse> {

	@RequiredParam("rank_type")
	public int rank_type ;
	
	@OptionalParam("begindate")
	public String begindate;
	
	public static class Builder{
		private GetStarSignInListRequest request; 
		
		/**
		 * begindate is passed through as given, with no format check here, and rank_type comes
		 * last; Builder(a, b, c, d, 1) sets begindate to d and rank_type to 1.
		 */
		public Builder(String uuid, String userid, String msign, String begindate, int rank_type) {
			this.request = new GetStarSignInListRequest() ;
			this.request.begindate = begindate ;
			this.request.rank_type = rank_type ;
		}
		
		public GetStarSignInListRequest create(){
			return this.request ;
		}
	} // end Builder
}
