/*
 * Describes the add_userquan_follow request. It goes to a different base URL from the list calls
 * and has one required parameter, qzid. The Builder stores qzid and create returns that instance.
 * The reply maps to QuanziGetNewFollowResponse with its ok string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName(value = "add_userquan_follow")
@RestHttpBaseUrl(value = "http://update.fanapp.example/api_moblie_idol_userquanzi.php?action=")
public class QuanziGetNewFollowRequest extends RestRequestBase<QuanziGetNewFollowResponse>{
	
	@RequiredParam("qzid")
	public String qzid;
	
	public static class Builder {
		private QuanziGetNewFollowRequest request = new QuanziGetNewFollowRequest();
		/**
		 * Stores qzid as given, and nothing here rejects a null.
		 */
		public Builder(String IMEI,String IMSI,String session_secret,String qzid) {
			request.qzid = qzid;
		}

		public QuanziGetNewFollowRequest create() {
			return this.request;
		}
	}
}
