/*
 * Requests the home screen data under the get_television_index_v4 action, sending vn as its only
 * optional parameter. Builder copies vn into the request, and create returns that same instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.starfan.example/api_moblie_idol_television.php?action=")
@RestMethodName(value = "get_television_index_v4")
@OptionalSessionKey
public class UserMovieHomeListRequest extends RestRequestBase<UserMovieHomeListResponse> {
	
	/**
	 * Because vn is a primitive int it is never null, so a request filled without Builder still
	 * holds 0 here.
	 */
	@OptionalParam(value="vn")
	public int vn;
	
	public static class Builder {

        private UserMovieHomeListRequest request;

        public Builder(String imei, String mac, String channelId, int vn) {
            request = new UserMovieHomeListRequest();
            request.vn = vn;
        }

        public UserMovieHomeListRequest create() {
            return request;
        }

    }
}
