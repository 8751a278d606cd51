/*
 * Describes the call that records a user's attitude toward a comment in a circle. All three
 * parameters are marked required, and Builder sets them in its single constructor.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("commit_comment_attitude")
@RestHttpBaseUrl("http://update.appserver.example/api_moblie_idol_userquanzi.php?action=")
@OptionalSessionKey
public class UserFeedCommitCommentAttitudeRequest extends RestRequestBase<UserFeedCommitCommentAttitudeResponse> {
	@RequiredParam("qzid")
	public String qzid;
	@RequiredParam("commentid")
	public String commentid;
	@RequiredParam("attitude")
	public String attitude;


	public static class Builder {
		private UserFeedCommitCommentAttitudeRequest mRequest = new UserFeedCommitCommentAttitudeRequest();
		/**
		 * The arguments come in the order qzid, attitude, commentid, which differs from the field
		 * order. Callers must pass attitude second.
		 */
		public Builder(String qzid, String attitude, String commentid) {
			this.mRequest.qzid = qzid;
			this.mRequest.attitude = attitude;
			this.mRequest.commentid = commentid;
			
		}
		/**
		 * Returns the one request made for this Builder.
		 */
		public UserFeedCommitCommentAttitudeRequest create() {
			return this.mRequest;
		}
	}
}
