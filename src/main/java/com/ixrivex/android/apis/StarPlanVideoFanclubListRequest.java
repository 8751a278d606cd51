/*
 * Requests a page of a star's fanclub video list, answered by StarPlanVideoFanclubListResponse.
 * The Builder copies starid, page and count into the annotated fields, which the framework sends
 * as parameters.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_fanclub.php?action=")
@OptionalSessionKey
@RestMethodName("get_video_list")
public class StarPlanVideoFanclubListRequest extends
		RestRequestBase<StarPlanVideoFanclubListResponse> {

	public static class Builder {

		private StarPlanVideoFanclubListRequest request = new StarPlanVideoFanclubListRequest();

		public Builder(String sid, String v, String lang, int starid, int page,
				int count) {

			request.starid = starid;
			request.page = page;
			request.count = count;

		}

		public StarPlanVideoFanclubListRequest create() {
			return request;
		}
	}

	// 请求参数starid
	@RequiredParam("starid")
	public int starid;
	/**
	 * page and count are marked optional, but as ints they hold 0 unless set; the Builder always
	 * sets both.
	 */
	@OptionalParam("page")
	public int page;
	@OptionalParam("count")
	public int count;
}
