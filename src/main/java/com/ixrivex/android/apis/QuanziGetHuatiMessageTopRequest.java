/*
 * Describes the set_message_top action with qzid and messageid required. Unlike the homepage push
 * and remove requests, it declares no POST annotation, so it uses the framework's default method.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("set_message_top")
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_userquanzi.php?action=")
public class QuanziGetHuatiMessageTopRequest extends
		RestRequestBase<QuanziGetHuatiMessageTopResponse> {

	@RequiredParam("qzid")
	public String qzid;
	@RequiredParam("messageid")
	public String messageid;
	public static class Builder {
		private QuanziGetHuatiMessageTopRequest request;

		/**
		 * Copies qzid and messageid into a new instance, which create() returns unchanged.
		 */
		public Builder(String sign, String time, String app,String qzid,String messageid) {

			request = new QuanziGetHuatiMessageTopRequest();

			request.qzid = qzid;
			request.messageid = messageid;

		}


		public QuanziGetHuatiMessageTopRequest create() {
			return request;
		}
	}
}
