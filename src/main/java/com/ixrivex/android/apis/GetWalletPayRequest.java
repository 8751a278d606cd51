/*
 * Posts a "submit_diamond_order" request that pays an amount through Alipay or WeChat Pay.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol.php?action=")
@RestHttpMethod("post")
@RestMethodName("submit_diamond_order")
public class GetWalletPayRequest extends RestRequestBase<GetWalletPayResponse> {
	
	/**
	 * Both value defaults are the string "0", while the custom flags below are ints, 0 for off and
	 * 1 for on, kept apart from the amount string.
	 */
	public final static String PAY_VALUE_DEFAULT = "0";
	public final static String PAY_VALUE_CUSTOM_DEFAULT = "0";
	public final static String PAY_CHANNEL_DEFAULT = "alipay";
	public final static String ALIPAY = "alipay";
	public final static String WXPAY = "wxpay";
	public final static int PAY_VALUE_CUSTOM_OFF = 0;
	public final static int PAY_VALUE_CUSTOM_ON = 1;

	/**
	 * The amount is a String, so a caller paying 30 passes "30" and must turn any number into text
	 * first.
	 */
	@OptionalParam("rmb_num")
	public String rmb_num;
	
	@OptionalParam("platform")
	public String platform; // 支付途径 alipay|wxpay


	public static class Builder {

		private GetWalletPayRequest request = new GetWalletPayRequest();

		/**
		 * Copies the amount and platform unchecked; PAY_CHANNEL_DEFAULT is the same string as
		 * ALIPAY.
		 */
		public Builder(String version, String appName, String deviceId,String rmb_num,String platform) {
			request.rmb_num = rmb_num;
			request.platform = platform;
		}

		public GetWalletPayRequest create() {
			return request;
		}

	}

}
