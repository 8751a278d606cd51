/*
 * Asks for the first screen of comments on a message, with the message id as its only parameter
 * and GetMainFragmentsubscribeDetailcommentHomepageListResponse as the reply type. Unlike the
 * paged list request, it sends no page, offset or order.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_message_comment_list_first")
@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetMainFragmentsubscribeDetailcommentHomepageListRequest extends RestRequestBase<GetMainFragmentsubscribeDetailcommentHomepageListResponse> {
	
	/**
	 * Marked required by its annotation, so the builder's fourth argument must always be supplied.
	 */
	@RequiredParam("messageid") 
	public String messageid;
	
	

	public static class Builder {

		private GetMainFragmentsubscribeDetailcommentHomepageListRequest request = new GetMainFragmentsubscribeDetailcommentHomepageListRequest();

		public Builder(	
				String original_user_id,
				String original_user_name,
				String original_subscribe_id,
				String messageid
				) {			
				 this.request.messageid = messageid;
		}

		public GetMainFragmentsubscribeDetailcommentHomepageListRequest create() {
			return request;
		}
	}

}
