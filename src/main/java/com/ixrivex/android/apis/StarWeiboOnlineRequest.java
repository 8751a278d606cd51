/*
 * Builds the request for a star's weibo online list on one date, sent to a fixed static address.
 * OrderParam gives starid position 0 and date position 1, and both are required parameters.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.OrderParam;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@RestHttpStaticUrl(value = "http://static.fanclub.example/star_weibo_online_list")
@OptionalSessionKey
public class StarWeiboOnlineRequest extends RestRequestBase<StarWeiboOnlineResponse> {
	/**
	 * 爱豆id
	 */
	@OrderParam(0)
	@RequiredParam("starid")
	public int starid;
	
	/**
	 * 时间
	 */
	@OrderParam(1)
	@RequiredParam("date")
	public String date;
	
	public static class Builder {
		private StarWeiboOnlineRequest request = new StarWeiboOnlineRequest();

		/**
		 * 必填参数
		 */
		public Builder(int starid,String date) {
			// Both values are stored unchecked, so the date string goes out in whatever format the
			// caller passes.
			request.starid = starid;
			request.date = date;
		}

		public StarWeiboOnlineRequest create() {
			return request;
		}
	}
}
