/*
 * Describes the set_message_essence action, which needs qzid, messageid and the isessence flag.
 * The Builder copies them into a new instance, and create() returns it for sending.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("set_message_essence")
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_userquanzi.php?action=")
public class QuanziGetHuatiMessageEssenceRequest extends
		RestRequestBase<QuanziGetHuatiMessageEssenceResponse> {

	/**
	 * These are the two defined isessence values, so one action both sets the flag and clears it.
	 */
	public static final int ESSENCE_OFF = 0;
	public static final int ESSENCE_ON = 1;

	@RequiredParam("qzid")
	public String qzid;
	@RequiredParam("messageid")
	public String messageid;
	/**
	 * An unset int field holds 0, which equals ESSENCE_OFF, so forgetting to set this field would
	 * send the clearing value.
	 */
	@RequiredParam("isessence")
	public int isessence;
	
	public static class Builder {
		private QuanziGetHuatiMessageEssenceRequest request;

		/**
		 * The flag comes last and is an int, so pass one of the constants above rather than a
		 * literal.
		 */
		public Builder(String sign, String time, String app, String qzid,String messageid,int isessence) {

			request = new QuanziGetHuatiMessageEssenceRequest();

			request.qzid = qzid;
			request.messageid = messageid;
			request.isessence = isessence;
		}


		public QuanziGetHuatiMessageEssenceRequest create() {
			return request;
		}
	}
}
