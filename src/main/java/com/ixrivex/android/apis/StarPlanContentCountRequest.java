/*
 * Describes the star_content_count call, whose three parameters, star id, xcid and type, are all
 * tagged required. The nested Builder sets them in its constructor, and create() returns the
 * request typed to StarPlanContentCountResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("star_content_count")
@OptionalSessionKey
public class StarPlanContentCountRequest extends
		RestRequestBase<StarPlanContentCountResponse> {
	@RequiredParam("starid")
	public int starid;
	@RequiredParam("xcid")
	public String xcid;
	@RequiredParam("type")
	public String type;

	public static class Builder {
		// The concrete request to be built
		private StarPlanContentCountRequest request = new StarPlanContentCountRequest();

		public Builder(String session, String udid, String string,
				int starid, String xcid, String type) {
			super();
			// xcid and type are strings, and the Builder stores them as passed without checks,
			// null included.
			request.starid = starid;
			request.xcid = xcid;
			request.type = type;
		}

		public StarPlanContentCountRequest create() {
			return request;
		}

	}
}
