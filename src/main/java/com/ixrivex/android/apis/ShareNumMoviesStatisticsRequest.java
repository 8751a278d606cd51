/*
 * Describes a statistics call that reports a share for one item, sent as the
 * commit_user_television_sharenum action. It carries a required messageid parameter, and the reply
 * is parsed as ShareNumMoviesStatisticsResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://statistic.starapp.example/api_moblie_idol/?action=")
@RestMethodName("commit_user_television_sharenum")
public class ShareNumMoviesStatisticsRequest extends RestRequestBase<ShareNumMoviesStatisticsResponse> {
	
	/**
	 * Required messageid parameter, set from the single Builder argument.
	 */
	@RequiredParam("messageid")
	public String messageid;
	
	public static class Builder {
		
		private ShareNumMoviesStatisticsRequest request;
		
		public Builder(String messageid) {
			request = new ShareNumMoviesStatisticsRequest();
			request.messageid = messageid;
		}
		
		/**
		 * Returns the instance built in the constructor.
		 */
		public ShareNumMoviesStatisticsRequest create() {
			return request;
		}
		
	}		

}
