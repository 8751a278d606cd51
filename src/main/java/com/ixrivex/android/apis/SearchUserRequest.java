/*
 * Describes the user search call, sent as the search_user action. It carries the required q text
 * and an optional page, and its reply is parsed as SearchUserResponse. The Builder takes both
 * values, and create returns the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://search.starapp.example/search_v5.php?action=") 
@OptionalSessionKey
@RestMethodName("search_user")
public class SearchUserRequest extends RestRequestBase<SearchUserResponse> {
	
	/**
	 * Search text, sent as the required q parameter.
	 */
	@RequiredParam("q")
	public String key;
	
	/**
	 * Optional page parameter, set by the Builder.
	 */
	@OptionalParam("page")
	public int page;

	
	public static class Builder {
		
		private SearchUserRequest request;
		
		public Builder(String key,int page) {
			request = new SearchUserRequest();
			request.key = key;
			request.page = page;
		}
				
		public SearchUserRequest create() {
			return request;
		}
	}

}
