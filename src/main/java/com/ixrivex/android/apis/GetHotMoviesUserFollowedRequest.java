/*
 * Request model for the list of television shows the user follows. Its one optional parameter, vn,
 * is set through the Builder, and create returns the Builder's single instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_television_follow")
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_television.php?action=")
@OptionalSessionKey
public class GetHotMoviesUserFollowedRequest extends RestRequestBase<GetHotMoviesUserFollowedResponse> {
	@OptionalParam(value = "vn")
    public int vn;

	/**
	 * Unlike most request builders here, this one takes no session or sign arguments.
	 */
	public static class Builder {
		private GetHotMoviesUserFollowedRequest req = new GetHotMoviesUserFollowedRequest();

		public Builder(
				/**应用版本*/int vn) {
			req.vn = vn;
		}
		public GetHotMoviesUserFollowedRequest create() {
			return req;
		}
	}

}
