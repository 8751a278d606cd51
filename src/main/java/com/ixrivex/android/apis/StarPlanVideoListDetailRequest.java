/*
 * Request for the method named by RestMethodName, keyed by the required starid and mxid and typed
 * to StarPlanVideoListDetailResponse. The Builder sets both fields, and create returns that same
 * instance each time.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("star_xingcheng_mixmessage_single")
public class StarPlanVideoListDetailRequest extends RestRequestBase<StarPlanVideoListDetailResponse> {

	public static class Builder {

		private StarPlanVideoListDetailRequest request = new StarPlanVideoListDetailRequest();
		
		public Builder(String sid, String v, String lang, int starid, String mxid) {
			request.starid = starid;
			request.mxid = mxid;
		}
		
		public StarPlanVideoListDetailRequest create() {
			return request;
		}
	}
	
	// 请求参数starid
	@RequiredParam("starid")
    public int starid;
	@RequiredParam("mxid")
  	public String mxid;
}
