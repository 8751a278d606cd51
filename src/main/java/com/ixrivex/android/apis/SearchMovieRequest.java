/*
 * Describes the movie search call and its query parameters q, page, count and ut. The nested
 * Builder takes every value at once and create returns the filled request, whose reply is parsed
 * as SearchMovieResponse.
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
@RestMethodName("search_movie")
public class SearchMovieRequest extends RestRequestBase<SearchMovieResponse> {
	
	@RequiredParam("q")
	public String key;
	
	@OptionalParam("page")
	public int page;
	
	/**
	 * Optional count parameter, sent alongside page.
	 */
	@OptionalParam("count")
	public int count;

    @OptionalParam("ut")
    public String ut;
	
	public static class Builder {
		
		private SearchMovieRequest request;
		
		/**
		 * No shorter constructor exists, so every field, ut included, is set here.
		 */
		public Builder(String key,int page,int count, String ut) {
			request = new SearchMovieRequest();
			request.key = key;
			request.page = page;
			request.count = count;
			request.ut = ut;
		}
				
		public SearchMovieRequest create() {
			return request;
		}
		
	}
	
	

}
