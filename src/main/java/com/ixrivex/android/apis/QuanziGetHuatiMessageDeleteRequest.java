/*
 * Describes the delete_message action, with qzid and messageid required and auditinfo optional. No
 * method annotation is present, so it uses the framework's default HTTP method. The Builder copies
 * all three values, and create() returns the instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("delete_message")
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_userquanzi.php?action=")
public class QuanziGetHuatiMessageDeleteRequest extends RestRequestBase<QuanziGetHuatiMessageDeleteResponse> {

	@RequiredParam("qzid")
	public String qzid;
	@RequiredParam("messageid")
	public String messageid;
	@OptionalParam("auditinfo")
	public String auditinfo;
	
	public static class Builder {
		private QuanziGetHuatiMessageDeleteRequest request;

		/**
		 * Takes sign, time and app first, as most builders here do, then the three values in field
		 * order.
		 */
		public Builder(String sign, String time, String app,String qzid,String messageid,String auditinfo) {

			request = new QuanziGetHuatiMessageDeleteRequest();

			request.qzid = qzid;
			request.messageid = messageid;
			request.auditinfo = auditinfo;
		}


		/**
		 * Returns the single instance built above. Calling it twice yields the same object, not a
		 * copy.
		 */
		public QuanziGetHuatiMessageDeleteRequest create() {
			return request;
		}
	}
}
