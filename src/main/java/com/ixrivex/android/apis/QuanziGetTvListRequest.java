/*
 * Describes a fetch from a fixed static JSON address, given in full, with one optional int
 * parameter, page. The reply maps to QuanziGetTvListResponse. The Builder stores page, and create
 * returns the same instance on each call.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@OptionalSessionKey
@RestHttpStaticUrlFull(value = "http://static.fanapp.example/tv_station/station_list.json")
public class QuanziGetTvListRequest extends RestRequestBase<QuanziGetTvListResponse> {

	@OptionalParam("page")
	public int page;

	public static class Builder {
		private QuanziGetTvListRequest request = new QuanziGetTvListRequest();

		public Builder(String sessionKey, String userId, String sessionSecret,
				int page) {
			request.page = page;
		}

		public QuanziGetTvListRequest create() {
			return this.request;
		}

	}

}
