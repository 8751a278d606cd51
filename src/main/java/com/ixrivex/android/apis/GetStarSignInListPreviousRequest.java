/*
 * Describes a paged GET ranking request with a required rank_type and optional page and count,
 * parsed as GetStarSignInListPreviousResponse; the Builder fills all three fields in one step.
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
@RestMethodName("get_star_sign_in_list_all_pre")
public class GetStarSignInListPreviousRequest extends RestRequestBase<GetStarSignInListPreviousResponse> {

	@RequiredParam("rank_type")
	public int rank_type ;
	
	@OptionalParam("page")
	public int page;
	@OptionalParam("count")
	public int count;
	
	public static class Builder{
		private GetStarSignInListPreviousRequest request; 
		
		/**
		 * The last three arguments fill page, count and rank_type in that order; Builder(a, b, c,
		 * 1, 20, 2) gives page 1, count 20 and rank_type 2, so swapping the ints quietly changes
		 * the ranking requested.
		 */
		public Builder(String uuid, String userid, String msign, int page, int count, int rank_type) {
			this.request = new GetStarSignInListPreviousRequest() ;
			this.request.page = page ;
			this.request.count = count ;
			this.request.rank_type = rank_type ;
		}
		
		public GetStarSignInListPreviousRequest create(){
			return this.request ;
		}
	} // end Builder
}
