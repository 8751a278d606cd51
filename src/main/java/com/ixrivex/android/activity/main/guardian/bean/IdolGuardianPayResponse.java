/*
 * Result of a guardian purchase request: ok plus the payment data for the two channels, data_ali
 * and data_wx, each filled from its JSON key. toString joins all three, printing null for any one
 * left unset.
 */
package com.ixrivex.android.activity.main.guardian.bean;

import com.ixrivex.android.apis.bean.UserPayAliResult;
import com.ixrivex.android.apis.bean.UserPayWeixinResult;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGuardianPayResponse extends ResponseBase {
	@JsonProperty("ok")
	public int ok;
	@JsonProperty("data_ali")// 支付宝返回结果
	public UserPayAliResult data_ali;
	@JsonProperty("data_wx")// 微信返回结果
	public UserPayWeixinResult data_wx;

	public IdolGuardianPayResponse() {

	}

	@Override
	public String toString() {
		return "IdolGuardianPayResponse{" +
				"ok=" + ok +
				", data_ali=" + data_ali +
				", data_wx=" + data_wx +
				'}';
	}
}
