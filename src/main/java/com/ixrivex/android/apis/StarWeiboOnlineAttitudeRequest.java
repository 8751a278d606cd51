/*
 * Builds the request that records a user's attitude toward a weibo online comment. It is sent as
 * method commit_user_weiboonline_attitude on a fixed base address, and the star id, attitude and
 * comment id are all required parameters.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("commit_user_weiboonline_attitude")
@OptionalSessionKey 
@RestHttpBaseUrl(value = "http://update.fanclub.example/api_moblie_idol.php?action=")
public class StarWeiboOnlineAttitudeRequest extends RestRequestBase<StarWeiboOnlineAttitudeResponse> {

	/**
	 * 爱豆id
	 */
	@RequiredParam("starid")
	public int starid;
	
	/**
	 * 态度
	 */
	@RequiredParam("attitude")
	public String attitude;
	
	/**
	 * 评论id
	 */
	@RequiredParam("commentid")
	public String commentid;
	
	/**
	 * Takes only the three values it stores. create returns the single request it filled, the same
	 * object on every call.
	 */
	public static class Builder {
		private StarWeiboOnlineAttitudeRequest request = new StarWeiboOnlineAttitudeRequest();

		/**
		 * 必填参数
		 */
		public Builder(int starid, String attitude, String commentid) {

			request.starid = starid;
			request.attitude = attitude;
			request.commentid = commentid;
		}

		public StarWeiboOnlineAttitudeRequest create() {
			return request;
		}
	}
}
