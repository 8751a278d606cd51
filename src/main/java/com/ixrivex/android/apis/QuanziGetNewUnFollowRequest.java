/*
 * Describes the del_userquan_follow request, the counterpart of QuanziGetNewFollowRequest with the
 * same required qzid parameter and base URL. The Builder stores qzid and create returns that
 * instance. The reply maps to QuanziGetNewUnFollowResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName(value = "del_userquan_follow")
@RestHttpBaseUrl(value = "http://update.fanapp.example/api_moblie_idol_userquanzi.php?action=")
public class QuanziGetNewUnFollowRequest extends RestRequestBase<QuanziGetNewUnFollowResponse>{
	
	@RequiredParam("qzid")
	public String qzid;
	
	public static class Builder {
		private QuanziGetNewUnFollowRequest request = new QuanziGetNewUnFollowRequest();
		/**
		 * Stores qzid without a check, and nothing here rejects a null.
		 */
		public Builder(String IMEI,String IMSI,String session_secret,String qzid) {
			request.qzid = qzid;
		}

		public QuanziGetNewUnFollowRequest create() {
			return this.request;
		}
	}
}
