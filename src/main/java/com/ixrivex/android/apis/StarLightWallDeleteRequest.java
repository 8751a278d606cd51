/*
 * Calls del_user_guangying on the non-v2 update endpoint with a required int starid and a required
 * string messageid. The reply is parsed as StarLightWallDeleteResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol.php?action=")
@RestMethodName("del_user_guangying")
public class StarLightWallDeleteRequest extends RestRequestBase<StarLightWallDeleteResponse> {

	@RequiredParam("starid")
	public int starid;
	
	@RequiredParam("messageid")
	public String messageid;

	public static class Builder {
		private StarLightWallDeleteRequest starLightWallDeleteRequest;

		/**
		 * Only starid and messageid reach the request, and create returns the instance built in
		 * this constructor, not a copy.
		 */
		public Builder(String platform, String device_id,
				String versionCode, int starid, String messageid) {
			starLightWallDeleteRequest = new StarLightWallDeleteRequest();
			starLightWallDeleteRequest.starid = starid;
			starLightWallDeleteRequest.messageid = messageid;
		}

		public StarLightWallDeleteRequest create() {
			return starLightWallDeleteRequest;
		}
	}
}
