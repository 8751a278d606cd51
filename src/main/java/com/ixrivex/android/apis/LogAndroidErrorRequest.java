/*
 * Request bean that reports an Android error. Its annotations give the action name
 * log_android_error, the post method and an optional session key. Four optional string fields
 * carry the values, and the nested Builder fills one instance from its constructor arguments.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("log_android_error")
@RestHttpMethod("post")
@OptionalSessionKey
public class LogAndroidErrorRequest extends RestRequestBase<LogAndroidErrorResponse> { 

	@OptionalParam("channelId")
	public String channelId;
	@OptionalParam("imei")
	public String imei;
	@OptionalParam("mac")
	public String mac;
	@OptionalParam("text")
	public String text;
	
	/**
	 * Each Builder owns exactly one request, and create returns that same object on every call.
	 * Edits made through any returned reference are therefore shared by all of them.
	 */
	public static class Builder {
		private LogAndroidErrorRequest mRequest = new LogAndroidErrorRequest();
		
		public Builder(String channelId, String imei, String mac, String text) {
			this.mRequest.channelId = channelId;
			this.mRequest.imei = imei;
			this.mRequest.mac = mac;
			this.mRequest.text = text;
		}

		
		public LogAndroidErrorRequest create() {
			return this.mRequest;
		}
	}
	
}
