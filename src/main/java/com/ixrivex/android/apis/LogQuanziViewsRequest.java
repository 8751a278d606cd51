/*
 * Request bean that logs a view of a message under the action log_quanzi_views. Unlike
 * LogFeedViewsRequest, it marks both qzid and messageid as required, and its Builder stores both
 * on its single instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("log_quanzi_views")
@RestHttpBaseUrl("http://statistic.appserver.example/api_moblie_idol/?action=")
@OptionalSessionKey
public class LogQuanziViewsRequest extends RestRequestBase<LogQuanziViewsResponse> {
	@RequiredParam("qzid")
	public String qzid;
	@RequiredParam("messageid")
	public String messageid;
	
	public static class Builder {
		private LogQuanziViewsRequest mRequest = new LogQuanziViewsRequest();
		/**
		 * The arguments are copied without checks, so a null qzid is stored despite the required
		 * mark.
		 */
		public Builder(String qzid, String messageid) {
			this.mRequest.qzid = qzid;
			this.mRequest.messageid = messageid;
		}
		
		public LogQuanziViewsRequest create() {
			return this.mRequest;
		}
	}
}
