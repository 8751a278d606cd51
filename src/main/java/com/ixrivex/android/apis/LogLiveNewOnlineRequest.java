/*
 * Request bean that reports joining or leaving a live stream under the action
 * log_live_online_nums. It uses a different base URL from the other logging requests here, and
 * marks messageid and act as required.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("log_live_online_nums")
@RestHttpBaseUrl("http://statistic.appserver.example/mongo/?action=")
@OptionalSessionKey
public class LogLiveNewOnlineRequest extends RestRequestBase<LogLiveNewOnlineResponse> {
	public final static String TAG = "LogLiveNewOnlineRequest";
	/**
	 * ACTION_JOIN and ACTION_QUIT are the two prepared values for act. The Builder does not
	 * restrict act to them and stores any string it is given.
	 */
	public final static String ACTION_JOIN = "join";
	public final static String ACTION_QUIT = "quit";
	
	@RequiredParam("messageid")
	public String messageid;
	@RequiredParam("act")
	public String act;
	
	public static class Builder {
		private LogLiveNewOnlineRequest mRequest = new LogLiveNewOnlineRequest();
		/**
		 * Arguments are stored as given, with messageid first and act second.
		 */
		public Builder(String messageid, String act) {
			this.mRequest.messageid = messageid;
			this.mRequest.act = act;
		}
		
		public LogLiveNewOnlineRequest create() {
			return this.mRequest;
		}
	}
}
