/*
 * Describes the call that records a user's attitude toward one news message of a star, sending
 * starid, attitude and messageid. The reply is a StarPlanNewsAttitudeResponse carrying an ok
 * string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * The method name is appended to this base URL, which is shared with the comment-attitude call.
 */
@RestMethodName("commit_user_news_attitude")
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol.php?action=")
@OptionalSessionKey
public class StarPlanNewsAttitudeRequest extends RestRequestBase<StarPlanNewsAttitudeResponse> {
	
	@RequiredParam("starid")
	public int starid;
	@RequiredParam("attitude")
	public String attitude;
	@RequiredParam("messageid")
	public String messageid;
	
	public static class Builder{
		private StarPlanNewsAttitudeRequest request = null;
		
		/**
		 * Unlike most builders here, it takes no session-related arguments, only the three values
		 * that are sent.
		 */
		public Builder(int starid, String attitude, String messageid){
			request = new StarPlanNewsAttitudeRequest();
			request.starid = starid;
			request.attitude = attitude;
			request.messageid = messageid;
		}
		
		/**
		 * Returns the request created in the constructor, not a fresh copy.
		 */
		public StarPlanNewsAttitudeRequest create(){
			return this.request;
		}
	}

}
