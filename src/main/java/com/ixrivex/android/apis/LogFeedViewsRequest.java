/*
 * Request bean that logs a message view under the action log_dt_views, sent to its own base URL
 * rather than the default one. The field qzid is marked optional and messageid is marked required,
 * and the Builder sets both at once.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("log_dt_views")
@RestHttpBaseUrl("http://statistic.appserver.example/api_moblie_idol/?action=")
@OptionalSessionKey
public class LogFeedViewsRequest extends RestRequestBase<LogFeedViewsResponse> {
	@OptionalParam("qzid")
	public String qzid;
	@RequiredParam("messageid")
	public String messageid;
	
	/**
	 * The constructor copies both arguments as given. A null messageid is stored without
	 * complaint, because nothing in this class checks the required mark.
	 */
	public static class Builder {
		private LogFeedViewsRequest mRequest = new LogFeedViewsRequest();
		public Builder(String qzid, String messageid) {
			this.mRequest.qzid = qzid;
			this.mRequest.messageid = messageid;
		}
		public LogFeedViewsRequest create() {
			return this.mRequest;
		}
	}
}
