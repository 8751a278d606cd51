/*
 * Removes a follow on a theme by themeid and expects GetMainFragmentsubscribeFollowDelResponse. It
 * mirrors the follow-add request in its key and builder shape.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("del_theme_follow")
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetMainFragmentsubscribeFollowDelRequest extends RestRequestBase<GetMainFragmentsubscribeFollowDelResponse> {
	/**
	 * This uses the same key as the add request, so one theme id serves both calls.
	 */
	@OptionalParam("themeid")
	public String themeid;

	public static class Builder {

		private GetMainFragmentsubscribeFollowDelRequest request = new GetMainFragmentsubscribeFollowDelRequest();

		/**
		 * The builder takes the theme id alone, and create() then returns this same request
		 * instance on every call.
		 */
		public Builder(	
				String themeid
				) {			
				this.request.themeid = themeid;			
				 
			
		}

		public GetMainFragmentsubscribeFollowDelRequest create() {
			return request;
		}
	}

}
