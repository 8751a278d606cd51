/*
 * Describes the push_main_userquan_message action, sent by POST with qzid and messageid both
 * required. QuanziGetHuatiMessageTopHomepageremoveRequest takes the same two keys under a
 * different method name.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("push_main_userquan_message")
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_userquanzi.php?action=")
@RestHttpMethod("post")
public class QuanziGetHuatiMessageTopHomepageRequest extends
		RestRequestBase<QuanziGetHuatiMessageTopHomepageResponse> {

	@RequiredParam("qzid")
	public String qzid;
	@RequiredParam("messageid")
	public String messageid;
	public static class Builder {
		private QuanziGetHuatiMessageTopHomepageRequest request;

		/**
		 * Copies qzid and messageid into a new instance. create() then returns that single
		 * instance on every call.
		 */
		public Builder(String sign, String time, String app,String qzid,String messageid) {

			request = new QuanziGetHuatiMessageTopHomepageRequest();

			request.qzid = qzid;
			request.messageid = messageid;

		}


		public QuanziGetHuatiMessageTopHomepageRequest create() {
			return request;
		}
	}
}
