/*
 * Carries the reply to GetLivePayRequest as two channel-specific result beans, data_ali and
 * data_wx, each bound to its own JSON key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserPayAliResult;
import com.ixrivex.android.apis.bean.UserPayWeixinResult;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetLivePayResponse extends ResponseBase {

	private static final long	serialVersionUID	= -5891970383805979918L;

	@JsonProperty("data_ali")
	public UserPayAliResult		data_ali;
	
	@JsonProperty("data_wx")
	public UserPayWeixinResult data_wx;
}
