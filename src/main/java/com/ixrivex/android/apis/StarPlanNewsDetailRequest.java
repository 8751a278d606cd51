/*
 * Describes a request for one news item, identified by starid and mxid, sent against a fixed
 * static URL, and a session key is optional. The Builder stores only starid and mxid; the appkey,
 * appsecret and session arguments are accepted but not kept in the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.OrderParam;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@RestHttpStaticUrl("http://static.idol001.com/news2")
@OptionalSessionKey
public class StarPlanNewsDetailRequest extends
		RestRequestBase<StarPlanNewsDetailResponse> {

	/**
	 * OrderParam gives starid position 0 and mxid position 1, so the request framework can place
	 * them in a fixed order.
	 */
	@OrderParam(0)
	@RequiredParam("starid")
	public int starid;
	
	@OrderParam(1)
	@RequiredParam("mxid")
	public  String mxid;

	public static class Builder {
		private StarPlanNewsDetailRequest request = new StarPlanNewsDetailRequest();

		public Builder(String appkey, String appsecret, String session,
				int starid,String mxid) {

			this.request.starid = starid;
			this.request.mxid = mxid;
		}

		/**
		 * Each call returns the same request object, so changes made through one reference are
		 * visible through every other.
		 */
		public StarPlanNewsDetailRequest create() {
			return this.request;
		}
	}

}
