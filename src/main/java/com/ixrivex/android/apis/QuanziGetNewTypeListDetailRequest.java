/*
 * Describes a fetch from a static base URL rather than an action on the api script, with typeid as
 * its one required parameter. How typeid joins that base is decided by the framework annotations.
 * The Builder stores typeid, and the reply maps to QuanziGetNewTypeListDetailResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@OptionalSessionKey
@RestHttpStaticUrl(value = "http://static.fanapp.example/userquanzi/type_list")
public class QuanziGetNewTypeListDetailRequest extends
		RestRequestBase<QuanziGetNewTypeListDetailResponse> {
	@RequiredParam("typeid")
	public String typeid;

	public static class Builder {
		private QuanziGetNewTypeListDetailRequest request = new QuanziGetNewTypeListDetailRequest();

		public Builder(String sessionkey, String userID, String session_secret,
				String typeid) {
			request.typeid = typeid;
		}

		public QuanziGetNewTypeListDetailRequest create() {
			return this.request;
		}

	}
}
