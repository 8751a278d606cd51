/*
 * Requests one page of the theme follow list, sized by count, and the reply holds an Idolsubscribe
 * array.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_theme_follow")
@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetMainFragmentsubscribeFollowListRequest extends RestRequestBase<GetMainFragmentsubscribeFollowListResponse> {
	
	/**
	 * Both page and count are primitive ints, so an unset one defaults to 0 and is still sent as a
	 * value, even though the annotations call them optional.
	 */
	@OptionalParam("page")
	public int page;
	
	@OptionalParam("count")
	public int count;

	public static class Builder {

		private GetMainFragmentsubscribeFollowListRequest request = new GetMainFragmentsubscribeFollowListRequest();

		/**
		 * page and count come last in the argument list, after three strings.
		 */
		public Builder(	
				String original_user_id,
				String original_user_name,
				String original_subscribe_id,
				int page,
				int count
				) {			
				 this.request.page = page;
				 this.request.count = count;
			
		}

		public GetMainFragmentsubscribeFollowListRequest create() {
			return request;
		}
	}

}
