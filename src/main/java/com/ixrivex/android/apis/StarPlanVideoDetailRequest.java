/*
 * Requests one video's detail from a static address and types the answer as
 * StarPlanVideoDetailResponse. The Builder sets the two required fields, starid and mxid, and
 * returns the filled request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.OrderParam;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@RestHttpStaticUrl("http://static.idol001.com/video")
@OptionalSessionKey
public class StarPlanVideoDetailRequest extends
		RestRequestBase<StarPlanVideoDetailResponse> {

	public static class Builder {

		private StarPlanVideoDetailRequest request = new StarPlanVideoDetailRequest();

		public Builder(String sid, String v, String lang, int starid, String mxid) {

			request.starid = starid;
			request.mxid = mxid;
		}

		public StarPlanVideoDetailRequest create() {
			return request;
		}
	}

	// 请求参数starid
	@OrderParam(0)
	@RequiredParam("starid")
	public int starid;
	/**
	 * OrderParam gives starid position 0 and mxid position 1; keep the positions distinct when
	 * adding parameters.
	 */
	@OrderParam(1)
	@RequiredParam("mxid")
	public String mxid;
}
