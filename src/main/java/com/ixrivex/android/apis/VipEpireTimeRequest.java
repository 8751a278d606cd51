/*
 * Describes the get_vip_expire_time call, whose reply is read straight into the VipEpireTime bean
 * rather than into a response class, and which may carry a session key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.VipEpireTime;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_vip_expire_time")
@RestHttpBaseUrl("http://update.idol001.com/api_moblie_idol.php?action=")
@OptionalSessionKey
public class VipEpireTimeRequest extends RestRequestBase<VipEpireTime> {
	@OptionalParam("userid")
	public String userid;

	/**
	 * The builder stores the userid it is given, which is tagged optional, and create returns that
	 * one request object.
	 */
	public static class Builder {
		private VipEpireTimeRequest request = new VipEpireTimeRequest();

		public Builder(String userid) {
			request.userid = userid;
		}

		public VipEpireTimeRequest create() {
			return request;
		}
	}
}
