/*
 * Describes the get_userquan_qz_page request with one optional parameter, qzid, and a reply of
 * QuanziGetQuanziAdminRuleRespons. Unlike the other builders here, its Builder takes only qzid as
 * an argument.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName(value = "get_userquan_qz_page")
@RestHttpBaseUrl(value = "http://data.fanapp.example/api_moblie_idol_userquanzi.php?action=")
public class QuanziGetQuanziAdminRuleRequest extends
		RestRequestBase<QuanziGetQuanziAdminRuleRespons> {
	@OptionalParam("qzid")
	public String qzid;

	public static class Builder {
		private QuanziGetQuanziAdminRuleRequest request = new QuanziGetQuanziAdminRuleRequest();

		/**
		 * Stores qzid as given with no check, and its key is marked optional.
		 */
		public Builder(String qzid) {
			request.qzid = qzid;
		}

		public QuanziGetQuanziAdminRuleRequest create() {
			return this.request;
		}

	}

}
