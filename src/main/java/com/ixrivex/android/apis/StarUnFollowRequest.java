/*
 * Builds the unfollow request: method del_user_follow on a fixed base address, with the star id
 * and the device platform as required parameters and an optional session key. Builder sets both
 * fields, and create returns them on one request object.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 
 * 取消关注爱豆
 * 
 */
@RestMethodName("del_user_follow")
@OptionalSessionKey 
@RestHttpBaseUrl(value = "http://update.fanclub.example/api_moblie_idol_v2.php?action=")
public class StarUnFollowRequest extends RestRequestBase<StarUnFollowResponse> {
	
	/**
	 * 组合id
	 */
	@RequiredParam("starid")
	public String starid;
	
	/**
	 * 设备类型
	 */
	@RequiredParam("platform")
	public String platform;
	
	public static class Builder {
		private StarUnFollowRequest request = new StarUnFollowRequest();

		/**
		 * 必填参数
		 */
		public Builder(String authcode,String client,
				String channel,String starid,String platform) {
			request.starid = starid;
			request.platform = platform;
		}

		/**
		 * Each call returns the same instance, so later field changes affect every holder.
		 */
		public StarUnFollowRequest create() {
			return request;
		}
	}
}
