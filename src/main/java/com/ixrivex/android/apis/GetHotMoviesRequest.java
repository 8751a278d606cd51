/*
 * Request model for the paged television list; the Builder fills count, page and ut, and create
 * returns that one instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_television_list_v2")
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_television.php?action=")
@OptionalSessionKey
public class GetHotMoviesRequest extends RestRequestBase<GetHotMoviesResponse> {
	
	@OptionalParam(value = "page")
    public int page;
	@OptionalParam(value = "count")
    public int count;
	@OptionalParam(value="ut")
	public String ut;

	public static class Builder {
		private GetHotMoviesRequest req = new GetHotMoviesRequest();

		/**
		 * The Builder takes count before page even though the fields are declared page first. Both
		 * are int, so swapped arguments compile and silently change the paging.
		 */
		public Builder(int count, int page, String ut) {
			req.count = count;
			req.page = page;
			req.ut = ut;
		}
		
		public GetHotMoviesRequest create() {
			return req;
		}
	}
}
