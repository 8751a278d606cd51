/*
 * Describes the call that records a user's attitude toward one comment, sending starid, attitude
 * and commentid, and expects a StarPlanNewsCommentAttitudeResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * Shares its base URL with the news-attitude call. Only the method name, and the use of commentid
 * in place of messageid, differ.
 */
@RestMethodName("commit_user_guangying_comment_attitude")
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol.php?action=")
@OptionalSessionKey
public class StarPlanNewsCommentAttitudeRequest extends RestRequestBase<StarPlanNewsCommentAttitudeResponse> {
	
	@RequiredParam("starid")
	public int starid;
	@RequiredParam("attitude")
	public String attitude;
	@RequiredParam("commentid")
	public String commentid;
	
	public static class Builder{
		private StarPlanNewsCommentAttitudeRequest request = null;
		
		/**
		 * Stores the three values as given, and nothing in this class checks them for null or
		 * empty strings.
		 */
		public Builder(int starid, String attitude, String commentid){
			request = new StarPlanNewsCommentAttitudeRequest();
			request.starid = starid;
			request.attitude = attitude;
			request.commentid = commentid;
		}
		
		/**
		 * Returns the one instance built by the constructor.
		 */
		public StarPlanNewsCommentAttitudeRequest create(){
			return this.request;
		}
	}

}
