/*
 * Receives an order's payment state as a string in "ok".
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetVipPayWXResultqueryResponse extends ResponseBase {

	private static final long serialVersionUID = -8085802247787957617L;

	@JsonProperty("ok")
	public String ok; // 0:未支付,1:已经支付
	
	/**
	 * Compare ok with equals, not ==, because a decoded "1" is a different String object from this
	 * constant.
	 */
	public final static String PAY_RESULT_DONE = "1";
	
	public final static String PAY_RESULT_FAIL = "0";
}
