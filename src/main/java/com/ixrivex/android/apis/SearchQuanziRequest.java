/*
 * Describes the circle-message search call, sent as the search_userquan action. It carries the
 * required q text and an optional page, and its reply is parsed as SearchQuanziResponse. The
 * Builder fills both fields, and create returns the request.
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
@RestMethodName("search_userquan")
public class SearchQuanziRequest extends RestRequestBase<SearchQuanziResponse> {
	
	/**
	 * The search text, sent as the required q parameter.
	 */
	@RequiredParam("q")
	public String key;
	
	/**
	 * Optional page parameter, set by the Builder from its argument.
	 */
	@OptionalParam("page")
	public int page;

	
	public static class Builder {
		
		private SearchQuanziRequest request;
		
		public Builder(String key,int page) {
			request = new SearchQuanziRequest();
			request.key = key;
			request.page = page;
		}
				
		public SearchQuanziRequest create() {
			return request;
		}
	}

}
