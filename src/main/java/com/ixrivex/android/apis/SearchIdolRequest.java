/*
 * Describes the star search call. Annotations set the base URL, the search_star action and an
 * optional session key, and the annotated fields become parameters. Unlike the other searches
 * here, the reply is parsed as StarInfoListTestResponse rather than a search-specific type.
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
@RestMethodName("search_star")
public class SearchIdolRequest extends RestRequestBase<StarInfoListTestResponse> {
	
	@RequiredParam("q")
	public String key;
	
	/**
	 * Page number, sent as the optional page parameter; the Builder always sets it from its
	 * argument.
	 */
	@OptionalParam("page")
	public int page;

	
	public static class Builder {
		
		private SearchIdolRequest request;
		
		public Builder(String key,int page) {
			request = new SearchIdolRequest();
			request.key = key;
			request.page = page;	
		}
				
		public SearchIdolRequest create() {
			return request;
		}
	}

}
