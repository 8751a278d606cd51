/*
 * Describes a fetch from a second fixed static JSON address, shaped like QuanziGetTvListRequest
 * with one optional int page. The Builder stores page and create returns that instance. The reply
 * maps to QuanziGetTvProgramResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@OptionalSessionKey
@RestHttpStaticUrlFull(value = "http://static.fanapp.example/tv_station/program_list.json")
public class QuanziGetTvProgramRequest extends
		RestRequestBase<QuanziGetTvProgramResponse> {

	@OptionalParam("page")
	public int page;

	public static class Builder {
		private QuanziGetTvProgramRequest request = new QuanziGetTvProgramRequest();

		public Builder(String sessionKey, String userId, String sessionSecret,
				int page) {
			request.page = page;
		}

		public QuanziGetTvProgramRequest create() {
			return this.request;
		}

	}

}
