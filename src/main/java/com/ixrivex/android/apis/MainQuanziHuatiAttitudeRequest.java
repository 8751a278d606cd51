/*
 * Request bean that submits an attitude on a message through the action commit_message_attitude,
 * against its own base URL. It marks qzid, messageid and attitude as required. The Builder sets
 * all three in constructor order and returns the one instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("commit_message_attitude")
@RestHttpBaseUrl("http://update.appserver.example/api_moblie_idol_userquanzi.php?action=")
@OptionalSessionKey
public class MainQuanziHuatiAttitudeRequest extends RestRequestBase<MainQuanziHuatiAttitudeResponse> {
	@RequiredParam("qzid")
	public String qzid;
	@RequiredParam("messageid")
	public String messageid;
	@RequiredParam("attitude")
	public String attitude;


	public static class Builder {
		private MainQuanziHuatiAttitudeRequest mRequest = new MainQuanziHuatiAttitudeRequest();
		/**
		 * The parameter order matches the field order here, which differs from the
		 * comment-attitude Builder where attitude comes second.
		 */
		public Builder(String qzid, String messageid, String attitude) {
			this.mRequest.qzid = qzid;
			this.mRequest.messageid = messageid;
			this.mRequest.attitude = attitude;
		}
		public MainQuanziHuatiAttitudeRequest create() {
			return this.mRequest;
		}
	}
}
