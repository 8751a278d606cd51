/*
 * Request bean that logs a view of a news, image or video item under the action log_views. It
 * marks starid, messageid and type as required, and the Builder assigns all three to one instance
 * that create hands back.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("log_views")
@RestHttpBaseUrl("http://statistic.appserver.example/api_moblie_idol/?action=")
@OptionalSessionKey
public class LogNewsViewsRequest extends RestRequestBase<LogNewsViewsResponse> {
	/**
	 * The TYPE_ constants are the prepared values for the type field. The Builder stores any
	 * string, so passing one of these constants is up to the caller.
	 */
	public final static String TYPE_NEWS = "news";
	public final static String TYPE_IMG = "img";
	public final static String TYPE_VIDEO = "video";
	
	@RequiredParam("starid")
	public int starid;
	@RequiredParam("messageid")
	public String messageid;
	@RequiredParam("type")
	public String type;
	
	public static class Builder {
		private LogNewsViewsRequest mRequest = new LogNewsViewsRequest();
		
		public Builder(int starid, String messageid, String type) {
			this.mRequest.starid = starid;
			this.mRequest.messageid = messageid;
			this.mRequest.type = type;
		}
		
		public LogNewsViewsRequest create() {
			return this.mRequest;
		}
	}
	
}
