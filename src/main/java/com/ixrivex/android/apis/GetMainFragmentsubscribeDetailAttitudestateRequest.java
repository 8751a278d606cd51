/*
 * Builds the call that records an attitude value against a message, with
 * MainQuanziHuatiAttitudeResponse as the reply type. The builder fills both fields in one step,
 * and create() hands back the one instance made with the builder, so a new Builder is needed for
 * each request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("commit_message_attitude")
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetMainFragmentsubscribeDetailAttitudestateRequest extends RestRequestBase<MainQuanziHuatiAttitudeResponse> {
	
	/**
	 * As a primitive int this can never be null, so the required parameter always holds a number.
	 */
	@RequiredParam("attitude")
	public int attitude;

	@OptionalParam("messageid")
	public String messageid;


	public static class Builder {

		private GetMainFragmentsubscribeDetailAttitudestateRequest request = new GetMainFragmentsubscribeDetailAttitudestateRequest();

		public Builder(	
				String messageid, int attitude
				) {			
				 this.request.messageid = messageid;
				 this.request.attitude = attitude;	
		}

		public GetMainFragmentsubscribeDetailAttitudestateRequest create() {
			return request;
		}
	}

}
