/*
 * Asks for one star's fan-club configuration through get_fc_config_single and reads the reply
 * straight into a FanclubMain rather than a dedicated response type. Only starid is sent,
 * annotated as required. The Builder stores its starId argument there, and create() returns that
 * one instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.FanclubMain;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 偶像粉丝团个人主页配置信息
 * 
 *
 */
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_fanclub.php?action=")
@RestMethodName("get_fc_config_single")
@OptionalSessionKey
public class FanclubMainconfigRequest extends RestRequestBase<FanclubMain> {

	@RequiredParam("starid")
	public String starid;

	public static class Builder {
		private FanclubMainconfigRequest request = new FanclubMainconfigRequest();

		public Builder(String userId, String role, String session, String starId) {
			request.starid = starId;
		}

		public FanclubMainconfigRequest create() {
			return request;
		}
	}
}
