/*
 * Describes the call that deletes one comment by its commentid, answered by
 * CommentMessageDeleteResponse, with the session key optional. It has the same shape as the
 * reply-delete request and differs in action name, key and reply type.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("delete_message_comment")
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetMainFragmentsubscribeDetailcommentDelRequest extends RestRequestBase<CommentMessageDeleteResponse> {
	
	/**
	 * This is the request's only parameter, so it alone identifies which comment to remove.
	 */
	@OptionalParam("commentid") //楼层id
	public String commentid;
	
	
	
	public static class Builder {

		private GetMainFragmentsubscribeDetailcommentDelRequest request = new GetMainFragmentsubscribeDetailcommentDelRequest();

		public Builder(	
				String original_user_id,
				String original_user_name,
				String original_subscribe_id,
				String commentid
				) {			
				 // The value comes from the builder's fourth argument.
				 this.request.commentid = commentid;
		}

		public GetMainFragmentsubscribeDetailcommentDelRequest create() {
			return request;
		}
	}

}
