/*
 * Sends an attitude for a single comment and expects CommitCommentAttitudeResponse. The builder
 * takes the attitude first and the comment id second.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("commit_comment_attitude")
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetMainFragmentsubscribeDetailcommentAttitudestateRequest extends RestRequestBase<CommitCommentAttitudeResponse> {
	/**
	 * Here attitude is a String, while the message-level attitude request uses an int, so callers
	 * must convert the value before building this one.
	 */
	@RequiredParam("attitude") 
	public String attitude;

	@OptionalParam("commentid")
	public String commentid;

	
	

	public static class Builder {

		private GetMainFragmentsubscribeDetailcommentAttitudestateRequest request = new GetMainFragmentsubscribeDetailcommentAttitudestateRequest();

		/**
		 * Both arguments are Strings in the order attitude then commentid, so swapping them
		 * compiles but sends each value under the other key.
		 */
		public Builder(	
				String attitude, 
				String commentid
				) {			
				this.request.attitude = attitude;
				this.request.commentid = commentid;
		}

		public GetMainFragmentsubscribeDetailcommentAttitudestateRequest create() {
			return request;
		}
	}

}
