/*
 * Posts a "submit_vip_order" request carrying a month count and the payment platform to charge
 * through.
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
@RestMethodName("submit_vip_order")
public class GetVipPayRequest extends RestRequestBase<GetVipPayResponse> {
	
	/**
	 * PAY_MONTH_DEFAULT is 3 months; among the custom flags, PAY_MONTH_CUSTOM_DEFAULT and
	 * PAY_MONTH_CUSTOM_ON are both 1, so a comparison can't tell them apart.
	 */
	public final static int PAY_MONTH_DEFAULT = 3;
	public final static String PAY_CHANNEL_DEFAULT = "alipay";
	public final static String ALIPAY = "alipay";
	public final static String WXPAY = "wxpay";
	public static final int PAY_MONTH_CUSTOM_DEFAULT = 1;
	public static final int PAY_MONTH_CUSTOM_ON = 1;
	public static final int PAY_MONTH_CUSTOM_OFF = 0;
	
	/**
	 * As an int it is 0 unless the Builder sets it; passing PAY_MONTH_DEFAULT, for example, stores
	 * 3.
	 */
	@OptionalParam("pay_month")
	public int pay_month;
	
	@OptionalParam("platform")
	public String platform; // 支付途径 alipay|wxpay


	public static class Builder {

		private GetVipPayRequest request = new GetVipPayRequest();

		/**
		 * Copies the month count and platform without validation; per the field comment, platform
		 * is ALIPAY or WXPAY.
		 */
		public Builder(String version, String appName, String deviceId,int pay_month,String platform) {
			request.pay_month = pay_month;
			request.platform = platform;
		}

		public GetVipPayRequest create() {
			return request;
		}

	}

}
