/*
 * Posts a "submit_video_pay_order" request for one message, naming the payment platform; the reply
 * type holds separate Alipay and WeChat Pay order data.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol_video.php?action=")
@RestHttpMethod("post")
@RestMethodName("submit_video_pay_order")
public class GetVideoPayRequest extends RestRequestBase<GetVideoPayResponse> {

	/**
	 * The default channel is the same string as ALIPAY, so passing PAY_CHANNEL_DEFAULT selects
	 * Alipay.
	 */
	public static final String PAY_CHANNEL_DEFAULT = "alipay";
	public static final String ALIPAY = "alipay";
	public static final String WXPAY = "wxpay";


	@OptionalParam("messageid")
	public String messageid; // 消息 ID

	@OptionalParam("platform")
	public String platform; // 支付途径 alipay|wxpay


	public static class Builder {

		private GetVideoPayRequest request = new GetVideoPayRequest();

		/**
		 * Unlike most builders here, this one takes only the message id and platform; the field
		 * comment lists ALIPAY and WXPAY as values, but nothing here checks the string.
		 */
		public Builder(String messageid,String platform) {
			request.messageid = messageid;
			request.platform = platform;
		}

		public GetVideoPayRequest create() {
			return request;
		}

	}

}
