/*
 * Describes the news search call. It sends the required q text, an optional page and an optional
 * starid, and the reply is parsed as SearchNewsResponse. The Builder sets all three fields in one
 * step.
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
@RestMethodName("search_news")
public class SearchNewsRequest extends RestRequestBase<SearchNewsResponse> {
	
	/**
	 * Optional starid parameter, stored exactly as passed to the Builder.
	 */
	@OptionalParam("starid")
	public String starid;
	
	@RequiredParam("q")
	public String key;
	
	@OptionalParam("page")
	public int page;

	
	public static class Builder {
		
		private SearchNewsRequest request;
		
		/**
		 * Arguments arrive in the order key, page, starid, which differs from the field order
		 * above.
		 */
		public Builder(String key,int page,String starid) {
			request = new SearchNewsRequest();
			request.key = key;
			request.page = page;
			request.starid = starid;
		}
				
		/**
		 * Returns the instance built in the constructor.
		 */
		public SearchNewsRequest create() {
			return request;
		}
	}

}
