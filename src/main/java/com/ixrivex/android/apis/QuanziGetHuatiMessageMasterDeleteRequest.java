/*
 * Describes the del_daren_dongtai action, sent to a different base URL from the plain delete
 * request, with messageid as its only required key. Here qzid is optional, whereas
 * QuanziGetHuatiMessageDeleteRequest marks it required.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("del_daren_dongtai")
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_userdaren.php?action=")
public class QuanziGetHuatiMessageMasterDeleteRequest extends
		RestRequestBase<QuanziGetHuatiMessageMasterDeleteResponse> {

	@OptionalParam("qzid")
	public String qzid;
	@RequiredParam("messageid")
	public String messageid;
	@OptionalParam("auditinfo")
	public String auditinfo;
	
	public static class Builder {
		private QuanziGetHuatiMessageMasterDeleteRequest request;

		/**
		 * Takes the same argument list as the plain delete builder, and copies qzid, messageid and
		 * auditinfo into a new instance.
		 */
		public Builder(String sign, String time, String app, String qzid,String messageid,String auditinfo) {

			request = new QuanziGetHuatiMessageMasterDeleteRequest();

			request.qzid = qzid;
			request.messageid = messageid;
			request.auditinfo = auditinfo;
		}


		public QuanziGetHuatiMessageMasterDeleteRequest create() {
			return request;
		}
	}
}
