/*
 * Holds three string parameters for the commit_comment_attitude method: attitude and commentid are
 * annotated as required and qzid as optional. The Builder constructor sets all three on one
 * instance, create() returns it without copying, and the reply type is
 * CommitCommentAttitudeResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 取消赞/点赞接口
 * 
 * 
 */
@RestHttpBaseUrl("http://update.idol001.com/api_moblie_idol_userquanzi.php?action=")
@RestMethodName("commit_comment_attitude")
@OptionalSessionKey
public class CommitCommentAttitudeRequest extends RestRequestBase<CommitCommentAttitudeResponse> {
	@OptionalParam("qzid")
	public String qzid;

	/**
	 * A caller-chosen string; nothing in this class limits which values are accepted.
	 */
	@RequiredParam("attitude")
	public String attitude;

	@RequiredParam("commentid")
	public String commentid;

	public static class Builder {
		private CommitCommentAttitudeRequest request = new CommitCommentAttitudeRequest();

		public Builder(String qzid, String attitude, String commentid) {
			request.qzid = qzid;
			request.attitude = attitude;
			request.commentid = commentid;
		}

		public CommitCommentAttitudeRequest create() {
			return request;
		}
	}
}
