/*
 * Asks for the number of followed themes, and the count comes back in
 * GetMainFragmentsubscribeFollowNumResponse. The request has no parameters, so the action name and
 * optional session key alone describe it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("count_theme_follow")
@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetMainFragmentsubscribeFollowNumRequest extends RestRequestBase<GetMainFragmentsubscribeFollowNumResponse> {

	

	public static class Builder {

		private GetMainFragmentsubscribeFollowNumRequest request = new GetMainFragmentsubscribeFollowNumRequest();

		public Builder(	
				String original_user_id,
				String original_user_name,
				String original_subscribe_id
				) {			
				
				 
			
		}

		/**
		 * Returns the builder's one instance, which has no fields to set.
		 */
		public GetMainFragmentsubscribeFollowNumRequest create() {
			return request;
		}
	}

}
