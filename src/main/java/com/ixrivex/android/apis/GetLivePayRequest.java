/*
 * Describes a posted order-submission call for a paid live item, with an optional session key and
 * GetLivePayResponse as the reply type. The class annotations give the action name and a base URL
 * ending in an action= query key. Callers fill it through Builder, which takes the message id and
 * the platform and returns the same instance from create().
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpMethod("post")
@RestMethodName("submit_pay_live_order")
@RestHttpBaseUrl("http://update.paylive.fanclub.example/api_moblie_idol_pay_live.php?action=")
@OptionalSessionKey
public class GetLivePayRequest extends RestRequestBase<GetLivePayResponse> {
	
	@OptionalParam("platform") //平台	
	public String platform;

	@OptionalParam("messageid") //订单ID
	public String messageid;
	

	/**
	 * The default channel has the same value as ALIPAY.
	 */
	public static final String	PAY_CHANNEL_DEFAULT = "alipay";

	public static final String ALIPAY = "alipay";//支付宝
	public static final String WXPAY = "wxpay";//微信支付

	public static class Builder {

		private GetLivePayRequest request = new GetLivePayRequest();

		public Builder(	
		String messageid,
		String platform
		) {			
			 this.request.messageid = messageid;
			 this.request.platform = platform;
		}

		public GetLivePayRequest create() {
			return request;
		}
	}

}
