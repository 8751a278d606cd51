/*
 * Describes the call for a star's month-level schedule, sending only starid and expecting a
 * StarPlanMonthResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * The method name goes to the framework's default base URL, and the session key is optional.
 */
@RestMethodName("star_xingcheng_month")
@OptionalSessionKey
public class StarPlanMonthRequest extends RestRequestBase<StarPlanMonthResponse> {

	@RequiredParam("starid")
	public int starid;
	
	public static class Builder{
		private StarPlanMonthRequest request = null;
		
		/**
		 * Copies only starid onto the new request.
		 */
		public Builder(String mxid, String signature, String appkey, int starid){
			request = new StarPlanMonthRequest();
			request.starid = starid; 
		}
		
		/**
		 * Repeated calls return the same request object.
		 */
		public StarPlanMonthRequest create(){
			return this.request;
		}
	}
	
}
