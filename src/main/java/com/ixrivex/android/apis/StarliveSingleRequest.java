/*
 * Builds the request for one live entry, named star_live_single, identified by the numeric star id
 * and the schedule id xcid, both required.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 直播的单条数据
 * 
 */
@RestMethodName("star_live_single")
@OptionalSessionKey
public class StarliveSingleRequest extends RestRequestBase<StarliveSingleResponse> {

	/**
	 * 爱豆id
	 */
	@RequiredParam("starid")
	public int starid;
	
	
	/**
	 * 
	 * 排期id
	 */
	@RequiredParam("xcid")
	public String xcid;

	/**
	 * Fills starid and xcid in the request created with the Builder. create returns that same
	 * object on every call.
	 */
	public static class Builder {
		private StarliveSingleRequest request = new StarliveSingleRequest();

		/**
		 * 必填参数
		 */
		public Builder(String authcode, String client, String channel,
				int starid, String xcid) {
			request.starid = starid;
			request.xcid = xcid;
		}

		public StarliveSingleRequest create() {
			return request;
		}
	}
}
