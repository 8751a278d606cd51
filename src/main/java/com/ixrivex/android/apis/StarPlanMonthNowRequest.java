/*
 * Describes the call that fetches the current schedule entry for one star, sending only starid.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

/**
 * Uses a fixed full URL in place of a method name appended to a base.
 */
@RestHttpStaticUrl("http://android.fanapp.example/index/xingcheng_now")
@OptionalSessionKey
public class StarPlanMonthNowRequest extends RestRequestBase<StarPlanMonthNowResponse> {

	@RequiredParam("starid")
	public int starid;
	
	public static class Builder{
		private StarPlanMonthNowRequest request = null;
		
		/**
		 * Only starid is stored on the request.
		 */
		public Builder(String mxid, String signature, String appkey, int starid){
			request = new StarPlanMonthNowRequest();
			request.starid = starid;  
		}
		
		/**
		 * Returns the single instance created by the constructor.
		 */
		public StarPlanMonthNowRequest create(){
			return this.request;
		}
	}
	
}
