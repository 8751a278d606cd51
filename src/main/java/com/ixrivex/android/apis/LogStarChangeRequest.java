/*
 * Request bean that logs a change of star under the action log_star_change. Its only value is the
 * int starid, marked required and set through the Builder.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("log_star_change")
@RestHttpBaseUrl("http://statistic.appserver.example/api_moblie_idol/?action=")
@OptionalSessionKey
public class LogStarChangeRequest extends RestRequestBase<LogStarChangeResponse> {
	
	@RequiredParam("starid")
	public int starid;

	public static class Builder {
		private LogStarChangeRequest mRequest = new LogStarChangeRequest();
		
		/**
		 * Because starid is an int, it can never be null, and an unset request would carry 0.
		 */
		public Builder(int starid) {
			this.mRequest.starid = starid;
		}
		
		public LogStarChangeRequest create() {
			return this.mRequest;
		}
	}

}
