/*
 * Describes the get_quanzi_single request with an optional qzid. Its result type is the QuanziNew
 * bean itself, not a ResponseBase subclass, so callers receive one QuanziNew. The Builder stores
 * qzid, and create returns that instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName(value = "get_quanzi_single")
@RestHttpBaseUrl(value = "http://data.fanapp.example/api_moblie_idol_userquanzi.php?action=")
public class QuanziGetSingleRequest extends
		RestRequestBase<QuanziNew> {
	@OptionalParam("qzid")
	public String qzid;

	public static class Builder {
		private QuanziGetSingleRequest request = new QuanziGetSingleRequest();

		public Builder(String IMEI, String IMSI, String session_secret,
				String qzid) {
			request.qzid = qzid;
		}

		public QuanziGetSingleRequest create() {
			return this.request;
		}

	}

}
