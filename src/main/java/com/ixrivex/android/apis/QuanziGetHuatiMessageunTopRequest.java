/*
 * Describes the clear_message_top request, with two required string parameters, qzid and
 * messageid, and a typed result of QuanziGetHuatiMessageunTopResponse. The Builder fills both
 * fields on one new instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName(value = "clear_message_top")
@RestHttpBaseUrl(value = "http://update.fanapp.example/api_moblie_idol_userquanzi.php?action=")
public class QuanziGetHuatiMessageunTopRequest extends
		RestRequestBase<QuanziGetHuatiMessageunTopResponse> {

	@RequiredParam("qzid")
	public String qzid;
	@RequiredParam("messageid")
	public String messageid;

	/**
	 * The constructor copies qzid and messageid into the request without checking them, so a null
	 * is stored as given.
	 */
	public static class Builder {
		private QuanziGetHuatiMessageunTopRequest request = new QuanziGetHuatiMessageunTopRequest();

		public Builder(String IMEI, String IMSI, String session_secret,
				String qzid, String messageid) {
			request.qzid = qzid;
			request.messageid = messageid;
		}

		/**
		 * Returns the same instance on every call, so a change made through one returned request
		 * shows in all of them.
		 */
		public QuanziGetHuatiMessageunTopRequest create() {
			return this.request;
		}

	}

}
