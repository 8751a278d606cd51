/*
 * Requests the default theme list, which has no parameters of its own, so the call is described
 * only by its action name, base URL and optional session key. The builder's create() returns a
 * request with no fields set.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_theme_default_list")
@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetMainFragmentsubscribeFollowDefaultListRequest extends RestRequestBase<GetMainFragmentsubscribeFollowDefaultListResponse> {

	

	public static class Builder {

		private GetMainFragmentsubscribeFollowDefaultListRequest request = new GetMainFragmentsubscribeFollowDefaultListRequest();

		public Builder(	
				String original_user_id,
				String original_user_name,
				String original_subscribe_id
				) {			
				
				 
			
		}

		/**
		 * Returns the instance made with the builder, and nothing in it varies between callers.
		 */
		public GetMainFragmentsubscribeFollowDefaultListRequest create() {
			return request;
		}
	}

}
