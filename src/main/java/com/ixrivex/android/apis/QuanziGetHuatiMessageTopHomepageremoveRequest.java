/*
 * Describes the remove_main_userquan_message action, sent by POST with the same two required keys
 * as the push request. Its Builder copies qzid and messageid, and create() returns the instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("remove_main_userquan_message")
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_userquanzi.php?action=")
@RestHttpMethod("post")
public class QuanziGetHuatiMessageTopHomepageremoveRequest extends
		RestRequestBase<QuanziGetHuatiMessageTopHomepageremoveResponse> {

	@RequiredParam("qzid")
	public String qzid;
	@RequiredParam("messageid")
	public String messageid;
	public static class Builder {
		private QuanziGetHuatiMessageTopHomepageremoveRequest request;

		/**
		 * Takes the same argument list as the push builder, so a caller can choose either request
		 * without reshaping its arguments.
		 */
		public Builder(String sign, String time, String app,String qzid,String messageid) {

			request = new QuanziGetHuatiMessageTopHomepageremoveRequest();

			request.qzid = qzid;
			request.messageid = messageid;

		}


		public QuanziGetHuatiMessageTopHomepageremoveRequest create() {
			return request;
		}
	}
}
