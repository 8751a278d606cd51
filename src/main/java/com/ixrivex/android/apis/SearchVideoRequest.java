/*
 * Describes the video search call, with parameters q, page, count, starid and ut. The reply is
 * parsed as SearchVideoResponse. The nested Builder sets every field in one constructor, and
 * create returns the request.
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
@RestMethodName("search_video")
public class SearchVideoRequest extends RestRequestBase<SearchVideoResponse> {
	
	@RequiredParam("q")
	public String key;
	
	@OptionalParam("page")
	public int page;
	
	@OptionalParam("count")
	public int count;

    /**
     * Optional starid parameter, set from the Builder argument.
     */
    @OptionalParam("starid")
    public String starid;

    @OptionalParam("ut")
    public String ut;


    public static class Builder {

		private SearchVideoRequest request;
		
		/**
		 * token, sessionId and id are taken but never stored; only the last five arguments reach
		 * the request. Note that page and count come before key in this argument order.
		 */
		public Builder(String token, String sessionId,String id, int page,int count,String key, String starid, String ut) {
			request = new SearchVideoRequest();
			request.page = page;
			request.count = count;
			request.key = key;
            request.starid = starid;
            request.ut = ut;
		}
				
		/**
		 * Returns the instance built in the constructor.
		 */
		public SearchVideoRequest create() {
			return request;
		}
		
	}
	
	

}
